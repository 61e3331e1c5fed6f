/*
 * Receives the optimization's percent and step, and the icon and name of each app handled.
 */
package com.ui.contract;

import android.graphics.drawable.Drawable;

public interface PhoneOptimizationView {

    void updateProgress(int progress, int step);

    void updateScanItem(Drawable drawable, String text);
}
