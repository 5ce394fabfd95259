/*
 * Shows a bottom sheet that hosts a ProfileCompletionView and opens fully expanded. It passes the
 * view the profile score, the package flag and the active listing count from its constructor. The
 * sheet registers itself as the view's callback listener. Each of its three callbacks forwards to
 * the caller's StartYourJourneyCallbackListener and then dismisses the sheet.
 */
package com.talrinia.pm.trubroker.bottomsheets

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.talrinia.common.ui.CheckableLinearLayout
import com.talrinia.common.ui.dialog.BaseBottomSheetDialog
import com.talrinia.common.util.setSafeClickListener
import com.talrinia.pm.R
import com.talrinia.pm.utils.ProfileCompletionView
import com.google.android.material.bottomsheet.BottomSheetBehavior

class StartYourJourneyBottomSheet(
    context: Context,
    private val profileCompletionScore: Int,
    val isPackageUser: Boolean,
    val activeListingCount: Int,
    private val callBackListener: StartYourJourneyCallbackListener
) : BaseBottomSheetDialog(context), ProfileCompletionView.CallbackListener {

    /**
     * Holds the views of one checklist row so that its click handling and completion state are set
     * in one place.
     */
    class SectionViewHolder(
        private val containerView: CheckableLinearLayout,
        val checkbox: CheckBox,
        private val sectionText: TextView,
        private val ivArrow: View
    ) {
        fun setClickListener(callbackListener: () -> Unit) {
            // Click handling goes through setSafeClickListener on the whole row container, not
            // through the checkbox.
            containerView.setSafeClickListener {
                callbackListener()
            }
        }

        /**
         * Checked means the section is done: the row and checkbox are checked, the text is
         * disabled and the arrow is hidden. isEnabled is set separately, so for example (true,
         * false) gives a checked row with a disabled container.
         */
        fun setCompletionStatus(isChecked: Boolean, isEnabled: Boolean) {
            containerView.isChecked = isChecked
            checkbox.isChecked = isChecked
            sectionText.isEnabled = !isChecked
            ivArrow.visibility = if (isChecked) View.GONE else View.VISIBLE
            containerView.isEnabled = isEnabled
        }
    }

    interface StartYourJourneyCallbackListener {
        fun onClickProfileCompletion()
        fun onClickActiveListings()
        fun onClickHavePackage()
    }

    /**
     * All three overrides follow the same order, forwarding first and then dismissing, so any
     * section tap closes the sheet.
     */
    override fun onClickActiveListings() {
        callBackListener.onClickActiveListings()
        dismiss()
    }

    override fun onClickHavePackage() {
        callBackListener.onClickHavePackage()
        dismiss()
    }

    override fun onClickProfileCompletion() {
        callBackListener.onClickProfileCompletion()
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view =
            LayoutInflater.from(context)
                .inflate(R.layout.bottom_sheet_trubroker_start_journey, null)
                ?.rootView
        view?.let {
            setContentView(view)
        }

        val profileCompletionView =
            findViewById<ProfileCompletionView>(R.id.profileCompletionView)
        // The sheet itself receives the view's callbacks, which is why it implements
        // ProfileCompletionView.CallbackListener.
        profileCompletionView?.setCallbackListener(this)
        profileCompletionView?.setData(
            profileCompletionScore,
            isPackageUser,
            activeListingCount
        )

        // The state is set after the content view, so the sheet opens fully expanded rather than
        // at its default height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

}
