package com.ixrotor.main.keycloak.ui.fragment.profile

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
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
import com.talrinia.common.phonefield.PhoneEditTextRevision2
import com.talrinia.common.util.CustomErrorSnackHelper
import com.talrinia.common.util.setSafeClickListener
import com.talrinia.login.R as LoginR
import kotlinx.coroutines.launch

/**
 * Edits the user's phone number and reports success to the caller through a fragment result under
 * REQUEST_KEY.
 */
class EditPhoneFragment : BaseFragment<KeyCloakAccountViewModel, ViewDataBinding>() {
    override fun getLayoutRes() = AppR.layout.fragment_key_cloak_edit_phone
    override fun isStatusBarContentLight(statusBarColor: Int) = true
    override fun isToUseActivityContext() = true
    override fun getStatusBarBgColor() = LoginR.color.transparent
    override fun getViewModel() = KeyCloakAccountViewModel::class.java
    lateinit var customErrorSnackHelper: CustomErrorSnackHelper

    private lateinit var ivBack: ImageView
    private lateinit var tvToolbarTitle: TextView
    private lateinit var etPhoneField: PhoneEditTextRevision2
    private lateinit var tvUpdateButton: TextView
    private lateinit var flLoader: View

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi(view)
        attachObservers()
    }

    private fun initUi(view: View) {
        ivBack = view.findViewById(LoginR.id.iv_back)
        ivBack.setSafeClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }

        tvToolbarTitle = view.findViewById(LoginR.id.tv_title)
        tvToolbarTitle.text = getString(AppR.string.PHONE_STR)

        etPhoneField = view.findViewById(AppR.id.et_phone_field)
        etPhoneField.setDesignType(getString(com.talrinia.pm.R.string.DESIGN_TYPE_NEW))
        etPhoneField.showErrorOnEmpty = true
        etPhoneField.bindErrorTextDisplay(view.findViewById(AppR.id.tv_phone_error))
        etPhoneField.text = viewModel.userPhone

        tvUpdateButton = view.findViewById(AppR.id.tv_update_button)
        tvUpdateButton.setSafeClickListener {
            if (etPhoneField.isValid(true)) {
                viewModel.updatePhone(etPhoneField.text.toString())
            }
        }

        customErrorSnackHelper = CustomErrorSnackHelper(view)

        flLoader = view.findViewById(AppR.id.fl_loader)
    }

    private fun attachObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.updateProfile.collect {
                        when (val data = it?.data) {
                            is ApiLoading -> {
                                FragmentUtils.hideKeyboard(this@EditPhoneFragment)
                                showLoader()
                                toggleInputs(false)
                                customErrorSnackHelper.hideSnack()
                            }

                            is ApiError -> {
                                hideLoader()
                                toggleInputs(true)
                                customErrorSnackHelper.showSnack(getString(data.errorMessageResId))
                            }

                            is ApiSuccess<*> -> {
                                parentFragmentManager.setFragmentResult(REQUEST_KEY, bundleOf(RESULT to true))
                                activity?.onBackPressedDispatcher?.onBackPressed()
                            }

                            else -> {}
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

    private fun toggleInputs(toToggle: Boolean) {
        etPhoneField.isEnabled = toToggle
        tvUpdateButton.isEnabled = toToggle
    }

    companion object {
        const val REQUEST_KEY = "edit_phone_request_key"
        const val RESULT = "result"
    }
}
