/*
 * Lets the user change their email address. The field starts with the view model's current email,
 * and the update button asks the view model for an OTP once the field is non-blank. Two flows,
 * collected only while the view is at least STARTED, drive the UI. When the OTP request succeeds,
 * an email OTP bottom sheet opens with the typed email and the returned token, and its success
 * ends the host activity with the new email as its result. When the profile update succeeds, this
 * fragment posts a fragment result and goes back.
 */
package com.ixrotor.main.keycloak.ui.fragment.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ixrotor.main.keycloak.ui.bottomsheets.EmailOtpBottomSheet
import com.ixrotor.main.keycloak.ui.viewmodels.KeyCloakAccountViewModel
import com.ixrotor.main.utils.hideKeyboard
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.util.CustomErrorSnackHelper
import com.talrinia.common.util.afterTextChanged
import com.talrinia.common.util.setSafeClickListener
import com.talrinia.pm.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.bayut.bayuteg.R as AppR
import com.talrinia.login.R as LoginR

class EditEmailFragment : BaseFragment<KeyCloakAccountViewModel, ViewDataBinding>() {
    /**
     * Kept so the sheet's failure callback can drop it. The reference is cleared only on failure.
     */
    private var keyCloakEmailOtpBottomSheet: EmailOtpBottomSheet? = null
    /**
     * Loading overlay. Only showLoader and hideLoader change its visibility.
     */
    private lateinit var flLoader: View

    private lateinit var etEmailField: EditText
    private lateinit var tvEmailError: TextView

    private lateinit var tvUpdateButton: TextView
    private lateinit var ivBack: ImageView
    private lateinit var tvToolbarTitle: TextView
    private lateinit var customErrorSnackHelper: CustomErrorSnackHelper

    companion object {
        /**
         * On profile-update success, RESULT=true is posted to parentFragmentManager under this
         * key. A listener must register with the same key to receive it.
         */
        const val REQUEST_KEY = "edit_email_request_key"
        const val RESULT = "result"
        /**
         * Intent extra that holds the untrimmed field text when navigateBack finishes the activity
         * with RESULT_OK.
         */
        const val EXTRA_EMAIL = "extra_email"
    }

    override fun getViewModel(): Class<KeyCloakAccountViewModel> =
        KeyCloakAccountViewModel::class.java

    override fun getStatusBarBgColor(): Int = LoginR.color.transparent

    override fun isStatusBarContentLight(value: Int) = true

    override fun isToUseActivityContext() = true

    override fun getLayoutRes(): Int =
        AppR.layout.fragment_key_cloak_edit_email

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi(view)
        attachObservers()
    }

    private fun attachObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors are cancelled when the view drops below STARTED and are launched
            // again when it returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // collectLatest abandons work on an earlier emission when a newer one arrives.
                    // Null data or other states fall through to else and do nothing.
                    viewModel.updateProfile.collectLatest {
                        when (val item = it?.data) {
                            is ApiLoading -> {
                                // Hides the keyboard and locks the inputs so the email cannot be
                                // edited while the update runs. Clearing the snack keeps an old
                                // error from staying on screen.
                                hideKeyboard(this@EditEmailFragment)
                                showLoader()
                                disableInputs()
                                customErrorSnackHelper.hideSnack()
                            }

                            is ApiError -> {
                                hideLoader()
                                enableInputs()
                                customErrorSnackHelper.showSnack(getString(item.errorMessageResId))
                            }

                            is ApiSuccess<*> -> {
                                // The result is posted before popping back, so a parent listener
                                // registered with REQUEST_KEY gets it.
                                parentFragmentManager.setFragmentResult(REQUEST_KEY, bundleOf(RESULT to true))
                                activity?.onBackPressedDispatcher?.onBackPressed()
                            }

                            else -> Unit
                        }
                    }
                }
                launch {
                    viewModel.generateOtp.collectLatest {
                        // Loading is ignored for OTP generation, so no loader or input lock
                        // appears while the OTP is requested.
                        when (val item = it?.data) {
                            is ApiLoading -> Unit
                            is ApiError -> {
                                hideLoader()
                                enableInputs()
                                // The second argument is true only when the error code is 401.
                                customErrorSnackHelper.showSnack(
                                    getString(item.errorMessageResId),
                                    item.code == 401
                                )
                            }

                            is ApiSuccess<*> -> {
                                hideLoader()
                                enableInputs()
                                // The sheet is built from the field text at this moment, the
                                // success payload as the token, and a flag that marks the
                                // email-change flow.
                                keyCloakEmailOtpBottomSheet = EmailOtpBottomSheet().apply {
                                    arguments = bundleOf(
                                        "email" to etEmailField.text.toString(),
                                        "token" to item.data,
                                        "is_email_change_flow" to true
                                    )
                                    // Sheet success finishes the whole activity, not just this
                                    // fragment.
                                    onSuccess = { navigateBack() }
                                    onFailure = {
                                        customErrorSnackHelper.showSnack(it)
                                        keyCloakEmailOtpBottomSheet = null
                                    }
                                }
                                // The sheet is shown in childFragmentManager with a null tag, so
                                // it belongs to this fragment.
                                keyCloakEmailOtpBottomSheet?.show(childFragmentManager, null)
                            }

                            else -> Unit
                        }
                    }
                }
            }
        }
    }

    private fun disableInputs() {
        toggleInputs(false)
    }

    private fun enableInputs() {
        toggleInputs(true)
    }

    private fun hideEmailError() {
        etEmailField.background =
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.input_field_container_default
            )
        tvEmailError.isVisible = false
    }

    private fun hideLoader() {
        flLoader.isVisible = false
    }

    private fun initUi(view: View) {
        ivBack = view.findViewById(LoginR.id.iv_back)
        ivBack.setSafeClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        tvToolbarTitle = view.findViewById(LoginR.id.tv_title)
        tvToolbarTitle.text = getString(AppR.string.edit_email)

        etEmailField = view.findViewById(AppR.id.et_email_field)
        // The field is prefilled from viewModel.userEmail when the view is created.
        etEmailField.setText(viewModel.userEmail)
        etEmailField.afterTextChanged {
            // Typing only clears an error. A blank field raises the error only when the update
            // button is pressed.
            if (it.isNotBlank()) {
                hideEmailError()
            }
        }
        tvEmailError = view.findViewById(AppR.id.tv_email_error)
        tvUpdateButton = view.findViewById(AppR.id.tv_update_button)
        tvUpdateButton.setSafeClickListener {
            // An invalid form shows the error and sends no OTP request.
            if (isFormValid()) {
                showEmailOtpBottomSheet()
            }
        }

        customErrorSnackHelper = CustomErrorSnackHelper(view)
        flLoader = view.findViewById(AppR.id.fl_loader)
    }

    private fun isFormValid(): Boolean {
        // The text is trimmed before checking, so "   " counts as empty and shows the error.
        val name = etEmailField.text.trim().toString()
        if (name.isEmpty()) {
            showNameError()
        } else {
            hideEmailError()
        }

        // Validity is read back from the error view's visibility, so showNameError and
        // hideEmailError must keep that visibility correct.
        return (tvEmailError.visibility != View.VISIBLE)
    }

    private fun navigateBack() {
        // The result intent is set only while the fragment is attached. The finish call below also
        // does nothing when there is no activity.
        activity?.run {
            val intent = Intent()
            intent.putExtra(EXTRA_EMAIL, etEmailField.text.toString())
            activity?.setResult(Activity.RESULT_OK, intent)
        }
        activity?.finish()
    }

    private fun showEmailOtpBottomSheet() {
        // This only requests an OTP. The sheet appears later, from the generateOtp success branch.
        viewModel.generateOtpForEmailChange(etEmailField.text.toString())
    }

    private fun showLoader() {
        flLoader.isVisible = true
    }

    /**
     * Sets the error background and shows the error text. isFormValid depends on that visibility.
     */
    private fun showNameError() {
        etEmailField.background =
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.input_field_container_error
            )
        tvEmailError.isVisible = true
    }

    /**
     * The field and the button are toggled together, so the user can neither edit nor resubmit
     * while the inputs are locked.
     */
    private fun toggleInputs(value: Boolean) {
        etEmailField.isEnabled = value
        tvUpdateButton.isEnabled = value
    }
}
