/*
 * Shows a bottom sheet thanking the user after an app review, with the caller-supplied message as
 * its text. The dialog opens fully expanded, and any move to the collapsed or half-expanded state
 * is pushed back to expanded. Analytics events are logged on dialog creation (impression), on
 * dismissal, and on the positive button (continue search). show() adds the fragment through a
 * plain transaction and sends any exception to Crashlytics instead of letting it propagate.
 */
package com.ixrotor.main.ui.app_review

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.bayut.bayuteg.R
import com.ixrotor.main.databinding.AppReviewSuccessSheetBinding
import com.ixrotor.main.viewmodels.AppReviewViewModel
import com.talrinia.common.base.BaseBottomSheetFragment
import com.talrinia.common.util.Logger
import com.talrinia.common.util.Utils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class AppReviewBottomSheetFragment : BaseBottomSheetFragment<AppReviewViewModel, AppReviewSuccessSheetBinding>() {


    /**
     * Read once in onViewCreated, so it must be set before the sheet is shown; the empty default
     * leaves the text blank.
     */
    var message: String = ""

    override fun getLayoutRes() = R.layout.bottom_sheet_app_review_success
    override fun getViewModel() = AppReviewViewModel::class.java
    override fun getFirebaseScreenName(): String = ""

    override fun getTheme(): Int = R.style.expandingBottomSheetDialogFragmentTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // app review impression event
        viewModel.logAppReviewImpressionEvent()

        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        //open always in expanded state
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        // prevent dialog from closing in collapsed state
        dialog.behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Only these two states are reset; hidden and dragging states pass through, so the
                // sheet can still be dismissed.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                    dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })

        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel.logAppReviewDismissEvent()
        Utils.hideSoftKeyboard(binding.root)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.thankYouMessage.text = message

        binding.positiveButton.setOnClickListener {
            // dismiss() triggers onDismiss, so one tap logs both the dismiss event and the
            // continue-search event.
            dismiss()
            viewModel.logAppReviewContinueSearchEvent()
        }

    }

    /**
     * If the add transaction throws (for example, after the host's state is saved), the sheet is
     * simply not shown and the error goes to Crashlytics.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commit()
        } catch (e: Exception) {
            Logger.logCrashlyticsException(e)
        }

    }
}
