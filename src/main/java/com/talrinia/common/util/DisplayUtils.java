package com.talrinia.common.util;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

/**
 * Screen size and density helpers.
 */
public class DisplayUtils {

    /**
     * dp to whole pixels for the context's display density.
     */
    public static int convertDpToPixel(float dp, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.round(dp * (metrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT));
    }

    public static float convertPixelsToDp(float px, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return px / (metrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The given percentage of the screen width, in pixels.
     */
    public static int getPercentageWidth(Context context, int percentage) {
        return getScreenWidth(context) * percentage / 100;
    }

    /**
     * The given percentage of the screen height, in pixels.
     */
    public static int getPercentageHeight(Context context, int percentage) {
        return getScreenHeight(context) * percentage / 100;
    }

    /**
     * Configuration.ORIENTATION_PORTRAIT or ORIENTATION_LANDSCAPE.
     */
    public static int getScreenOrientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }

    /**
     * "tablet" for large and extra large screens, otherwise "mobile" (sent as the screen type).
     */
    public static String isTablet(Context context) {
        boolean tablet = (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        return tablet ? "tablet" : "mobile";
    }
}
