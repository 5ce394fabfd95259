/*
 * Lets the user edit their display name and hands the update to KeyCloakAccountViewModel. The name
 * field is prefilled from the view model, and the form is checked before updateName is called with
 * the trimmed text. The updateProfile stream then drives the screen. While loading, it shows a
 * loader and locks the inputs. On error, it unlocks them and shows a snackbar. On success, it
 * sends a fragment result to the parent and navigates back.
 */
package com.ixrotor.main.keycloak.ui.fragment.profile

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
import com.bayut.bayuteg.R as AppR
import com.ixrotor.main.keycloak.ui.viewmodels.KeyCloakAccountViewModel
import com.ixrotor.main.utils.FragmentUtils
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.util.CustomErrorSnackHelper
import com.talrinia.common.util.afterTextChanged
import com.talrinia.common.util.setSafeClickListener
import com.talrinia.login.R as LoginR
import com.talrinia.pm.R
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class EditNameFragment : BaseFragment<KeyCloakAccountViewModel, ViewDataBinding>() {
    override fun getLayoutRes() = AppR.layout.fragment_key_cloak_edit_name
    override fun isStatusBarContentLight(statusBarColor: Int) = true
    override fun isToUseActivityContext()= true
    override fun getStatusBarBgColor() = LoginR.color.transparent
    override fun getViewModel() = KeyCloakAccountViewModel::class.java
    lateinit var customErrorSnackHelper: CustomErrorSnackHelper

    private lateinit var ivBack: ImageView
    private lateinit var tvToolbarTitle: TextView
    private lateinit var etNameField: EditText
    private lateinit var tvNameError: TextView
    private lateinit var tvUpdateButton: TextView
    private lateinit var flLoader: View

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi(view)
        // initUi must run first, because the collectors use the lateinit views and the snack
        // helper that it assigns.
        attachObservers()
    }

    private fun initUi(view: View) {
        ivBack = view.findViewById(LoginR.id.iv_back)
        ivBack.setSafeClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }

        tvToolbarTitle = view.findViewById(LoginR.id.tv_title)
        tvToolbarTitle.text = getString(AppR.string.edit_name)

        etNameField = view.findViewById(AppR.id.et_name_field)
        etNameField.setText(viewModel.userName)
        // Typing non-blank text only clears an error. A blank field gets flagged only when the
        // update button is tapped, through isFormValid.
        etNameField.afterTextChanged {
            if (it.isNotBlank()) {
                hideNameError()
            }
        }
        tvNameError = view.findViewById(AppR.id.tv_name_error)

        tvUpdateButton = view.findViewById(AppR.id.tv_update_button)
        tvUpdateButton.setSafeClickListener {
            if (isFormValid()) {
                // The text is trimmed before it is sent, so "  Ana " is sent as "Ana".
                viewModel.updateName(etNameField.text.trim().toString())
            }
        }

        customErrorSnackHelper = CustomErrorSnackHelper(view)

        flLoader = view.findViewById(AppR.id.fl_loader)
    }

    /**
     * Validity is read back from the error label's visibility, which keeps showNameError and
     * hideNameError the only place the rule is stored. Whitespace-only input counts as empty.
     */
    private fun isFormValid(): Boolean {
        if (etNameField.text.trim().toString().isEmpty()) {
            showNameError()
        } else {
            hideNameError()
        }

        return !(tvNameError.isVisible)
    }

    private fun hideNameError() {
        etNameField.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.input_field_container_default)
        tvNameError.visibility = View.GONE
    }

    private fun showNameError() {
        etNameField.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.input_field_container_error)
        tvNameError.visibility = View.VISIBLE
    }

    private fun attachObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED; it is cancelled below that
            // state and restarted when the view returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.updateProfile.collect {
                        // A null emission or null data falls into the else branch and is ignored.
                        when (val data = it?.data) {
                            is ApiLoading -> {
                                FragmentUtils.hideKeyboard(this@EditNameFragment)
                                showLoader()
                                disableInputs()
                                customErrorSnackHelper.hideSnack()
                            }

                            is ApiError -> {
                                hideLoader()
                                enableInputs()
                                // errorMessageResId is a string resource id and is resolved here
                                // into the snackbar text.
                                customErrorSnackHelper.showSnack(getString(data.errorMessageResId))
                            }

                            is ApiSuccess<*> -> {
                                // The parent listens under REQUEST_KEY and reads RESULT as true.
                                // The loader is not hidden here because the screen is leaving
                                // anyway.
                                parentFragmentManager.setFragmentResult(REQUEST_KEY, bundleOf(RESULT to true))
                                activity?.onBackPressedDispatcher?.onBackPressed()
                            }

                            else -> {
                                return@collect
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

    /**
     * Disabling the button as well as the field stops a second tap from resubmitting while a
     * request is in flight.
     */
    private fun toggleInputs(toToggle: Boolean) {
        etNameField.isEnabled = toToggle
        tvUpdateButton.isEnabled = toToggle
    }

    companion object {
        /**
         * These keys are shared with whichever parent registers the fragment result listener, so
         * changing them breaks that link.
         */
        const val REQUEST_KEY = "edit_name_request_key"
        const val RESULT = "result"
    }
}
