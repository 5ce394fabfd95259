/*
 * Shows a bottom sheet that explains how credits are used. One phrase inside the description text
 * is drawn bold, underlined and colored, and tapping it runs a caller-supplied callback and then
 * closes the sheet. Callers go through showBayutCreditBottomSheet, which creates a fresh instance,
 * stores the callback on it and then shows it. When the dialog appears, its show listener expands
 * the sheet to full height.
 */
package com.talrinia.pm.ui.bottomsheet

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentManager
import com.talrinia.common.base.BaseBottomSheetFragment
import com.talrinia.pm.R
import com.talrinia.pm.databinding.BayutCreditBottomsheetsBinding
import com.talrinia.pm.viewmodel.PackagesViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BayutCreditBottomSheet : BaseBottomSheetFragment<PackagesViewModel, BayutCreditBottomsheetsBinding>() {

    /**
     * Only showBayutCreditBottomSheet assigns this field. If it stays null, tapping the phrase
     * only dismisses the sheet, because the call below uses a safe call.
     */
    private var creditUsageCallback: (() -> Unit)? = null

    override fun getLayoutRes(): Int = (R.layout.bayut_credit_bottomsheets)

    // region onCreateDialog
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState)
        // The listener runs once the dialog is on screen and its sheet container is in place, so
        // the expansion code can look that container up. Doing the lookup earlier in
        // onCreateDialog would run before the dialog is shown.
        bottomSheetDialog.setOnShowListener {
            setBottomSheetExpanded(it as BottomSheetDialog)
        }
        return bottomSheetDialog
    }

    /**
     * The method works on the sheet container itself, not on the fragment's own layout. It sets
     * fit-to-contents, opens the sheet fully expanded and stretches the container to the parent's
     * height.
     */
    private fun setBottomSheetExpanded(bottomSheetDialog: BottomSheetDialog?) {
        // Get the bottom sheet view
        val bottomSheet: FrameLayout? = bottomSheetDialog?.findViewById(com.talrinia.pm.R.id.design_bottom_sheet)
        // Fit the height of the bottom Sheet to the height of the Content
        BottomSheetBehavior.from(bottomSheet!!).setFitToContents(true)
        // Set the initial state to Expanded if we want by default the user has the stretched contents
        // of the sheet
        BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
        // Set the  height to MATCH_PARENT to apply the changes
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }
    // endregion

    override fun getFirebaseScreenName(): String = BayutCreditBottomSheet::class.java.name

    // region setup views
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The bold and clickable ranges are both found by searching the full description for the
        // credit-usage string. For example, if the phrase starts at index 14 and is 12 characters
        // long, both spans cover indices 14 to 26.
        val usingCreditsDescText = getString(R.string.str_using_credits_desc)
        val stringBuilder = SpannableString(usingCreditsDescText)
        val creditUsageText = getString(R.string.str_credit_usage)
        val indexStartOfCreditUsage = usingCreditsDescText.indexOf(creditUsageText)
        val indexEndOfCreditUsage = indexStartOfCreditUsage + creditUsageText.length
        // Bold style of the font, falling back to plain bold when the font is unavailable
        stringBuilder.setSpan(
            StyleSpan(ResourcesCompat.getFont(requireContext(), R.font.lato_bold)?.style ?: Typeface.BOLD),
            indexStartOfCreditUsage,
            indexEndOfCreditUsage,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // A second span over the same range makes the already-bold phrase respond to taps.
        stringBuilder.setSpan(
            object : ClickableSpan() {
                override fun onClick(v: View) {
                    // The callback runs before dismiss, so the caller's action starts while the
                    // sheet is still attached.
                    creditUsageCallback?.invoke()
                    dismiss()
                }
                override fun updateDrawState(ds: TextPaint) {
                    // The superclass call applies the default link styling. The color assigned
                    // afterwards replaces the default link color with the app's own blue.
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                    ds.color = ResourcesCompat.getColor(resources, R.color.blue_span_text_color, null)
                }
            }, indexStartOfCreditUsage, indexEndOfCreditUsage, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvUsingCreditsDesc.text = stringBuilder
        // Without LinkMovementMethod, the TextView does not send touches to the ClickableSpan and
        // the phrase would not respond.
        binding.tvUsingCreditsDesc.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun getViewModel(): Class<PackagesViewModel> = PackagesViewModel::class.java

    companion object {
        /**
         * Used as the fragment tag when the sheet is added to the fragment manager.
         */
        private var TAG = "BayutCreditBottomSheet"

        /**
         * If fragmentManager is null, nothing is shown, and the new instance and its callback are
         * dropped.
         */
        fun showBayutCreditBottomSheet(
            fragmentManager: FragmentManager?,
            callback: (() -> Unit)
        ) {
            val bayutCreditBottomSheet = BayutCreditBottomSheet()
            bayutCreditBottomSheet.creditUsageCallback = callback
            fragmentManager?.let {
                bayutCreditBottomSheet.show(it, TAG)
            }
        }
    }
    // endregion
}
