/*
 * Draws a compass dial: a gray circle, a needle from the center turned by a stored angle in
 * degrees, a red hub and tip dot, the angle as text, letter markers, and a white circle below the
 * dial. Callers pass a new angle to updateData, which stores it and requests a redraw; onDraw
 * reads only that field and the four paints built once by the constructor.
 */
package com.ixbevel.torch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class MyCompassView extends View {
	private Paint backgroundPaint;
	private Paint needlePaint;
	private Paint lightPaint;
    private Paint accentPaint;

    /**
     * Angle in degrees; 0 points the needle straight up, and because onDraw negates it, 90 puts
     * the tip left of center (counterclockwise).
     */
    private float position = 0;

	public MyCompassView(Context context) {
		super(context);
		init();
	}

	private void init() {
		backgroundPaint = new Paint();
		backgroundPaint.setAntiAlias(true);
		backgroundPaint.setStrokeWidth(20);
		backgroundPaint.setTextSize(25);
		backgroundPaint.setStyle(Paint.Style.FILL);
		backgroundPaint.setColor(Color.rgb(64, 64, 64));
		needlePaint = new Paint();
		needlePaint.setAntiAlias(true);
		needlePaint.setStrokeWidth(4);
		needlePaint.setTextSize(25);
		needlePaint.setStyle(Paint.Style.FILL);
		needlePaint.setColor(Color.rgb(255, 106, 0));
		lightPaint = new Paint();
		lightPaint.setAntiAlias(true);
		lightPaint.setStrokeWidth(4);
		lightPaint.setTextSize(25);
		lightPaint.setStyle(Paint.Style.FILL);
		lightPaint.setColor(Color.rgb(255, 255, 255));
        accentPaint = new Paint();
        accentPaint.setAntiAlias(true);
        accentPaint.setStrokeWidth(4);
        accentPaint.setTextSize(25);
        accentPaint.setStyle(Paint.Style.FILL);
        accentPaint.setColor(Color.rgb(127, 0, 0));
    }

	@Override
	protected void onDraw(Canvas canvas) {

		int centerX = getMeasuredWidth() / 2;
		int centerY = getMeasuredHeight() / 2;
		// Radius is 60% of the larger half-dimension, e.g. a 1080x1920 view gives max(540, 960) *
		// 0.6 = 576.
		float radius = (float) (Math.max(centerX, centerY) * 0.6);

		// Draw the background
		canvas.drawCircle(centerX, centerY, radius, backgroundPaint);

		// Draw the marker circle below the dial
		canvas.drawCircle(centerX,
                centerY + radius + 40.0F,
                40,
                lightPaint);

        // Draw the needle
		canvas.drawLine(
                centerX,
                centerY,
                (float) (centerX + radius * Math.sin(-position / 180.0 * 3.143)),
                (float) (centerY - radius * Math.cos(-position / 180.0 * 3.143)),
                needlePaint);
		// Same endpoint as the needle line, with degrees turned to radians using 3.143 for pi.
		canvas.drawCircle(
                (float) (centerX + radius * Math.sin(-position / 180.0 * 3.143)),
                (float) (centerY - radius * Math.cos(-position / 180.0 * 3.143)),
                10, accentPaint);
        canvas.drawCircle(centerX, centerY, 30, accentPaint);
        canvas.drawText(String.valueOf(position), centerX, centerY, lightPaint);
        // Draw N, S, E, W
		canvas.drawText("E", ((getMeasuredWidth() - radius * 2.0F) % 2.0F) + 40.0F, centerY + 5, lightPaint);
		canvas.drawText("W", getMeasuredWidth() - ((getMeasuredWidth() - radius * 2.0F) % 2.0F) - 60, centerY + 5, lightPaint);
		// S sits at a quarter of the height, above center; N is drawn below the dial at the marker
		// circle's center.
		canvas.drawText("S", centerX - 5, getMeasuredHeight() / 4 - 10, lightPaint);
		canvas.drawText("N", centerX - 5,
                centerY + radius + 40.0F,
                accentPaint);
	}

    public void updateData(float position) {
		// update the position of the needle
		this.position = position;
		// invalidate() only schedules onDraw, and must be called on the UI thread.
		invalidate();
	}
}
