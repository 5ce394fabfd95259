/*
 * Onboarding step where the user picks a property purpose from a radio group: buy, rent, off-plan,
 * daily rental or post listing. A checked button restyles every button so only it uses the
 * selected text appearance, writes a purpose and completion status into the view model's
 * propertySearchQueryModel, and logs a select event. initUI, called from onViewCreated, must run
 * before anything reads the lateinit views. The view model is declared as
 * FavouritesBrowseViewModel but cast to OnboardingViewModel for logging, so any other runtime type
 * makes those calls throw ClassCastException.
 */
package com.ixrotor.main.views.fragments

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.databinding.ViewDataBinding
import com.bayut.bayuteg.R
import com.ixrotor.main.viewmodels.OnboardingViewModel
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.enums.CompletionStatusEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.enums.analytics.PageNamesEnum
import locations.viewmodels.FavouritesBrowseViewModel

/**
 * Dealing with Business Purpose UI
 * [selectRentalState] related to rent
 * [selectBuyState] related to buy
 * [selectOffPlanState] related to off plan
 * [selectPostListingState] related to post listings
 * [updateRadioButtonState] update state of all radio buttons
 */
open class PurposeOnboardingFragment : BaseFragment<FavouritesBrowseViewModel, ViewDataBinding>() {

    /**
     * These lateinit views are assigned in initUI.
     */
    lateinit var purposeRadioGroup: RadioGroup
    lateinit var rbBuy: AppCompatRadioButton
    lateinit var rbRent: AppCompatRadioButton
    lateinit var rbOffplan: AppCompatRadioButton
    /**
     * Nullable because the layout may lack these ids; every use goes through a safe call.
     */
    private var rbDailyRental: AppCompatRadioButton? = null
    private var rbPostListing: AppCompatRadioButton? = null

    private fun selectBuyState() {

        updateRadioButtonState(
            R.style.toggle_selected_state,
            R.style.toggle_unselected_state,
            R.style.toggle_unselected_state,
            R.style.toggle_unselected_state,
            R.style.toggle_unselected_state
        )
    }

    private fun selectRentalState() {

        updateRadioButtonState(
            R.style.toggle_unselected_state,
            R.style.toggle_selected_state,
            R.style.toggle_unselected_state,
            R.style.toggle_unselected_state,
            R.style.toggle_unselected_state
        )
    }

    private fun selectDailyRentalState() {

        updateRadioButtonState(
            R.style.toggle_unselected_state,
            R.style.toggle_unselected_state,
            R.style.toggle_unselected_state,
            R.style.toggle_selected_state,
            R.style.toggle_unselected_state
        )
    }

    private fun selectOffPlanState() {

        updateRadioButtonState(
            R.style.toggle_unselected_state,
            R.style.toggle_unselected_state,
            R.style.toggle_selected_state,
            R.style.toggle_unselected_state,
            R.style.toggle_unselected_state
        )
    }

    private fun selectPostListingState() {

        updateRadioButtonState(
            R.style.toggle_unselected_state,
            R.style.toggle_unselected_state,
            R.style.toggle_unselected_state,
            R.style.toggle_unselected_state,
            R.style.toggle_selected_state
        )
    }

    /**
     * Parameters are positional: buy, rent, off-plan, daily rental, post listing. For example,
     * selectOffPlanState puts toggle_selected_state in the third slot, so only rbOffplan gets it.
     */
    private fun updateRadioButtonState(
        buttonState: Int,
        buttonState1: Int,
        buttonState2: Int,
        buttonState3: Int,
        buttonState4: Int,
    ) {

        rbBuy.setTextAppearance(context, buttonState)
        rbRent.setTextAppearance(context, buttonState1)
        rbOffplan.setTextAppearance(context, buttonState2)
        // A missing button is skipped by the safe call.
        rbDailyRental?.setTextAppearance(context, buttonState3)
        rbPostListing?.setTextAppearance(context, buttonState4)
    }

    fun initUI(view: View) {

        rbBuy = view.findViewById(R.id.buy_rb)
        rbRent = view.findViewById(R.id.rent_rb)
        rbOffplan = view.findViewById(R.id.offplan_rb)
        // The off-plan button shows only when the boolean resource is true; otherwise it is GONE
        // and takes no space.
        rbOffplan.visibility =
            if (rbOffplan.resources.getBoolean(com.talrinia.pm.R.bool.is_off_plan_purpose_enabled)) View.VISIBLE else View.GONE
        rbDailyRental = view.findViewById(R.id.daily_rental_rb)
        rbDailyRental?.apply {
            visibility =
                if (resources.getBoolean(com.talrinia.login.R.bool.is_daily_rentals_enabled)) View.VISIBLE else View.GONE
        }
        rbPostListing = view.findViewById(R.id.post_listing_rb)
        purposeRadioGroup = view.findViewById(R.id.rg_toggle_status)

        // Fires on every check change, including the programmatic check further down.
        purposeRadioGroup.setOnCheckedChangeListener { _: RadioGroup, checkedId: Int ->

            when (checkedId) {
                R.id.buy_rb -> {
                    selectBuyState()
                    viewModel.propertySearchQueryModel.purpose = PurposeEnum.for_sale.value
                    viewModel.propertySearchQueryModel.completionStatus = CompletionStatusEnum.ALL.value
                }
                R.id.rent_rb -> {
                    selectRentalState()
                    viewModel.propertySearchQueryModel.purpose = PurposeEnum.to_rent.value
                    // Rent clears completion status to an empty string, unlike the other branches,
                    // which set ALL or OFF_PLAN.
                    viewModel.propertySearchQueryModel.completionStatus =""
                }
                // Off-plan keeps the for_sale purpose and differs from buy only in completion
                // status.
                R.id.offplan_rb -> {
                    selectOffPlanState()
                    viewModel.propertySearchQueryModel.purpose = PurposeEnum.for_sale.value
                    viewModel.propertySearchQueryModel.completionStatus = CompletionStatusEnum.OFF_PLAN.value
                }
                R.id.daily_rental_rb -> {
                    selectDailyRentalState()
                    viewModel.propertySearchQueryModel.purpose = PurposeEnum.daily_rent.value
                    viewModel.propertySearchQueryModel.completionStatus =CompletionStatusEnum.ALL.value
                }
                R.id.post_listing_rb -> {
                    // Writes the same query values as buy; only the styling differs.
                    selectPostListingState()
                    viewModel.propertySearchQueryModel.purpose = PurposeEnum.for_sale.value
                    viewModel.propertySearchQueryModel.completionStatus =CompletionStatusEnum.ALL.value
                }
            }
            (viewModel as OnboardingViewModel).logSelectItemEvent(
                pageNo = PURPOSE.toString(),
                pageType = PageNamesEnum.PURPOSE.value,
                propertySearchQueryModel = viewModel.propertySearchQueryModel,
                value = viewModel.propertySearchQueryModel.purpose.gaName
            )
        }

        // The listener is installed above, so this check() also writes the default purpose and
        // logs a select event. With both flags true, buy is checked, giving purpose for_sale and
        // completion status ALL.
        if (resources.getBoolean(R.bool.select_default_onboarding_radio_button)) {
            purposeRadioGroup.check(
                if (resources.getBoolean(com.talrinia.pm.R.bool.IS_PURPOSE_BUY_DEFAULT)) R.id.buy_rb else R.id.rent_rb
            )
        }
    }

    /**
     * Passes "1" as the page number, the same value as PURPOSE.
     */
    open fun onNextButtonClick() {
        (viewModel as OnboardingViewModel).logNextClickEvent(
            "1",
            PageNamesEnum.PURPOSE.value,
            viewModel.propertySearchQueryModel,
            viewModel.propertySearchQueryModel.purpose.gaName
        )
    }

    open fun onSkipButtonClick() {
        // Copies mSelectedPropertyTypeParentId into the query before the skip event is logged.
        viewModel.propertySearchQueryModel.typeParentId = viewModel.mSelectedPropertyTypeParentId
        (viewModel as OnboardingViewModel).logSkipClickEvent(
            "1",
            PageNamesEnum.PURPOSE.value,
            viewModel.propertySearchQueryModel,
            viewModel.propertySearchQueryModel.purpose.gaName
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI(view)
        // Runs after initUI, so a default selection's select event is logged before this open
        // event.
        viewModel.logOnboardingScreensOpenEvent(
            pageNo = PURPOSE.toString(),
            pageType = PageNamesEnum.PURPOSE.value,
            propertySearchQueryModel = viewModel.propertySearchQueryModel
        )
    }

    override fun isToUseActivityContext() = true

    override fun getViewModel(): Class<FavouritesBrowseViewModel> = FavouritesBrowseViewModel::class.java

    override fun getLayoutRes(): Int = R.layout.fragment_purpose_onboarding

    companion object {

        const val TAG = "purpose_onboarding"

        /**
         * Page number of this step, sent as the string "1" with select and open events.
         */
        const val PURPOSE = 1
    }
}
