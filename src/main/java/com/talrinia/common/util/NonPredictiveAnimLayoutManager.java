package com.talrinia.common.util;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A vertical LinearLayoutManager without predictive item animations, for lists whose adapter
 * data is replaced while items are still animating.
 */
public class NonPredictiveAnimLayoutManager extends LinearLayoutManager {

    public NonPredictiveAnimLayoutManager(Context context) {
        super(context);
    }

    public NonPredictiveAnimLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
