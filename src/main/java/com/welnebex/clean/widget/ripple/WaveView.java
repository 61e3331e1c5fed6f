/*
 * onDraw fills the lower half of the view with one rect; nothing animates.
 */
package com.welnebex.clean.widget.ripple;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The main page's wave: a plain placeholder, one translucent white band along the bottom.
 */
public class WaveView extends View {

    public final Paint paint = new Paint();

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0x33FFFFFF);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The top edge is half the height: a view 300px tall is filled from y 150 to 300.
        canvas.drawRect(0, getHeight() / 2f, getWidth(), getHeight(), paint);
    }
}
