package com.talrinia.pm.agency

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.model.Status
import com.talrinia.pm.R
import com.talrinia.pm.databinding.ActivityEditAgencyStaffBinding

/**
 * Edits a staff member of the agency: name, address and mobile number. The staff member comes in
 * the intent under [PARAM_STAFF_USER]; a successful save finishes with RESULT_OK so the staff list
 * (opened with AgencyStaffActivity.REQUEST_CODE_EDIT_USER) reloads.
 */
class EditAgencyStaffActivity :
    BaseActivity<EditAgencyStaffViewModel, ActivityEditAgencyStaffBinding>() {

    override fun getLayoutRes(): Int = R.layout.activity_edit_agency_staff

    override fun getViewModel(): Class<out EditAgencyStaffViewModel> = EditAgencyStaffViewModel::class.java

    override fun getFirebaseScreenName(): String = SCREEN_NAME

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.staffUser = intent.getParcelableExtra(PARAM_STAFF_USER)
        setData()
        binding.ivBack.setOnClickListener { finish() }
        binding.btnSave.setOnClickListener { saveDetails() }
    }

    private fun setData() {
        viewModel.staffUser?.let { user ->
            binding.etName.setText(user.name)
            binding.etAddress.setText(user.address)
            binding.etEmail.setText(user.email)
            binding.etEmail.isEnabled = false
            binding.tvCityText.text = user.cityName
        }
    }

    private fun saveDetails() {
        viewModel.updateName(binding.etName.text?.toString().orEmpty())
        viewModel.updateAddress(binding.etAddress.text?.toString().orEmpty())
        viewModel.updateUserDetails().observe(this) { resource ->
            when (resource.status) {
                Status.LOADING -> {
                    binding.loader.visibility = View.VISIBLE
                    binding.btnSave.isEnabled = false
                }
                Status.SUCCESS -> {
                    binding.loader.visibility = View.GONE
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                else -> {
                    binding.loader.visibility = View.GONE
                    binding.btnSave.isEnabled = true
                    showNetworkErrorMsg(resource.message)
                }
            }
        }
    }

    companion object {
        const val SCREEN_NAME = "edit_agency_staff"
        const val PARAM_STAFF_USER = "staffUser"
    }
}
