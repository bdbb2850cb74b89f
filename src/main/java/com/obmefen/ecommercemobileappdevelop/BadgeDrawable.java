/*
 * Draws the cart count as white centred text on a red circle in the top-right corner of its
 * bounds, and draws nothing while the count is zero or below. setCount stores the text, decides
 * whether draw paints anything, and asks the host view to redraw. The text rectangle is one
 * object, filled again on every draw.
 */
package com.obmefen.ecommercemobileappdevelop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * The cart count on a filled circle in the top right corner of the cart icon; nothing at 0.
 */
public class BadgeDrawable extends Drawable {

    private final Paint badgePaint;
    private final Paint textPaint;
    private final Rect textRect = new Rect();
    private String count = "";
    private boolean willDraw;

    public BadgeDrawable(Context context) {
        badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        badgePaint.setColor(Color.RED);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        // The size is 12 scaled pixels times scaledDensity, so it follows the user's font scale:
        // at scaledDensity 2 the text is 24 px.
        textPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void draw(Canvas canvas) {
        if (!willDraw) {
            return;
        }
        Rect bounds = getBounds();
        // The radius is a quarter of the larger side, so the circle's diameter is half of it. For
        // 96 by 96 bounds at the origin, the radius is 24 and the centre is (72, 24).
        float radius = Math.max(bounds.width(), bounds.height()) / 4f;
        float centerX = bounds.right - radius;
        float centerY = bounds.top + radius;
        canvas.drawCircle(centerX, centerY, radius, badgePaint);

        textPaint.getTextBounds(count, 0, count.length(), textRect);
        // Measuring the text on each draw and moving the baseline down by half its height centres
        // the digits vertically on the circle.
        canvas.drawText(count, centerX, centerY + textRect.height() / 2f, textPaint);
    }

    public void setCount(int count) {
        this.count = Integer.toString(count);
        // The text is updated even when the count is not positive, but then draw returns early, so
        // a count of 0 paints nothing.
        willDraw = count > 0;
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        // The result is translucent because only the circle is painted and the rest of the bounds
        // stays clear.
        return PixelFormat.TRANSLUCENT;
    }
}
