/*
 * Handles the result of a book-now request for one listed property. It clears the property's
 * in-process flag, then either shows the message resource in a red snackbar on failure or opens
 * the returned url in a web view on success.
 */
package com.ixrotor.main.trubroker.presentation.views

import android.app.Activity
import com.bayut.bayuteg.R
import com.talrinia.common.base.BaseWebViewActivity
import com.talrinia.common.model.PropertyInfo

class BookNowCallback(
    private val propertyInfo: PropertyInfo,
    private val tab: TruBrokerPropertiesTab,
    private val position: Int
) : (Boolean, String?, Int) -> Unit {

    override fun invoke(success: Boolean, url: String?, msg: Int) {
        propertyInfo.isBookNowInProcess = false
        if (!success) {
            tab.showSnack(msg, R.color.red)
        } else {
            BaseWebViewActivity.open(
                tab.context as Activity,
                (tab.context as Activity).resources?.getString(R.string.str_book_now),
                url
            )
        }
        // Runs in both cases so the row redraws with the cleared in-process flag.
        tab.propertiesAdapter.notifyItemChange(position)
    }
}
