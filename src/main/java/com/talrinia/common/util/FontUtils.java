package com.talrinia.common.util;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.talrinia.common.R;

/**
 * Typefaces of the app's fonts, for views that take a Typeface rather than a font resource.
 * Falls back to the system default when a font cannot be loaded.
 */
public class FontUtils {

    public static Typeface getLatoBoldFont(Context context) {
        return load(context, R.font.lato_bold, Typeface.DEFAULT_BOLD);
    }

    public static Typeface getLatoFont(Context context) {
        return load(context, R.font.empg_regular, Typeface.DEFAULT);
    }

    private static Typeface load(Context context, int fontRes, Typeface fallback) {
        try {
            Typeface typeface = ResourcesCompat.getFont(context, fontRes);
            return typeface != null ? typeface : fallback;
        } catch (Exception e) {
            return fallback;
        }
    }
}
