/*
 * Stand-in for the common library's rounded image view, which no registry serves here: an
 * ImageView that shows its drawable.
 */
package com.money.common.ui.widget.image;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundImageView extends ImageView {

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
