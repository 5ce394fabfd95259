package com.talrinia.common.util;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * Small view animations: expanding and collapsing by height or width, fading in and playing an
 * animation resource after a delay.
 */
public class AnimationUtils {

    private static final int DEFAULT_DURATION = 300;

    public static void expand(View view) {
        expand(view, DEFAULT_DURATION);
    }

    /**
     * Shows the view and grows it from 0 to its measured height.
     */
    public static void expand(View view, int duration) {
        view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int targetHeight = view.getMeasuredHeight();
        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);
        ValueAnimator animator = ValueAnimator.ofInt(0, targetHeight);
        animator.addUpdateListener(animation -> {
            view.getLayoutParams().height = animation.getAnimatedFraction() == 1f
                    ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) animation.getAnimatedValue();
            view.requestLayout();
        });
        animator.setDuration(duration);
        animator.start();
    }

    public static void collapse(View view) {
        collapse(view, DEFAULT_DURATION);
    }

    /**
     * Shrinks the view from its height to 0, then hides it.
     */
    public static void collapse(View view, int duration) {
        int initialHeight = view.getMeasuredHeight();
        ValueAnimator animator = ValueAnimator.ofInt(initialHeight, 0);
        animator.addUpdateListener(animation -> {
            if (animation.getAnimatedFraction() == 1f) {
                view.setVisibility(View.GONE);
                view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                view.getLayoutParams().height = (int) animation.getAnimatedValue();
            }
            view.requestLayout();
        });
        animator.setDuration(duration);
        animator.start();
    }

    public static void expandView(View view) {
        expand(view, DEFAULT_DURATION);
    }

    public static void collapseView(View view) {
        collapse(view, DEFAULT_DURATION);
    }

    /**
     * Grows the view's width from its current width to targetWidth.
     */
    public static void expandHorizontally(View view, int targetWidth, int duration) {
        animateWidth(view, view.getWidth(), targetWidth, duration);
    }

    /**
     * Shrinks the view's width from initialWidth to targetWidth.
     */
    public static void collapseHorizotally(View view, int duration, int targetWidth, int initialWidth) {
        animateWidth(view, initialWidth, targetWidth, duration);
    }

    private static void animateWidth(View view, int from, int to, int duration) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.addUpdateListener(animation -> {
            view.getLayoutParams().width = (int) animation.getAnimatedValue();
            view.requestLayout();
        });
        animator.setDuration(duration);
        animator.start();
    }

    /**
     * Moves the bar's progress from its current value to the given one.
     */
    public static void animateProgressBar(android.widget.ProgressBar progressBar, int progress) {
        ValueAnimator animator = ValueAnimator.ofInt(progressBar.getProgress(), progress);
        animator.addUpdateListener(animation -> progressBar.setProgress((int) animation.getAnimatedValue()));
        animator.setDuration(DEFAULT_DURATION);
        animator.start();
    }

    /**
     * Turns the view by half a turn from the given angle, e.g. a dropdown arrow from 0 to 180.
     */
    public static void viewRotationAnimation(View view, float fromAngle, int duration) {
        android.animation.ObjectAnimator animator = android.animation.ObjectAnimator.ofFloat(view, "rotation", fromAngle, fromAngle + 180f);
        animator.setDuration(duration);
        animator.start();
    }

    public static void fadeInAndShowView(View view, int duration) {
        fadeInAndShowView(view, duration, 0);
    }

    /**
     * Makes the view visible, fading it in after the delay.
     */
    public static void fadeInAndShowView(View view, int duration, int delay) {
        AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setDuration(duration);
        fadeIn.setStartOffset(delay);
        view.setVisibility(View.VISIBLE);
        view.startAnimation(fadeIn);
    }

    /**
     * Fades the view in and sets the given visibility on it.
     */
    public static void fadeinAndUpdateVisibility(View view, int duration, int visibility) {
        AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setDuration(duration);
        view.setVisibility(visibility);
        view.startAnimation(fadeIn);
    }

    /**
     * Plays an animation resource on the view after the delay.
     */
    public static void animateView(Context context, int animRes, View view, int delay) {
        Animation animation = android.view.animation.AnimationUtils.loadAnimation(context, animRes);
        animation.setStartOffset(delay);
        view.startAnimation(animation);
    }
}
