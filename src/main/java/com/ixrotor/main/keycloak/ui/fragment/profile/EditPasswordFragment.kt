/*
 * Lets the user set a new password, optionally after entering the current one, and submits it
 * through KeyCloakAccountViewModel.updatePassword. onViewCreated first runs initUi, which binds
 * every view and wires text listeners that validate the fields live and tint the requirement
 * indicators. It then runs attachObservers, which reacts to the view model's updateProfile flow.
 * Validation state lives only in the visibility of the three error TextViews, which isFormValid
 * reads after re-running every validator. A submit moves the screen through loading, error or
 * success: loading locks the inputs, errors unlock them and show an inline or snackbar message,
 * and a true success posts a fragment result and navigates back.
 */
package com.ixrotor.main.keycloak.ui.fragment.profile

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ixrotor.main.keycloak.ui.viewmodels.KeyCloakAccountViewModel
import com.ixrotor.main.keycloak.utils.PasswordRequirements
import com.ixrotor.main.utils.FragmentUtils
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.util.CustomErrorSnackHelper
import com.talrinia.common.util.afterTextChanged
import com.talrinia.common.util.setSafeClickListener
import com.talrinia.pm.R
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class EditPasswordFragment : BaseFragment<KeyCloakAccountViewModel, ViewDataBinding>() {
    override fun getViewModel(): Class<KeyCloakAccountViewModel> = KeyCloakAccountViewModel::class.java

    override fun getLayoutRes(): Int = com.bayut.bayuteg.R.layout.fragment_key_cloak_edit_password

    override fun isStatusBarContentLight(theme: Int): Boolean = true

    override fun isToUseActivityContext(): Boolean = true

    override fun getStatusBarBgColor(): Int = com.talrinia.login.R.color.transparent

    /**
     * All views are lateinit and assigned only in initUi, which onViewCreated runs before
     * attachObservers; reading any of them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var flLoader: View
    private lateinit var tvToolbarTitle: android.widget.TextView
    private lateinit var ivBack: android.widget.ImageView
    private lateinit var tvOldPasswordLabel: android.widget.TextView
    private lateinit var etOldPasswordField: android.widget.EditText
    private lateinit var tvOldPasswordError: android.widget.TextView
    private lateinit var oldPasswordGroup: androidx.constraintlayout.widget.Group
    private lateinit var tvPasswordLabel: android.widget.TextView
    private lateinit var etPasswordField: android.widget.EditText
    private lateinit var tvPasswordError: android.widget.TextView
    private lateinit var tvConfirmPasswordLabel: android.widget.TextView
    private lateinit var etConfirmPasswordField: android.widget.EditText
    private lateinit var tvConfirmPasswordError: android.widget.TextView
    private lateinit var tvPasswordRequirementLength: android.widget.TextView
    private lateinit var tvPasswordRequirementNumber: android.widget.TextView
    private lateinit var tvPasswordRequirementLetter: android.widget.TextView
    private lateinit var tvPasswordRequirementSpecial: android.widget.TextView
    private lateinit var tvUpdateButton: android.widget.TextView
    
    private lateinit var customErrorSnackHelper: CustomErrorSnackHelper
    
    /**
     * The order of assignments matters where a listener or later step reads another view, so keep
     * each findViewById ahead of its first direct use.
     */
    private fun initUi(view: View) {
        ivBack = view.findViewById(com.talrinia.login.R.id.iv_back)
        ivBack.setSafeClickListener { 
            activity?.onBackPressedDispatcher?.onBackPressed() 
        }
        
        tvToolbarTitle = view.findViewById(com.talrinia.login.R.id.tv_title)
        tvToolbarTitle.text = getString(com.bayut.bayuteg.R.string.edit_password)
        
        // Old password field
        tvOldPasswordLabel = view.findViewById(com.bayut.bayuteg.R.id.tv_old_password)
        tvOldPasswordLabel.text = "${tvOldPasswordLabel.text}*" // add * at the end
        
        etOldPasswordField = view.findViewById(com.bayut.bayuteg.R.id.et_old_password_field)
        etOldPasswordField.afterTextChanged {
            if (it.isNotEmpty()) {
                hideOldPasswordError()
            }
        }
        
        tvOldPasswordError = view.findViewById(com.bayut.bayuteg.R.id.tv_old_password_error)
        oldPasswordGroup = view.findViewById(com.bayut.bayuteg.R.id.old_password_group)
        // doesUserHaveExistingPassword() is asked again here, for the label margin and in
        // validateOldPasswordField rather than cached, so all three places follow the same answer.
        oldPasswordGroup.visibility = if (viewModel.doesUserHaveExistingPassword()) View.VISIBLE else View.GONE
        
        // If old password field is not shown - change margin of tvPasswordLabel
        tvPasswordLabel = view.findViewById(com.bayut.bayuteg.R.id.tv_password)
        tvPasswordLabel.text = "${tvPasswordLabel.text}*" // add * at the end
        
        // With the old-password group gone, the new-password label would sit at the top, so its
        // top margin is set explicitly.
        if (!viewModel.doesUserHaveExistingPassword()) {
            val paramsPasswordLabel = (tvPasswordLabel.layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = resources.getDimensionPixelSize(com.talrinia.login.R.dimen._13sdp)
            }
            tvPasswordLabel.layoutParams = paramsPasswordLabel
        }
        
        // Password field
        etPasswordField = view.findViewById(com.bayut.bayuteg.R.id.et_password_field)
        // This lambda reads etConfirmPasswordField, which is assigned further down in initUi, so
        // it must not fire while initUi is still running.
        etPasswordField.afterTextChanged {
            // The indicators are fed the trimmed text, while validatePasswordField reads the field
            // as typed.
            updatePasswordRequirements(it.trim())
            validatePasswordField()

            // The confirm field is re-checked only once it has content, so typing a new password
            // does not flag an untouched confirm field; for example, typing into the new field
            // while confirm is empty leaves the confirm error hidden.
            if (etConfirmPasswordField.text.isNotEmpty()) {
                // Check if matches new password
                validateConfirmPasswordField()
            }
        }
        
        tvPasswordError = view.findViewById(com.bayut.bayuteg.R.id.tv_password_error)
        
        // Confirm password field
        tvConfirmPasswordLabel = view.findViewById(com.bayut.bayuteg.R.id.tv_confirm_password)
        tvConfirmPasswordLabel.text = "${tvConfirmPasswordLabel.text}*" // add * at the end
        
        etConfirmPasswordField = view.findViewById(com.bayut.bayuteg.R.id.et_confirm_password_field)
        etConfirmPasswordField.afterTextChanged {
            validateConfirmPasswordField()
        }
        
        tvConfirmPasswordError = view.findViewById(com.bayut.bayuteg.R.id.tv_confirm_password_error)
        
        tvPasswordRequirementLength = view.findViewById(com.bayut.bayuteg.R.id.tv_password_requirement_length)
        tvPasswordRequirementNumber = view.findViewById(com.bayut.bayuteg.R.id.tv_password_requirement_number)
        tvPasswordRequirementLetter = view.findViewById(com.bayut.bayuteg.R.id.tv_password_requirement_letter)
        tvPasswordRequirementSpecial = view.findViewById(com.bayut.bayuteg.R.id.tv_password_requirement_special)
        
        tvUpdateButton = view.findViewById(com.bayut.bayuteg.R.id.tv_update_button)
        tvUpdateButton.setSafeClickListener {
            // isFormValid is not a pure check: it also shows or hides every error view. When the
            // old-password group is hidden, whatever the old field holds is still passed as the
            // first argument.
            if (isFormValid()) {
                viewModel.updatePassword(etOldPasswordField.text.toString(), etPasswordField.text.toString())
            }
        }
        
        customErrorSnackHelper = CustomErrorSnackHelper(view)

        flLoader = view.findViewById(com.bayut.bayuteg.R.id.fl_loader)
    }
    
    /**
     * All three validators run before any result is read, with no early return, so every invalid
     * field shows its error at once. The verdict comes only from the error views' visibility, so a
     * new error view must be added to this check as well.
     */
    private fun isFormValid(): Boolean {
        validateOldPasswordField()
        validatePasswordField()
        validateConfirmPasswordField()
        
        if (tvOldPasswordError.visibility == View.VISIBLE ||
            tvPasswordError.visibility == View.VISIBLE ||
            tvConfirmPasswordError.visibility == View.VISIBLE) {
            return false
        }
        
        return true
    }
    
    /**
     * Without an existing password this does nothing, leaving tvOldPasswordError as it was;
     * otherwise only emptiness is checked, and a wrong old password is caught by the server's 401
     * instead.
     */
    private fun validateOldPasswordField() {
        if (viewModel.doesUserHaveExistingPassword()) {
            if (etOldPasswordField.text.toString().isEmpty()) {
                showOldPasswordError()
            } else {
                hideOldPasswordError()
            }
        }
    }
    
    /**
     * The empty check short-circuits before the requirements check, and both cases show the same
     * error view, whose text is not changed here.
     */
    private fun validatePasswordField() {
        val password = etPasswordField.text.toString()
        if (password.isEmpty() || !PasswordRequirements.arePasswordRequirementsMet(password)) {
            showPasswordError()
        } else {
            hidePasswordError()
        }
    }
    
    private fun validateConfirmPasswordField() {
        val password = etPasswordField.text.toString()
        // The confirm field is compared with the new password exactly as typed.
        val confirmPassword = etConfirmPasswordField.text.toString()
        // Two empty fields count as a match and hide this error; for example, new "Abc!2345" with
        // confirm "Abc!234" shows it, and adding the final "5" hides it.
        if (confirmPassword != password) {
            showConfirmPasswordError()
        } else {
            hideConfirmPasswordError()
        }
    }
    
    /**
     * Each indicator tints its start drawable (index 0 of compoundDrawables, which is left, top,
     * right, bottom), falling back to the end drawable (index 2); if neither exists the safe call
     * skips it. Only colour changes here, not validity.
     */
    private fun updatePasswordRequirements(password: String) {
        // Update length requirement
        val lengthDrawables = tvPasswordRequirementLength.compoundDrawables
        (lengthDrawables.getOrNull(0) ?: lengthDrawables.getOrNull(2))?.setTint(
                ContextCompat.getColor(requireContext(),
                    if (PasswordRequirements.isPasswordLengthRequirementMet(password))
                        com.bayut.bayuteg.R.color.password_requirement_matched_color
                    else
                        com.bayut.bayuteg.R.color.password_requirement_unmatched_color))
        
        // Update number requirement
        val numberDrawables = tvPasswordRequirementNumber.compoundDrawables
        (numberDrawables.getOrNull(0) ?: numberDrawables.getOrNull(2))?.setTint(
                ContextCompat.getColor(requireContext(),
                    if (PasswordRequirements.isPasswordNumberRequirementMet(password))
                        com.bayut.bayuteg.R.color.password_requirement_matched_color
                    else
                        com.bayut.bayuteg.R.color.password_requirement_unmatched_color))
        
        // Update letter requirement
        val letterDrawables = tvPasswordRequirementLetter.compoundDrawables
        (letterDrawables.getOrNull(0) ?: letterDrawables.getOrNull(2))?.setTint(
                ContextCompat.getColor(requireContext(),
                    if (PasswordRequirements.isPasswordLetterRequirementMet(password))
                        com.bayut.bayuteg.R.color.password_requirement_matched_color
                    else
                        com.bayut.bayuteg.R.color.password_requirement_unmatched_color))
        
        // Update special characters requirement
        val specialDrawables = tvPasswordRequirementSpecial.compoundDrawables
        (specialDrawables.getOrNull(0) ?: specialDrawables.getOrNull(2))?.setTint(
                    ContextCompat.getColor(requireContext(),
                        if (!PasswordRequirements.isPasswordSpecialRequirementMet(password))
                            com.bayut.bayuteg.R.color.password_requirement_unmatched_color
                        else
                            com.bayut.bayuteg.R.color.password_requirement_matched_color))
    }
    
    /**
     * The message defaults to the generic invalid-password string; the 401 handler relies on that
     * default.
     */
    private fun showOldPasswordError(msg: String = getString(com.bayut.bayuteg.R.string.password_is_invalid)) {
        etOldPasswordField.background = ContextCompat.getDrawable(requireContext(), R.drawable.input_field_container_error)
        tvOldPasswordError.text = msg
        tvOldPasswordError.visibility = View.VISIBLE
    }
    
    private fun hideOldPasswordError() {
        etOldPasswordField.background = ContextCompat.getDrawable(requireContext(), R.drawable.input_field_container_default)
        tvOldPasswordError.visibility = View.GONE
    }
    
    private fun showPasswordError() {
        etPasswordField.background = ContextCompat.getDrawable(requireContext(), R.drawable.input_field_container_error)
        tvPasswordError.visibility = View.VISIBLE
    }
    
    private fun hidePasswordError() {
        etPasswordField.background = ContextCompat.getDrawable(requireContext(), R.drawable.input_field_container_default)
        tvPasswordError.visibility = View.GONE
    }
    
    private fun showConfirmPasswordError() {
        etConfirmPasswordField.background = ContextCompat.getDrawable(requireContext(), R.drawable.input_field_container_error)
        tvConfirmPasswordError.visibility = View.VISIBLE
    }
    
    private fun hideConfirmPasswordError() {
        etConfirmPasswordField.background = ContextCompat.getDrawable(requireContext(), R.drawable.input_field_container_default)
        tvConfirmPasswordError.visibility = View.GONE
    }

    /**
     * initUi must run before attachObservers, because the collector touches the loader, inputs and
     * snackbar helper as soon as a value arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi(view)
        attachObservers()
    }

    private fun attachObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and is cancelled on stop,
            // then launched again on the next start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.updateProfile.collect {
                        // A null emission or null data is skipped, so the screen keeps its current
                        // state.
                        val result = it?.data ?: return@collect
                        when (result) {
                            is ApiLoading -> {
                                // Loading also hides any earlier snackbar, so a stale error is not
                                // shown over the new request.
                                FragmentUtils.hideKeyboard(this@EditPasswordFragment)
                                showLoader()
                                disableInputs()
                                customErrorSnackHelper.hideSnack()
                            }
                            
                            is ApiError -> {
                                hideLoader()
                                enableInputs()

                                // Code 401 is treated as a rejected old password and shown inline
                                // under that field; every other error goes to the snackbar with
                                // the message resource the error carries.
                                if (result.code == 401) {
                                    // toggle old password error on
                                    showOldPasswordError()
                                } else {
                                    customErrorSnackHelper.showSnack(getString(result.errorMessageResId))
                                }
                            }
                            
                            is ApiSuccess<*> -> {
                                // On true the loader and disabled inputs are left as they are,
                                // because the screen is popped right after posting the result.
                                if (result.data as Boolean) {
                                    // Only a listener registered on the parent fragment manager
                                    // for REQUEST_KEY receives this; the bundle's RESULT is always
                                    // true, since no other outcome is posted.
                                    parentFragmentManager.setFragmentResult(REQUEST_KEY, bundleOf(RESULT to true))

                                    activity?.onBackPressedDispatcher?.onBackPressed()
                                } else {
                                    hideLoader()
                                    enableInputs()
                                    customErrorSnackHelper.showSnack(getString(com.talrinia.login.R.string.something_went_wrong_try_again))
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    
    private fun showLoader() {
        flLoader.visibility = View.VISIBLE
    }
    
    private fun hideLoader() {
        flLoader.visibility = View.GONE
    }
    
    private fun enableInputs() {
        toggleInputs(true)
    }
    
    private fun disableInputs() {
        toggleInputs(false)
    }
    
    private fun toggleInputs(enable: Boolean) {
        etOldPasswordField.isEnabled = enable
        etPasswordField.isEnabled = enable
        etConfirmPasswordField.isEnabled = enable
        // The update button is disabled along with the fields, so no second request can start
        // while one is loading. It is enabled again on error or on a false success.
        tvUpdateButton.isEnabled = enable
    }
    
    /**
     * REQUEST_KEY and RESULT form the contract with the caller waiting on setFragmentResult, so
     * both must stay in sync with that listener.
     */
    companion object {
        const val REQUEST_KEY = "edit_password_request_key"
        const val RESULT = "result"
    }
}
