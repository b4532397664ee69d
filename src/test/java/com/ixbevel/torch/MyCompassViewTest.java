/*
 * Checks MyCompassView's drawing by laying it out at exact sizes, drawing it into an ARGB bitmap
 * and comparing single pixels against colours expected at points worked out from the centre and
 * radius. The helpers layOut and draw are shared, so each test fixes the geometry it samples.
 */
package com.ixbevel.torch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyCompassViewTest {
    /**
     * Color.rgb sets full alpha, so these match drawn opaque pixels exactly.
     */
    private static final int ACCENT = Color.rgb(127, 0, 0);
    private static final int NEEDLE = Color.rgb(255, 106, 0);

    /**
     * Layout sets getWidth and getHeight, which draw uses for the bitmap size.
     */
    private static MyCompassView layOut(int width, int height) {
        MyCompassView view = new MyCompassView(RuntimeEnvironment.getApplication());
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        return view;
    }

    private static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void updateDataRedrawsNeedleAtHeading() {
        MyCompassView view = layOut(400, 600);
        draw(view);
        // Drawing once leaves the view clean, so the dirty check below proves that updateData
        // itself marked it.
        assertFalse(view.isDirty());

        view.updateData(90);

        assertTrue(view.isDirty());
        // centre (200, 300), radius 180: heading 90 puts the tip left of centre
        Bitmap bitmap = draw(view);
        // The tip lies at 200 - 180 = 20 on the centre row.
        assertEquals(ACCENT, bitmap.getPixel(20, 300));
        // the marker circle (radius 40) sits just below the dial, which ends at y = 480
        assertEquals(Color.WHITE, bitmap.getPixel(200, 545));
    }

    @Test
    public void radiusFollowsLargerHalfAndTipDotEndsNeedle() {
        // centre (300, 200), radius max(300, 200) * 0.6 = 180: heading 0 puts the tip at (300, 20)
        Bitmap bitmap = draw(layOut(600, 400));

        // Radius 180 from centre y 200 puts the tip at y = 20.
        assertEquals(ACCENT, bitmap.getPixel(300, 20));
        // Fifteen pixels inside the tip lies on the needle body.
        assertEquals(NEEDLE, bitmap.getPixel(300, 35));
        // Fifteen pixels beyond the tip must not be needle, so the needle stops at the tip dot.
        assertNotEquals(NEEDLE, bitmap.getPixel(300, 5));
    }
}
