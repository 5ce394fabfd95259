package com.ixrotor.main.views.activities

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.bayut.bayuteg.R
import com.ixrotor.main.views.fragments.LocationOnboardingFragment
import com.ixrotor.main.views.fragments.PropertyTypeOnboardingFragment
import com.ixrotor.main.views.fragments.PurposeOnboardingFragment
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.enums.analytics.PageNamesEnum
import locations.viewmodels.FavouritesBrowseViewModel

/**
 * First-run onboarding: purpose (step 1), property type (step 2), then location (step 3). The
 * steps share the activity's view model, whose currentFragment holds the step on screen. Next on
 * the last step, or Skip on any step, leaves for home with the choices made so far.
 */
class OnBoardingActivity : BaseActivity<FavouritesBrowseViewModel, ViewDataBinding>() {

    var btnNext: TextView? = null
    var btnSkip: TextView? = null
    var btnBack: View? = null
    var errorText: TextView? = null
    var errorImage: ImageView? = null
    var threeDots: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initUi()
        viewModel.currentFragment.observe(this) { showStep(it) }
    }

    private fun initUi() {
        btnNext = findViewById(R.id.btn_next)
        btnSkip = findViewById(R.id.btn_skip)
        btnBack = findViewById(R.id.iv_back)
        errorText = findViewById(R.id.tv_error)
        errorImage = findViewById(R.id.iv_error)
        threeDots = findViewById(R.id.dots_animation)

        btnNext?.setOnClickListener { onNextClick() }
        btnSkip?.setOnClickListener { onSkipClick() }
        btnBack?.setOnClickListener { onBackPressed() }
    }

    private fun showStep(step: Int) {
        val fragment: Fragment
        val tag: String
        when (step) {
            PropertyTypeOnboardingFragment.PROPERTY_TYPE -> {
                fragment = viewModel.getPropertyTypeOnboardingFragment()
                tag = PropertyTypeOnboardingFragment.TAG
            }
            LocationOnboardingFragment.LOCATION -> {
                fragment = viewModel.getLocationOnboardingFragment()
                tag = LocationOnboardingFragment.TAG
            }
            else -> {
                fragment = viewModel.getPurposeOnboardingFragment()
                tag = PurposeOnboardingFragment.TAG
            }
        }
        // The location step writes the property count on the next button; the other steps show
        // the plain label.
        if (step != LocationOnboardingFragment.LOCATION) {
            btnNext?.text = getString(R.string.STR_NEXT)
            threeDots?.visibility = View.GONE
        }
        btnBack?.visibility = if (step > PurposeOnboardingFragment.PURPOSE) View.VISIBLE else View.INVISIBLE
        hideLimitErrorMessage()
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment, tag)
            .commit()
    }

    private fun currentStep(): Int = viewModel.currentFragment.value ?: PurposeOnboardingFragment.PURPOSE

    private fun currentStepFragment(): Fragment? = supportFragmentManager.findFragmentById(R.id.fragment_container)

    private fun onNextClick() {
        when (val fragment = currentStepFragment()) {
            is PurposeOnboardingFragment -> fragment.onNextButtonClick()
            is PropertyTypeOnboardingFragment -> fragment.onNextButtonClick()
            is LocationOnboardingFragment -> fragment.onNextButtonClick()
        }
        if (currentStep() < LocationOnboardingFragment.LOCATION) {
            viewModel.currentFragment.value = currentStep() + 1
        } else {
            finishOnboarding()
        }
    }

    private fun onSkipClick() {
        when (val fragment = currentStepFragment()) {
            is PurposeOnboardingFragment -> fragment.onSkipButtonClick()
            is PropertyTypeOnboardingFragment -> fragment.onSkipButtonClick()
            is LocationOnboardingFragment -> fragment.onSkipButtonClick()
        }
        finishOnboarding()
    }

    override fun onBackPressed() {
        if (currentStep() > PurposeOnboardingFragment.PURPOSE) {
            when (val fragment = currentStepFragment()) {
                is PropertyTypeOnboardingFragment -> fragment.onBackPress()
                is LocationOnboardingFragment -> fragment.onBackPress()
            }
            viewModel.currentFragment.value = currentStep() - 1
        } else {
            super.onBackPressed()
        }
    }

    private fun finishOnboarding() {
        viewModel.navigateToNextActivity(this, true)
        finish()
    }

    fun showLimitErrorMessage() {
        errorText?.visibility = View.VISIBLE
        errorImage?.visibility = View.VISIBLE
    }

    fun hideLimitErrorMessage() {
        errorText?.visibility = View.GONE
        errorImage?.visibility = View.GONE
    }

    override fun getLayoutRes(): Int = R.layout.activity_onboarding

    override fun getViewModel(): Class<FavouritesBrowseViewModel> = FavouritesBrowseViewModel::class.java

    override fun getFirebaseScreenName(): String = PageNamesEnum.PURPOSE.value
}
