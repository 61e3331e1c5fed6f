/*
 * Draws one stroked circle, 4dp wide, centred in the view on each onDraw.
 */
package com.welnebex.clean.widget.radar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The main page's radar: a plain placeholder, one translucent white ring.
 */
public class RadarScanView extends View {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RadarScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        paint.setColor(0x66FFFFFF);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius subtracts a full stroke width: a 200x200 view at density 2 gets stroke 8 and
        // radius 92, so the ring spans 88 to 96 from the centre.
        float radius = Math.min(getWidth(), getHeight()) / 2f - paint.getStrokeWidth();
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
    }
}
