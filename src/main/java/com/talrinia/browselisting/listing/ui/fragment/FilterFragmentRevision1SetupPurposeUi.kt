/*
 * After a suspending delay, applies the checked purpose option to the shared query model in
 * viewModel.propertySearchQueryModel and then brings the filter views in line with it. The checked
 * ID picks one of three paths: "buy", "offplan", or any other ID, which is treated as a rental.
 * Each path sets completion status and purpose, redraws price and area tiles when updateAreaValues
 * returns true, and resets prices when resetPriceOnPurposeChange returns true. After the branch,
 * the shared tail sets view visibility and reloads property types. Every access to the query model
 * uses !!, so its value must be non-null when this runs.
 */
package com.talrinia.browselisting.listing.ui.fragment

import android.view.View
import android.widget.RadioButton
import com.talrinia.common.enums.CompletionStatusEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.util.Configuration
import kotlinx.coroutines.delay

/** Applies the checked purpose to the search query and the filter views once the animation delay has passed. */
internal suspend fun FilterFragmentRevision1<*>.setupPurposeUiAfterDelay(
    animationDelay: Long,
    checkedID: String,
    radioButton: RadioButton,
    dailyRentStr: String,
    isDailyRentalEnabled: Boolean,
    isDailyRentalSelected: Boolean
) {
    // The updates happen only after the delay resumes, so cancelling the calling coroutine during
    // the wait skips all of them.
    delay(animationDelay)
    when {
        checkedID == "buy" -> {
            viewModel.setInterceptionsOnBoarding()
            // Buy fills in ALL only when no completion status is set, so an earlier choice is
            // kept; off-plan always overwrites it.
            if (viewModel.propertySearchQueryModel.value!!.completionStatus.isNullOrEmpty())
                viewModel.propertySearchQueryModel.value!!.setCompletionStatus(CompletionStatusEnum.ALL.value)
            viewModel.propertySearchQueryModel.value!!.setPurpose(PurposeEnum.for_sale.value)
            if (viewModel.updateAreaValues()) {
                setPriceSliderAndAreaTiles()
            }
            // The fetch, the query job update and the click log run only when the button reports a
            // pressed state, so checking it from code without a press skips them.
            if (radioButton.isPressed) {
                viewModel.fetchPriceAggregateAlgolia(context)
                viewModel.updatePostPropertySearchQueryModelJob()
                // Buy and off-plan both log for_sale, so the log does not tell these two paths
                // apart.
                viewModel.logClickFilterEvent(PurposeEnum.for_sale.value)
            }
            completionStatusSelectionView?.setCompletionStatusData(viewModel.completionStatusList)
            if (viewModel.resetPriceOnPurposeChange()) {
                setPriceSliderValue()
                priceSelectionView?.resetPriceValues()
            }
        }
        // Off-plan also sets purpose for_sale; it differs from buy only in its completion status
        // and in skipping setInterceptionsOnBoarding.
        checkedID == "offplan" -> {
            viewModel.propertySearchQueryModel.value!!.setCompletionStatus(CompletionStatusEnum.OFF_PLAN.value)
            viewModel.propertySearchQueryModel.value!!.setPurpose(PurposeEnum.for_sale.value)
            if (viewModel.updateAreaValues()) {
                setPriceSliderAndAreaTiles()
            }
            if (radioButton.isPressed) {
                viewModel.fetchPriceAggregateAlgolia(context)
                viewModel.updatePostPropertySearchQueryModelJob()
                viewModel.logClickFilterEvent(PurposeEnum.for_sale.value)
            }
            completionStatusSelectionView?.setCompletionStatusData(viewModel.completionStatusList)
            if (viewModel.resetPriceOnPurposeChange()) {
                setPriceSliderValue()
                priceSelectionView?.resetPriceValues()
            }
        }
        else -> {
            // READY is set only when the ID equals dailyRentStr and daily rental is enabled. For
            // example, "rent" with daily rental disabled clears the status to null.
            viewModel.propertySearchQueryModel.value!!.setCompletionStatus(
                if (checkedID == dailyRentStr && isDailyRentalEnabled
                ) CompletionStatusEnum.READY.value else null
            )
            viewModel.propertySearchQueryModel.value!!.setPurpose(getPurposeFromID(checkedID))
            // A DEVELOPER_FIRST sort is switched to POPULARITY only on the rental path.
            if (viewModel.propertySearchQueryModel.value!!.sort == Configuration.DEVELOPER_FIRST) {
                viewModel.propertySearchQueryModel.value!!.setSort(Configuration.POPULARITY)
            }
            if (viewModel.updateAreaValues()) {
                setPriceSliderAndAreaTiles()
            }
            if (radioButton.isPressed) {
                viewModel.fetchPriceAggregateAlgolia(context)
                viewModel.updatePostPropertySearchQueryModelJob()
                viewModel.logClickFilterEvent(PurposeEnum.to_rent.value)
            }
            // Rental paths refresh the frequency view instead of the completion status view.
            frequencySelectionView?.selectedFrequency(
                viewModel.getSelectedFrequencyId(), viewModel.getFrequencyList()
            )
            if (viewModel.resetPriceOnPurposeChange()) {
                setPriceSliderValue()
                priceSelectionView?.resetPriceValues()
            }
        }
    }
    // This runs after the branch, so it reflects the sort and purpose that were just written.
    developerFirstSelectionView?.visibility =
        if (viewModel.shouldShowDeveloperFirstSort()) View.VISIBLE else View.GONE
    // Furnishing is shown only for the literal "rent" ID, and only when fromScreen is not the map
    // fragment's canonical name.
    furnishingStatusSelectionView?.visibility =
        if (checkedID == "rent" && fromScreen != MapBaseSearchFragment::class.java.canonicalName)
            View.VISIBLE else View.GONE
    toggleOffPlanFilters()
    // Daily rental types are used only when both flags are true; otherwise types are looked up by
    // the query's typeParentId.
    if (isDailyRentalSelected && isDailyRentalEnabled) {
        updatePropTypeAdapter(viewModel.getDailyRentalPropertyTypes())
    } else {
        viewModel.propertySearchQueryModel.value!!.let { searchQueryModel ->
            getPropertyTypeById(searchQueryModel.typeParentId)
        }
    }
}
