/*
 * Bottom sheet that takes a phone number, checks it locally, then asks the view model to verify
 * the invitee and reacts to each status of the returned resource. Views are looked up in
 * onViewCreated, and then the click listeners drive the flow. A valid number hides earlier errors
 * and starts verifyInvitee, whose LiveData switches the confirm button between loading and normal
 * states. Success dismisses the sheet and may pass the number to the callback given to open().
 * Server and connectivity failures go to the error callback as string resource ids, while
 * NO_DATA_FOUND shows the server message inside the sheet.
 */
package com.talrinia.pm.agency

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import com.talrinia.common.base.BaseBottomSheetFragment
import com.talrinia.common.extensions.beGone
import com.talrinia.common.extensions.beVisible
import com.talrinia.common.extensions.disableView
import com.talrinia.common.extensions.enableView
import com.talrinia.common.model.Status
import com.talrinia.common.phonefield.PhoneEditTextRevision2
import com.talrinia.common.phonefield.PhoneFieldRevision2
import com.talrinia.pm.R
import com.talrinia.pm.ui.custom_layouts.LinearRoundedCornersLayout

class InviteUserBottomSheet :
    BaseBottomSheetFragment<InviteUserBottomSheetViewModel, ViewDataBinding>(),
    PhoneFieldRevision2.OnViewPreparedListener {

    /**
     * These view references stay null until initViews runs, and every use goes through a safe
     * call, so an id missing from the layout skips that step instead of throwing.
     */
    private var ivClose: ImageView? = null
    private var layoutError: LinearRoundedCornersLayout? = null
    private var tvErrorMessage: TextView? = null
    private var btnConfirm: AppCompatTextView? = null
    private var loadingProgressBar: ProgressBar? = null
    private var etPhoneNumberError: TextView? = null
    private var etPhoneNumber: PhoneEditTextRevision2? = null

    companion object {
        const val TAG = "InviteUserBottomSheet"

        /**
         * The callbacks live in the companion and are cleared when the sheet is destroyed. Each
         * open() call replaces the previous pair, so a sheet recreated by the system has none.
         */
        private var onVerifyInviteeSuccess: ((String) -> Unit)? = null
        private var onVerifyInviteeError: ((Int) -> Unit)? = null

        fun open(
            fragmentManager: FragmentManager,
            onSuccess: ((String) -> Unit)? = null,
            onError: ((Int) -> Unit)? = null,
        ) {
            // show() commits its transaction asynchronously, so the sheet cannot take a click
            // before the two callbacks below are assigned.
            InviteUserBottomSheet().show(fragmentManager, TAG)
            onVerifyInviteeSuccess = onSuccess
            onVerifyInviteeError = onError
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.bottom_sheet_invite_user
    }

    override fun getTheme(): Int {
        return R.style.bottomSheetDialogFragmentThemeRoundedTopCorners
    }

    override fun onDestroy() {
        // Detaches the phone field's listener so the field no longer calls back into this
        // fragment.
        etPhoneNumber?.removeOnViewPreparedListener()
        onVerifyInviteeSuccess = null
        onVerifyInviteeError = null
        super.onDestroy()
    }

    override fun getViewModel(): Class<out InviteUserBottomSheetViewModel> {
        return InviteUserBottomSheetViewModel::class.java
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
        setupListeners()
    }

    private fun initViews(view: View) {
        ivClose = view.findViewById(R.id.ivClose)
        layoutError = view.findViewById(R.id.layoutError)
        tvErrorMessage = layoutError?.findViewById(R.id.tvError)
        btnConfirm = view.findViewById(R.id.btnConfirm)
        loadingProgressBar = view.findViewById(R.id.loadingProgressBar)
        etPhoneNumberError = view.findViewById(R.id.errorPhoneMobile)
        etPhoneNumber = view.findViewById(R.id.etPhoneNumber)
        // Registers this sheet so onViewPrepared runs once the phone field reports it is ready.
        etPhoneNumber?.setOnViewPreparedListener(this)
    }

    override fun onViewPrepared() {
        etPhoneNumber?.disableCountrySelection()
    }

    private fun setupListeners() {
        ivClose?.setOnClickListener {
            dismiss()
        }
        btnConfirm?.setOnClickListener {
            // Comparing with true treats a missing field as invalid, which shows the inline phone
            // error.
            if (etPhoneNumber?.isValid() == true) {
                layoutError?.beGone()
                etPhoneNumberError?.beGone()
                verifyInvitee(etPhoneNumber?.getText().orEmpty())
            }else{
                etPhoneNumberError?.beVisible()
            }
        }
    }

    private fun showError(message: String) {
        tvErrorMessage?.text = message
        layoutError?.beVisible()
    }

    private fun hideError() {
        layoutError?.beGone()
    }

    private fun verifyInvitee(phoneNumber: String) {
        // Each tap builds a new LiveData and observes it with the fragment as owner, so that
        // observer lasts until the fragment is destroyed.
        viewModel.verifyInvitee(phoneNumber).observe(this) { resource ->
            when (resource.status) {
                Status.LOADING -> {
                    showLoadingState()
                }

                Status.SUCCESS -> {
                    stopLoadingState()
                    hideError()
                    // The sheet closes before the callback runs. The success callback fires only
                    // if the logged-in user has a non-empty mobile number, so otherwise the sheet
                    // closes without notifying anyone.
                    dismiss()
                    if (viewModel.isPhoneNumberValid()) {
                        onVerifyInviteeSuccess?.invoke(phoneNumber)
                    }
                }

                Status.ERROR -> {
                    stopLoadingState()
                    // The error callback receives a string resource id, not text, and the sheet
                    // stays open.
                    onVerifyInviteeError?.invoke(R.string.STR_SERVER_ERROR)
                }

                Status.NO_INTERNET -> {
                    stopLoadingState()
                    onVerifyInviteeError?.invoke(R.string.NO_INTERNET_CONNECTIVITY)
                }
                Status.NO_DATA_FOUND -> {
                    stopLoadingState()
                    // The inline message comes from the server, and a null message shows an empty
                    // error box.
                    showError(resource.message.orEmpty())
                }

                else -> {}
            }
        }
    }

    private fun showLoadingState() {
        // Clearing the label and disabling the button blocks repeated taps while the request runs.
        btnConfirm?.text = ""
        btnConfirm?.disableView()
        loadingProgressBar?.beVisible()
    }

    private fun stopLoadingState() {
        // LiveData only delivers to an owner that is at least started, so requireContext has a
        // context when the observer calls this.
        btnConfirm?.text = requireContext().getString(R.string.btn_text_confirm)
        btnConfirm?.enableView()
        loadingProgressBar?.beGone()
    }

    override fun getFirebaseScreenName(): String {
        return "agency_staff"
    }
}
