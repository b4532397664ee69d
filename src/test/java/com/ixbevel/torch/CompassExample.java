/*
 * Renders the compass view offscreen under Robolectric at a fixed 400 by 600 size and saves one
 * PNG per heading taken from the "headings" system property, or 0, 90 and 225 when it is unset.
 * Measure and layout run once, then each heading is passed to updateData, drawn into a new bitmap
 * and written to the target directory.
 */
package com.ixbevel.torch;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Example: lays out a compass at 400 x 600 and writes target/compass-HEADING.png for each heading in
 * -Dheadings (comma separated).
 */
@RunWith(RobolectricTestRunner.class)
public class CompassExample {
    @Test
    public void drawHeadings() throws Exception {
        MyCompassView view = new MyCompassView(RuntimeEnvironment.getApplication());
        // EXACTLY specs force the 400 by 600 size, and measure then layout must come before draw,
        // or the view has no size.
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 600);
        // split does not trim, so "0, 90" yields " 90"; parseFloat ignores the surrounding
        // whitespace, and the file name trims it separately.
        for (String heading : System.getProperty("headings", "0,90,225").split(",")) {
            view.updateData(Float.parseFloat(heading));
            Bitmap bitmap = Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            String file = "target/compass-" + heading.trim() + ".png";
            // FileOutputStream throws if the target directory does not exist.
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("wrote " + file);
        }
    }
}
