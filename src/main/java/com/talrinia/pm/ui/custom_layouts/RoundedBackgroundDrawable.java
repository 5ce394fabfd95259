/*
 * A solid-colour rectangle drawable with rounded corners of the given pixel radius, set once at
 * construction.
 */
package com.talrinia.pm.ui.custom_layouts;

import android.graphics.drawable.GradientDrawable;

public final class RoundedBackgroundDrawable extends GradientDrawable {

    public RoundedBackgroundDrawable(int backgroundColor, float radiusPixels) {
        setShape(RECTANGLE);
        setColor(backgroundColor);
        setCornerRadius(radiusPixels);
    }
}
