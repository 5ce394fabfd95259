package com.talrinia.common.extensions;

import android.graphics.Color;

/**
 * Extension function to determine the best text color (dark grey or white)
 * based on the contrast of a view's background color.
 */
public final class IntKt {
    public static final int getContrastColor(int color) {
        // Compute the luminance of the background color
        int y = (299 * Color.red(color) + 587 * Color.green(color) + 114 * Color.blue(color)) / 1000;
        // Weights 299/587/114 give a 0..255 brightness; at 149 or above dark grey text is used,
        // else white. Example: pure yellow gives (299*255+587*255)/1000 = 225, so dark grey.
        // Opaque black always gets white.
        return (y >= 149 && color != Color.parseColor("#FF000000")) ? Color.parseColor("#FF333333") : Color.WHITE;
    }
}
