/*
 * Settles one Book Now request for a single listing row: it clears the in-progress flag, then
 * shows the error as a red snackbar or opens the url in a web view.
 */
package com.ixrotor.main.browselisting.ui

import com.bayut.bayuteg.R
import com.talrinia.common.base.BaseWebViewActivity
import com.talrinia.common.model.PropertyInfo

/**
 * Listener for Book Now
 */
internal class BookNowCallback(private val info: PropertyInfo, private val fragment: ProjectsSearchResultFragment, private val position: Int) : (Boolean, String?, Int) -> Unit {
    override fun invoke(isOpened: Boolean, url: String?, error: Int) {
        val host = fragment
        val propertyInfo = info
        // Cleared before the branch, so the flag resets after both success and failure.
        propertyInfo.isBookNowInProcess = false
        if (!isOpened) {
            host.showSnack(error, R.color.red)
        } else {
            BaseWebViewActivity.open(host.getActivity(), host.getContext()?.getResources()?.getString(R.string.str_book_now), url)
        }
        // Redraws the row so the cleared flag shows.
        host.listingAdapter?.notifyItemChange(position)
    }
}
