/*
 * Checks under Robolectric that the generated R ids resolve to matching resources in this package,
 * that the notification layout inflates with an image view and a text view, and that sample
 * values, the launcher bitmap and the raw sound load. All tests read through one Application and
 * its Resources.
 */
package com.alrovan.bbrenshuzi.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Resources res = app.getResources();

    @Test
    public void everyIdNamesItsResource() throws Exception {
        int count = 0;
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // R fields are static, so getInt(null) reads the id without an instance.
                int id = field.getInt(null);
                // The nested class's simple name, such as layout, must equal the resource type
                // name; the field name serves as the failure message.
                assertEquals(field.getName(), type.getSimpleName(), res.getResourceTypeName(id));
                assertEquals(field.getName(), res.getResourceEntryName(id));
                assertEquals("com.alrovan.bbrenshuzi.uc", res.getResourcePackageName(id));
                count++;
            }
        }
        // Counts fields across all of R's nested classes, so adding or removing any resource fails
        // this test.
        assertEquals(84, count);
    }

    @Test
    public void notificationLayoutHoldsImageAndText() {
        // A null parent inflates without attaching, which is enough to check the view hierarchy.
        View root = LayoutInflater.from(app).inflate(R.layout.notification_message_pic, null);
        assertTrue(root.findViewById(R.id.notification_img) instanceof ImageView);
        assertTrue(root.findViewById(R.id.notification_content) instanceof TextView);
    }

    @Test
    public void valuesAndFilesRead() throws Exception {
        assertEquals("Program", res.getString(R.string.app_name));
        // The manifest label must resolve to the same text as app_name.
        assertEquals("Program", app.getApplicationInfo().loadLabel(app.getPackageManager()).toString());
        assertEquals("", res.getString(R.string.g_class_name));
        assertEquals(0xFF000000, res.getColor(R.color.gc_black, null));
        assertEquals(0xFFFFFFFF, res.getColor(R.color.gc_white, null));
        assertNotNull(BitmapFactory.decodeResource(res, R.drawable.ic_launcher));
        try (InputStream sound = res.openRawResource(R.raw.opening_sound)) {
            byte[] head = new byte[4];
            assertEquals(4, sound.read(head));
            // The raw file's first four bytes must spell the RIFF container signature in ASCII.
            assertEquals("RIFF", new String(head, "US-ASCII"));
        }
    }
}
