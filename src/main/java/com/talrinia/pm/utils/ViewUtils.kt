/*
 * Holds two static view helpers. One builds an unmasked ripple drawable from the ripple_color
 * resource, and the other checks whether the physical display is at least 1000 pixels wide.
 */
package com.talrinia.pm.utils

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.RippleDrawable
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.talrinia.pm.R

class ViewUtils {
    companion object {
        /**
         * The ripple is built with no content and no mask, and the method returns null when the
         * color state list can't be resolved.
         */
        fun getRippleBackground(context: Context): RippleDrawable? {

            val colorStateList = ContextCompat.getColorStateList(context, R.color.ripple_color)
            colorStateList?.let {
                return RippleDrawable(it, null, null)
            }
            return null
        }

        /**
         * A null context, or a service that isn't a WindowManager, returns false. getRealMetrics
         * reports the full display size, including areas taken by system bars.
         */
        fun isHighResolutionDevice(context: Context?): Boolean {
            val metrics = DisplayMetrics()
            val wm = context?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager ?: return false
            wm.defaultDisplay.getRealMetrics(metrics)

            if (metrics.widthPixels >= 1000) {
                return true
            }
            return false
        }
    }
}
