/*
 * Converts dp to pixels by the display density, rounded to the nearest pixel: 10 dp at density
 * 2.75 gives 27.5 + 0.5, truncated to 28. The one-argument form uses the AppContext context.
 */
package com.ui.display;

import android.content.Context;

import com.ui.app.AppContext;

public final class DensityUtil {

    public static int dpToPx(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(int dp) {
        return dpToPx(AppContext.getContext(), dp);
    }
}
