/*
 * Draws the drawable into a new ARGB_8888 bitmap; a drawable with no size reports -1, which the
 * max raises to 1.
 */
package com.ui.wallpaper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public final class BitmapUtils {

    /**
     * Draws the drawable at its own size, or 1x1 when it has none, into a new bitmap.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // setBounds is required because draw paints within the bounds, which start empty.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
