package com.talrinia.common.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * Base of the scroll containers that share nested scrolls with a list inside them
 * (CustomNestedScrollView2); subclasses decide in onNestedPreScroll which part of a scroll they
 * take before the child sees it.
 */
public class NestedScrollView2 extends NestedScrollView {

    public NestedScrollView2(Context context) {
        super(context);
    }

    public NestedScrollView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedScrollView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
