// Stands in for com.eyalbira.loadingdots.LoadingDots (EyalBira loading-dots, not served): a row of dots that jump in turn while animating.
package com.eyalbira.loadingdots;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

public class LoadingDots extends LinearLayout {

    private static final int DOTS_COUNT = 3;
    private static final int LOOP_DURATION = 600;

    private ValueAnimator animation;
    private boolean isAttached;
    private boolean autoPlay = true;

    public LoadingDots(Context context) {
        this(context, null);
    }

    public LoadingDots(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        float density = getResources().getDisplayMetrics().density;
        int size = Math.round(8 * density);
        int space = Math.round(4 * density);
        setPadding(0, size, 0, 0);
        for (int i = 0; i < DOTS_COUNT; i++) {
            View dot = new View(context);
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(0xFF808080);
            dot.setBackground(circle);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(i == 0 ? 0 : space, 0, 0, 0);
            addView(dot, params);
        }
    }

    public void startAnimation() {
        autoPlay = true;
        if (animation != null || !isAttached) {
            return;
        }
        final float jumpHeight = 8 * getResources().getDisplayMetrics().density;
        animation = ValueAnimator.ofFloat(0f, DOTS_COUNT);
        animation.setDuration(LOOP_DURATION);
        animation.setRepeatCount(ValueAnimator.INFINITE);
        animation.addUpdateListener(a -> {
            float value = (float) a.getAnimatedValue();
            for (int i = 0; i < getChildCount(); i++) {
                float phase = value - i;
                float offset = phase >= 0f && phase < 1f ? (float) Math.sin(Math.PI * phase) : 0f;
                getChildAt(i).setTranslationY(-offset * jumpHeight);
            }
        });
        animation.start();
    }

    public void stopAnimation() {
        autoPlay = false;
        if (animation != null) {
            animation.cancel();
            animation = null;
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(0f);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        isAttached = true;
        if (autoPlay && getVisibility() == VISIBLE) {
            startAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        boolean play = autoPlay;
        stopAnimation();
        autoPlay = play;
        isAttached = false;
        super.onDetachedFromWindow();
    }
}
