/*
 * Strokes two arcs of one oval with round-capped paints 10dp wide. onDraw draws the grey
 * background sweep in full, then the white foreground sweep scaled by currentValue. setArcColors
 * and setCurrentValues change the state and invalidate to redraw.
 */
package com.welnebex.clean.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A 270 degree arc: the background arc in full, and over it the progress arc for the current value
 * out of 100.
 */
public class ColorArcProgressBar extends View {

    public final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint fgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF oval = new RectF();
    public int currentValue;

    public ColorArcProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float width = 10 * getResources().getDisplayMetrics().density;
        for (Paint paint : new Paint[]{bgPaint, fgPaint}) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeWidth(width);
        }
        setArcColors(Color.LTGRAY, Color.WHITE);
    }

    public void setArcColors(int bgColor, int fgColor) {
        bgPaint.setColor(bgColor);
        fgPaint.setColor(fgColor);
        invalidate();
    }

    public void setCurrentValues(int value) {
        // Clamped to 0..100: 150 becomes 100 and -5 becomes 0.
        currentValue = Math.max(0, Math.min(100, value));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = bgPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        oval.set(inset, inset, size - inset, size - inset);
        // The oval is the largest centred square, inset by one stroke width: a 300x200 view gives
        // size 200, shifted 50 to the right.
        oval.offset((getWidth() - size) / 2, (getHeight() - size) / 2);
        canvas.drawArc(oval, 135, 270, false, bgPaint);
        // Starting at 135 degrees, clockwise from three o'clock, the 270-degree sweep leaves a gap
        // at the bottom. A value of 40 sweeps 10800 / 100f = 108 degrees.
        canvas.drawArc(oval, 135, 270 * currentValue / 100f, false, fgPaint);
    }
}
