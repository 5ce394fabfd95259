/*
 * Shows a bottom sheet dialog with a three-way toggle for rent, buy and off-plan that reads and
 * rewrites the search query held by the view model. At construction it inflates the layout, checks
 * and bolds the option that matches the query's purpose and completion status, and reports that
 * option's label through onTileSelected. When the user checks an option, the listener updates the
 * query and republishes it through the LiveData. It then notifies the callback to apply and
 * dismiss, zeroes the price range and closes the dialog.
 */
package com.talrinia.browselisting.listing.ui.bottomsheet

import android.content.Context
import android.graphics.Typeface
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

/**
 * The callback gets a label string once at construction, then the purpose's gaName and a dismiss
 * request after each user choice.
 */
class PurposeBottomSheet(
    context: Context,
    themeResId: Int,
    val viewModel: SearchResultsViewModelBase,
    private var purposeBottomSheetCallback: OnPurposeBottomSheetCallback,
) : BaseBottomSheetDialog(context, themeResId) {

    lateinit var binding: BottomSheetPurposeLayoutBinding

    /**
     * Read once from a boolean resource; when false the off-plan option is hidden and an off-plan
     * completion status never selects it.
     */
    private val isOffPlanPurposeEnabled: Boolean

    /**
     * Nullable because ResourcesCompat.getFont returns a nullable Typeface; loaded on the first
     * typeface change.
     */
    private val boldFont: Typeface? by lazy {
        ResourcesCompat.getFont(this.context, R.font.empg_bold)
    }

    private val regularFont: Typeface? by lazy {
        ResourcesCompat.getFont(this.context, R.font.empg_regular)
    }

    /**
     * Aliases the view model's LiveData, so initUI reads the same holder that the listener later
     * assigns to.
     */
    lateinit var propertySearchQueryModel: MutableLiveData<PropertySearchQueryModel>

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(this.context), R.layout.bottom_sheet_purpose_layout, null, false
        )

        // Must be set before initUI, which reads it to decide visibility and the initial
        // selection.
        isOffPlanPurposeEnabled = context.resources.getBoolean(R.bool.is_off_plan_purpose_enabled)

        setContentView(binding.root)
        // Assigned before initUI because initUI reads its value; reading a lateinit property
        // earlier throws UninitializedPropertyAccessException.
        propertySearchQueryModel = viewModel.propertySearchQueryModel
        initUI()
    }

    private fun initUI() {
        binding.layoutToggle.rbFirst.text = context.getString(R.string.STR_RENT)
        binding.layoutToggle.rbSecond.text = context.getString(R.string.STR_BUY)
        binding.layoutToggle.rbThird.text = context.getString(R.string.STR_OFF_PLAN)

        binding.layoutToggle.rbThird.visibility =
            if (isOffPlanPurposeEnabled) View.VISIBLE else View.GONE

        /*====Assign purpose====*/
        if (PurposeEnum.for_sale.slug.equals(propertySearchQueryModel.value?.purpose?.slug, true)) {

            // Off-plan is stored as the for_sale purpose plus an OFF_PLAN completion status, so a
            // sale query picks the third option only with both and the flag on.
            if (isOffPlanPurposeEnabled &&
                (propertySearchQueryModel.value?.completionStatus == CompletionStatusEnum.OFF_PLAN.value)
            ) {
                binding.layoutToggle.rbFirst.isChecked = false
                binding.layoutToggle.rbSecond.isChecked = false
                binding.layoutToggle.rbThird.isChecked = true
                purposeBottomSheetCallback.onTileSelected(context.getString(R.string.STR_OFF_PLAN))
                selectOffplanState()
            } else {
                binding.layoutToggle.rbFirst.isChecked = false
                binding.layoutToggle.rbSecond.isChecked = true
                binding.layoutToggle.rbThird.isChecked = false

                if (isOffPlanPurposeEnabled && (propertySearchQueryModel.value?.completionStatus == CompletionStatusEnum.OFF_PLAN.value)) {
                    propertySearchQueryModel.value?.completionStatus =
                        CompletionStatusEnum.ALL.value
                }

                purposeBottomSheetCallback.onTileSelected(context.getString(R.string.STR_BUY))
                selectResidentialState()
            }
        } else {
            // Any purpose other than for_sale falls here, including a null query or purpose, since
            // equals with ignoreCase returns false against null.
            binding.layoutToggle.rbFirst.isChecked = true
            binding.layoutToggle.rbSecond.isChecked = false
            binding.layoutToggle.rbThird.isChecked = false
            purposeBottomSheetCallback.onTileSelected(context.getString(R.string.STR_RENT))
            selectRentalState()
        }

        /********************************
         * Listener For Purpose Changed
         * *******************************/
        binding.layoutToggle.rgToggleStatus.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {

                // The listener is registered only after the initial checks above, so those checks
                // do not write to the query or dismiss the dialog.
                binding.layoutToggle.rbFirst.id -> {
                    selectRentalState()
                    binding.layoutToggle.rbFirst.isChecked = true
                    binding.layoutToggle.rbSecond.isChecked = false
                    binding.layoutToggle.rbThird.isChecked = false
                    viewModel.getPropertySearchQueryModel()?.purpose = PurposeEnum.to_rent.value

                    // The query is edited first and then assigned back to the LiveData so its
                    // observers are notified.
                    viewModel.propertySearchQueryModel.value = viewModel.getPropertySearchQueryModel()

                    purposeBottomSheetCallback.onApplyBtnClicked(PurposeEnum.to_rent.value.gaName)
                    purposeBottomSheetCallback.onDismissDialog()
                    // Runs after the LiveData assignment and callbacks, and no assignment follows,
                    // so the zeroed prices are not republished here.
                    resetPriceOnPurposeChange()
                }

                binding.layoutToggle.rbSecond.id -> {
                    selectResidentialState()
                    binding.layoutToggle.rbFirst.isChecked = false
                    binding.layoutToggle.rbSecond.isChecked = true
                    binding.layoutToggle.rbThird.isChecked = false
                    viewModel.getPropertySearchQueryModel()?.purpose = PurposeEnum.for_sale.value

                    if (isOffPlanPurposeEnabled) {
                        // Switching to buy clears an earlier off-plan completion status; skipped
                        // when the off-plan option is disabled.
                        viewModel.resetCompletionStatusIfOffPlan()
                    }

                    viewModel.propertySearchQueryModel.value = viewModel.getPropertySearchQueryModel()

                    purposeBottomSheetCallback.onApplyBtnClicked(PurposeEnum.for_sale.value.gaName)
                    purposeBottomSheetCallback.onDismissDialog()

                   resetPriceOnPurposeChange()
                }

                binding.layoutToggle.rbThird.id -> {
                    selectOffplanState()
                    binding.layoutToggle.rbSecond.isChecked = false
                    binding.layoutToggle.rbFirst.isChecked = false
                    binding.layoutToggle.rbThird.isChecked = true
                    // Off-plan shares the for_sale purpose and gaName with buy and differs only by
                    // completionStatus.
                    viewModel.getPropertySearchQueryModel()?.purpose = PurposeEnum.for_sale.value
                    viewModel.getPropertySearchQueryModel()?.completionStatus =
                        CompletionStatusEnum.OFF_PLAN.value

                    viewModel.propertySearchQueryModel.value = viewModel.getPropertySearchQueryModel()

                    purposeBottomSheetCallback.onApplyBtnClicked(PurposeEnum.for_sale.value.gaName)
                    purposeBottomSheetCallback.onDismissDialog()

                   resetPriceOnPurposeChange()
                }
            }
            // Runs for any checked id, including one that matches no branch.
            dismiss()
        }

    }

    /**
     * Sets both bounds to 0 on the model; for example a 50000 to 100000 range becomes 0 to 0. A
     * null model is left as it is through the safe calls.
     */
    private fun resetPriceOnPurposeChange() {
        val propertySearchQueryModel = viewModel.getPropertySearchQueryModel()
        propertySearchQueryModel?.priceMax = 0L
        propertySearchQueryModel?.priceMin = 0L
    }

    /**
     * Each of these three helpers changes only typefaces, making one option bold and the other two
     * regular; the checked states are set separately.
     */
    private fun selectOffplanState() {
        binding.layoutToggle.rbFirst.typeface = regularFont
        binding.layoutToggle.rbSecond.typeface = regularFont
        binding.layoutToggle.rbThird.typeface = boldFont
    }

    private fun selectRentalState() {
        binding.layoutToggle.rbFirst.typeface = boldFont
        binding.layoutToggle.rbSecond.typeface = regularFont
        binding.layoutToggle.rbThird.typeface = regularFont
    }

    private fun selectResidentialState() {
        binding.layoutToggle.rbFirst.typeface = regularFont
        binding.layoutToggle.rbSecond.typeface = boldFont
        binding.layoutToggle.rbThird.typeface = regularFont
    }


}
