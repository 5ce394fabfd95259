/*
 * Fills an error panel from an ErrorResponseEnum. The four child views are looked up once, at
 * construction. displayError then sets the image, title, subtitle and button text from the enum's
 * resource ids and shows the panel. The other methods adjust the button and visibility afterwards.
 */
package com.ixrotor.main.utils

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bayut.bayuteg.R
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.util.setSafeClickListener

/**
 * A later displayError call resets the button text and makes the button visible again, so any
 * override must come after it.
 */
class ErrorStateView(
    private val context: Context,
    view: View,
    errorImageId: Int = R.id.iv_error_image,
    errorTitleId: Int = R.id.tv_error_title,
    errorSubtitleId: Int = R.id.tv_error_subtitle,
    errorButtonId: Int = R.id.tv_error_action_button
) {
    /**
     * The container is the passed view itself, so hiding it hides the whole panel.
     */
    val llErrorContainer: View = view
    /**
     * If an id is missing from the view, construction fails with a null error.
     */
    private val ivErrorImage: ImageView = view.findViewById(errorImageId)
    private val tvErrorTitle: TextView = view.findViewById(errorTitleId)
    private val tvErrorSubtitle: TextView = view.findViewById(errorSubtitleId)
    private val tvErrorButton: TextView = view.findViewById(errorButtonId)

    /**
     * This stays null until the first displayError call, and toggleErrorVisibility(false) does not
     * clear it.
     */
    var displayedError: ErrorResponseEnum? = null

    fun displayError(error: ErrorResponseEnum) {
        displayedError = error
        ivErrorImage.setImageDrawable(ContextCompat.getDrawable(context, error.resourceId))
        tvErrorTitle.text = context.getString(error.messageTitle)
        tvErrorSubtitle.text = context.getString(error.messageDetails)
        tvErrorButton.text = context.getString(error.actionMessage)
        // This shows the button again if toggleActionButtonVisibility(false) had hidden it.
        tvErrorButton.visibility = View.VISIBLE
        toggleErrorVisibility(true)
    }

    fun setActionButtonListener(onClick: () -> Unit) {
        tvErrorButton.setSafeClickListener { onClick() }
    }

    fun setActionButtonText(text: String) {
        tvErrorButton.text = text
    }

    fun toggleActionButtonVisibility(visible: Boolean) {
        tvErrorButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun toggleErrorVisibility(visible: Boolean) {
        llErrorContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
