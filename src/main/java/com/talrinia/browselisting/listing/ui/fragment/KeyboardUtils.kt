package com.talrinia.browselisting.listing.ui.fragment

import android.app.Activity
import com.talrinia.common.util.Utils

object KeyboardUtils {

    /**
     * Hides the soft keyboard of the activity's focused view.
     */
    fun hideKeyboard(activity: Activity?) {
        Utils.hideSoftKeyboard(activity)
    }
}
