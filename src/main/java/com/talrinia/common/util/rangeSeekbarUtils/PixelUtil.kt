/*
 * Converts between dp and pixels, scaling by the screen's horizontal dpi over the default 160 dpi
 * and rounding to the nearest whole number.
 */
package com.talrinia.common.util.rangeSeekbarUtils

import android.content.Context
import android.util.DisplayMetrics

object PixelUtil {
    //region Private Methods
    private fun getPixelScaleFactor(context: Context): Float {
        // For example, at an xdpi of 480 the factor is 3, so dpToPx(10) gives 30.
        return context.resources.displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT
    }
    //endregion

    fun dpToPx(context: Context, dp: Int): Int {
        return Math.round(dp * getPixelScaleFactor(context))
    }

    fun pxToDp(context: Context, px: Int): Int {
        return Math.round(px / getPixelScaleFactor(context))
    }
}
