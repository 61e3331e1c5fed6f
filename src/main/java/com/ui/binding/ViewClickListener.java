package com.ui.binding;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener of the bindings: ButterKnife's, which drops a second click in the same frame and
 * hands the click to doClick(View).
 */
public abstract class ViewClickListener extends DebouncingOnClickListener {
}
