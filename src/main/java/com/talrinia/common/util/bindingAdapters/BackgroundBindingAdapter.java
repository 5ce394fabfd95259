package com.talrinia.common.util.bindingAdapters;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.databinding.BindingAdapter;

/**
 * Binding adapter for rounding the corners of a view's shape background.
 */
public class BackgroundBindingAdapter {

    /**
     * Rounds the corners of the view's background when it is a shape drawable; the drawable is
     * mutated first so other views sharing it keep their corners.
     */
    @BindingAdapter("backgroundCornerRadius")
    public static void setBackgroundCornerRadius(View view, float radius) {
        Drawable background = view.getBackground();
        if (background instanceof GradientDrawable) {
            ((GradientDrawable) background.mutate()).setCornerRadius(radius);
        }
    }
}
