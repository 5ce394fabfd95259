/*
 * Shows a bottom sheet with up to four purpose toggles (buy, rent, off-plan and daily rental) and
 * applies the chosen one to the view model's search query. On construction it inflates the layout,
 * takes the view model's query LiveData, checks the button that matches the current purpose and
 * reports that tile through onTileSelected, all before a listener exists. A later check change
 * writes the purpose and related fields into the view model's query model, assigns it back to the
 * LiveData, notifies the callback, sets min and max price to "0" and dismisses the sheet. Four
 * typeface helpers make the chosen button bold and the other three regular.
 */
package com.talrinia.browselisting.listing.ui.bottomsheet

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData

import com.talrinia.browselisting.R
import com.talrinia.browselisting.databinding.BottomSheetPurposeLayoutBinding
import com.talrinia.browselisting.listing.interfaces.OnPurposeBottomSheetCallback
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase
import com.talrinia.common.enums.CompletionStatusEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.ui.dialog.BaseBottomSheetDialog
import com.talrinia.common.util.Configuration

/**
 * The callback receives the initial tile label, then an apply notification with the purpose's
 * gaName and a dismiss notification on every recognised toggle change.
 */
class PurposeBottomSheetRev1(
    context: Context, themeResId: Int,
    val viewModel: SearchResultsViewModelBase,
    private val purposeBottomSheetCallback: OnPurposeBottomSheetCallback
) : BaseBottomSheetDialog(context, themeResId) {
    /**
     * Inflated with no parent and attachToRoot false. It is declared before the init block, so it
     * already exists when init passes its root to setContentView.
     */
    var binding: BottomSheetPurposeLayoutBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(getContext()),
            R.layout.bottom_sheet_purpose_layout,
            null,
            false
        )

    /**
     * Holds the view model's LiveData itself, not a copy of its value. It is assigned in init, and
     * initUI reads its current value to pick the starting button.
     */
    var propertySearchQueryModel: MutableLiveData<PropertySearchQueryModel>
    /**
     * When a flag is false, its button is GONE. The off-plan flag also gates the initial off-plan
     * selection and the resetCompletionStatusIfOffPlan call.
     */
    private val isOffPlanPurposeEnabled = context.resources.getBoolean(R.bool.is_off_plan_purpose_enabled)
    private val isDailyRentPurposeEnabled = context.resources.getBoolean(R.bool.is_daily_rentals_enabled)

    /**
     * Lazy, so each font is loaded on the first typeface helper call and then shared by all four
     * helpers.
     */
    private val boldFont by lazy {
        ResourcesCompat.getFont(getContext(), R.font.empg_bold)
    }
    private val regularFont by lazy {
        ResourcesCompat.getFont(getContext(), R.font.empg_regular)
    }

    /**
     * The assignment must come before initUI, which reads propertySearchQueryModel.value straight
     * away.
     */
    init {
        setContentView(binding.root)
        propertySearchQueryModel = viewModel.propertySearchQueryModel
        initUI()
    }

    private fun initUI() {
        binding.layoutToggle.apply {
            rbFirst.text = context.getString(R.string.STR_BUY)
            rbSecond.text = context.getString(R.string.STR_RENT)
            rbThird.text = context.getString(R.string.STR_OFF_PLAN)
            rbFourth.text = context.getString(R.string.STR_DAILY_RENTAL)
            rbThird.visibility = if(isOffPlanPurposeEnabled) View.VISIBLE else View.GONE
            rbFourth.visibility = if(isDailyRentPurposeEnabled) View.VISIBLE else View.GONE
        }

        // Slugs are compared ignoring case. A null query or purpose gives a null slug, so this
        // test and the daily rent test both fail and the rent branch is used.
        if (PurposeEnum.for_sale.slug.equals(propertySearchQueryModel.value?.purpose?.slug, true)) {
            // Off-plan is stored as the for_sale purpose plus an OFF_PLAN completion status, so
            // both must match. For example, a for_sale query with completionStatus OFF_PLAN checks
            // the third button when the flag is true, but shows Buy when the flag is false.
            if (isOffPlanPurposeEnabled && propertySearchQueryModel.value?.completionStatus == CompletionStatusEnum.OFF_PLAN.value) {
                binding.layoutToggle.rbFirst.isChecked = false
                binding.layoutToggle.rbSecond.isChecked = false
                binding.layoutToggle.rbThird.isChecked = true
                binding.layoutToggle.rbFourth.isChecked = false
                purposeBottomSheetCallback.onTileSelected(context.getString(R.string.STR_OFF_PLAN))
                selectOffPlanState()
            }else {
                binding.layoutToggle.rbFirst.isChecked = true
                binding.layoutToggle.rbSecond.isChecked = false
                binding.layoutToggle.rbThird.isChecked = false
                binding.layoutToggle.rbFourth.isChecked = false
                if (isOffPlanPurposeEnabled && propertySearchQueryModel.value?.completionStatus == CompletionStatusEnum.OFF_PLAN.value) {
                    propertySearchQueryModel.value?.completionStatus = CompletionStatusEnum.ALL.value
                }
                purposeBottomSheetCallback.onTileSelected(context.getString(R.string.STR_BUY))
                selectBuyState()
            }
        }else if (PurposeEnum.daily_rent.slug.equals(propertySearchQueryModel.value?.purpose?.slug, true)) {
            binding.layoutToggle.rbFirst.isChecked = false
            binding.layoutToggle.rbSecond.isChecked = false
            binding.layoutToggle.rbThird.isChecked = false
            binding.layoutToggle.rbFourth.isChecked = true
            purposeBottomSheetCallback.onTileSelected(context.getString(R.string.STR_DAILY_RENTAL))
        }else {
            binding.layoutToggle.rbFirst.isChecked = false
            binding.layoutToggle.rbSecond.isChecked = true
            binding.layoutToggle.rbThird.isChecked = false
            binding.layoutToggle.rbFourth.isChecked = false
            purposeBottomSheetCallback.onTileSelected(context.getString(R.string.STR_RENT))
            selectRentalState()
        }

        // The listener is attached only after the initial checks. Those programmatic checks
        // therefore never write to the query, reset prices or dismiss the sheet.
        binding.layoutToggle.rgToggleStatus.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == binding.layoutToggle.rbFirst.id) {
                selectBuyState()
                binding.layoutToggle.rbFirst.isChecked = true
                binding.layoutToggle.rbSecond.isChecked = false
                binding.layoutToggle.rbThird.isChecked = false
                binding.layoutToggle.rbFourth.isChecked = false
                // Buy writes the for_sale purpose. The LiveData assignment a few lines below is
                // what notifies observers of the change.
                viewModel.getPropertySearchQueryModel()?.purpose = PurposeEnum.for_sale.value
                if(isOffPlanPurposeEnabled){
                    viewModel.resetCompletionStatusIfOffPlan()
                }
                viewModel.propertySearchQueryModel.value = viewModel.getPropertySearchQueryModel()
                purposeBottomSheetCallback.onApplyBtnClicked(
                    PurposeEnum.for_sale.value.gaName
                )
                purposeBottomSheetCallback.onDismissDialog()
                resetPriceOnPurposeChange()
            } else if (checkedId == binding.layoutToggle.rbSecond.id) {
                selectRentalState()
                binding.layoutToggle.rbFirst.isChecked = false
                binding.layoutToggle.rbSecond.isChecked = true
                binding.layoutToggle.rbThird.isChecked = false
                binding.layoutToggle.rbFourth.isChecked = false
                viewModel.getPropertySearchQueryModel()?.purpose = PurposeEnum.to_rent.value
                // Switching to rent replaces a DEVELOPER_FIRST sort with POPULARITY. The buy and
                // off-plan branches leave the sort unchanged.
                if (viewModel.getPropertySearchQueryModel()?.sort == Configuration.DEVELOPER_FIRST)
                {
                    viewModel.getPropertySearchQueryModel()?.sort = Configuration.POPULARITY
                }
                viewModel.propertySearchQueryModel.value = viewModel.getPropertySearchQueryModel()
                purposeBottomSheetCallback.onApplyBtnClicked(
                    PurposeEnum.to_rent.value.gaName
                )
                purposeBottomSheetCallback.onDismissDialog()
                resetPriceOnPurposeChange()
            } else if (checkedId == binding.layoutToggle.rbThird.id) {
                selectOffPlanState()
                binding.layoutToggle.rbSecond.isChecked = false
                binding.layoutToggle.rbFirst.isChecked = false
                binding.layoutToggle.rbThird.isChecked = true
                binding.layoutToggle.rbFourth.isChecked = false
                // Off-plan reuses the for_sale purpose and sends the for_sale gaName, so it
                // differs from Buy only in the completion status it sets.
                viewModel.getPropertySearchQueryModel()?.purpose = PurposeEnum.for_sale.value
                viewModel.getPropertySearchQueryModel()?.completionStatus = CompletionStatusEnum.OFF_PLAN.value
                viewModel.propertySearchQueryModel.value = viewModel.getPropertySearchQueryModel()
                purposeBottomSheetCallback.onApplyBtnClicked(
                    PurposeEnum.for_sale.value.gaName
                )
                purposeBottomSheetCallback.onDismissDialog()
                resetPriceOnPurposeChange()
            } else if (checkedId == binding.layoutToggle.rbFourth.id) {
                selectDailyRentalState()
                binding.layoutToggle.rbSecond.isChecked = false
                binding.layoutToggle.rbFirst.isChecked = false
                binding.layoutToggle.rbThird.isChecked = false
                binding.layoutToggle.rbFourth.isChecked = true
                // The purpose is written and the LiveData assigned only when the query model is
                // non-null. The other branches assign the LiveData even when it is null.
                viewModel.getPropertySearchQueryModel()?.let { queryModel ->
                    queryModel.purpose = PurposeEnum.daily_rent.value
                    viewModel.propertySearchQueryModel.value = queryModel
                }
                purposeBottomSheetCallback.onApplyBtnClicked(
                    PurposeEnum.daily_rent.value.gaName
                )
                purposeBottomSheetCallback.onDismissDialog()
                resetPriceOnPurposeChange()
            }
            // Runs after any check change, including an id that matches none of the four buttons.
            dismiss()
        }
    }

    /**
     * Called after the LiveData assignment and the callbacks, so the prices are cleared only after
     * observers have been notified. A null query model is skipped.
     */
    private fun resetPriceOnPurposeChange(){
        val queryModel = viewModel.getPropertySearchQueryModel()
        queryModel?.setPriceMax("0")
        queryModel?.setPriceMin("0")
    }

    /**
     * Each of the four helpers sets its own button bold and lists the remaining three for regular,
     * so exactly one button is bold after any helper runs.
     */
    private fun selectBuyState() {
        binding.layoutToggle.apply {
            rbFirst.apply {
                typeface = boldFont
            }
            listOf(rbSecond, rbThird, rbFourth).forEach { it.typeface = regularFont }
        }
    }

    private fun selectDailyRentalState() {
        binding.layoutToggle.apply {
            rbFourth.apply {
                typeface = boldFont
            }
            listOf(rbFirst, rbSecond, rbThird).forEach { it.typeface = regularFont }
        }
    }

    private fun selectOffPlanState() {
        binding.layoutToggle.apply {
            rbThird.apply {
                typeface = boldFont
            }
            listOf(rbFirst, rbSecond, rbFourth).forEach { it.typeface = regularFont }
        }
    }

    private fun selectRentalState() {
        binding.layoutToggle.apply {
            rbSecond.apply {
                typeface = boldFont
            }
            listOf(rbFirst, rbThird, rbFourth).forEach { it.typeface = regularFont }
        }
    }
}
