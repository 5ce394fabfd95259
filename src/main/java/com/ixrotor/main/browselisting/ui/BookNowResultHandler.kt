/*
 * Handles the book-now request's outcome. It first restores the button group and hides the
 * spinner, then shows a failure as a red snackbar at the top, or opens a web view titled with the
 * book-now string for the returned contact id.
 */
package com.ixrotor.main.browselisting.ui

import android.view.Gravity
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.Group
import com.bayut.bayuteg.R
import com.talrinia.common.base.BaseWebViewActivity
import com.talrinia.common.util.AppAlerts

internal class BookNowResultHandler(
    private val bookNowGroup: Group,
    private val progressBar: ProgressBar,
    private val fragment: BrowseListingFragment
) : (Boolean, String?, Int) -> Unit {

    override fun invoke(isSuccess: Boolean, encryptedContactId: String?, errorMessageId: Int) {
        bookNowGroup.visibility = View.VISIBLE
        progressBar.visibility = View.GONE

        if (!isSuccess) {
            // With a null context, the message text passed is null too.
            AppAlerts.showSnackBarWithoutAction(
                fragment.clContent,
                fragment.context,
                fragment.context?.getString(errorMessageId),
                R.color.red,
                Gravity.TOP
            )
        } else {
            BaseWebViewActivity.open(
                fragment.activity,
                fragment.resources.getString(R.string.str_book_now),
                encryptedContactId
            )
        }
    }
}
