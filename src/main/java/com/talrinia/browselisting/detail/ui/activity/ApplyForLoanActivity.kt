package com.talrinia.browselisting.detail.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.talrinia.browselisting.R
import com.talrinia.browselisting.databinding.ActivityApplyForLoanBinding
import com.talrinia.browselisting.detail.viewmodel.ApplyForLoanViewModel
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.SingleShotEvent
import com.talrinia.locations.interfaces.OnSelectCityBottomSheetCallback
import com.talrinia.locations.ui.activity.SelectCityBottomSheet

/**
 * Loan application for the bank chosen on the mortgage screen. The bank, amounts, period, property
 * and city arrive as extras; the user adds contact details, income and city and sends the form.
 */
open class ApplyForLoanActivity : BaseActivity<ApplyForLoanViewModel, ActivityApplyForLoanBinding>(),
    OnSelectCityBottomSheetCallback {

    /**
     * Screen that lists the cities; subclasses supply it.
     */
    open val selectCityClassName: Class<*>?
        get() = null

    override fun getLayoutRes(): Int = R.layout.activity_apply_for_loan

    override fun getViewModel(): Class<ApplyForLoanViewModel> = ApplyForLoanViewModel::class.java

    override fun getFirebaseScreenName(): String = PageNamesEnum.PAGE_APPLY_FOR_LOAN.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val model = viewModel.applyForLoanModel
        model.setContext(this)
        intent.extras?.let { extras ->
            model.bankId = extras.getString(PUT_EXTRA_BANK_ID)
            model.monthlyPayment = extras.getString(PUT_EXTRA_MONTHLY_PAYMENT)
            model.loanPeriod = extras.getString(PUT_EXTRA_LOAN_PERIOD)
            model.loanAmount = extras.getString(PUT_EXTRA_LOAN_AMOUNT)
            model.propertyId = extras.getString(PUT_EXTRA_PROPERTY_ID)
            extras.getString(PUT_EXTRA_SELECTED_ID)?.let { cityId ->
                viewModel.getSelectedCityById(cityId).observe(this, Observer<Any?> { cities ->
                    ((cities as? List<*>)?.firstOrNull() as? LocationInfo)?.let { setSelectedCity(it) }
                })
            }
        }
        binding?.applyForLoanModel = model
        binding?.toolbar?.ibBack?.setOnClickListener { onBackPressed() }
        binding?.txtChangeCity?.setOnClickListener {
            openCityBottomSheet(model.selectedCity ?: LocationInfo(), supportFragmentManager, this, 0)
        }
        binding?.btnApply?.setOnClickListener { applyForLoan() }
    }

    private fun setSelectedCity(city: LocationInfo) {
        viewModel.applyForLoanModel.selectedCity = city
        binding?.txtSelectedCity?.text = city.getCityTitle(binding?.selectedLanguage)
        binding?.cityGroup?.visibility = View.VISIBLE
    }

    @Suppress("UNCHECKED_CAST")
    private fun applyForLoan() {
        // The form's fields are bound one way only, so the model takes what was typed here.
        binding?.let {
            val model = viewModel.applyForLoanModel
            model.name = it.etName.text?.toString()
            model.email = it.etEmail.text?.toString()
            model.cell = it.phoneEt.text
            model.message = it.etMessage.text?.toString()
            model.cnic = it.etCnic.text?.toString()
        }
        showProgress()
        (viewModel.applyForLoan() as androidx.lifecycle.LiveData<SingleShotEvent<*>>).observe(this, Observer { event ->
            hideProgress()
            when (val result = event?.data) {
                is ApiSuccess<*> -> {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                is ApiError -> showNetworkErrorMsg(result.message)
            }
        })
    }

    /**
     * Lets the user pick another city; subclasses show their city picker.
     */
    open fun openCityBottomSheet(
        selectedCity: LocationInfo,
        fragmentManager: FragmentManager?,
        callback: OnSelectCityBottomSheetCallback?,
        countryId: Int
    ) {
    }

    override fun onCitySelected(intent: Intent?) {
        intent?.getParcelableArrayListExtra<LocationInfo>(SelectCityBottomSheet.EXTRA_SELECTED_CITIES)?.firstOrNull()?.let { setSelectedCity(it) }
    }

    override fun onDismissDialog() {}

    companion object {
        const val PUT_EXTRA_SELECTED_BANK_INDEX = "selected_bank_index"
        const val PUT_EXTRA_BANK_ID = "bank_id"
        const val PUT_EXTRA_MONTHLY_PAYMENT = "monthly_payment"
        const val PUT_EXTRA_LOAN_PERIOD = "loan_period"
        const val PUT_EXTRA_LOAN_AMOUNT = "loan_amount"
        const val PUT_EXTRA_PROPERTY_ID = "property_id"
        const val PUT_EXTRA_SELECTED_ID = "selected_id"

        @JvmStatic
        fun open(activity: Activity, bundle: Bundle, clz: Class<out ApplyForLoanActivity>) {
            val intent = Intent(activity, clz)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }
    }
}
