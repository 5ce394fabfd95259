/*
 * Handles taps on a project detail section by opening the matching bottom sheet or image slider,
 * then logging an interaction event with that section's analytics value. Amenities, master plans
 * and payment plans are read from the view model's project detail live data cast to ApiSuccess, so
 * those handlers need a successful response to be loaded already. Available units come from a
 * view-model helper instead.
 */
package com.ixrotor.main.browselisting.ui

import androidx.core.os.bundleOf
import com.ixrotor.main.analytics.enums.AnalyticsEventParam
import com.ixrotor.main.browselisting.ui.bottomsheets.FeatureAmenitiesBottomSheet
import com.ixrotor.main.projects.ui.AvailableUnitsBottomSheet
import com.ixrotor.main.projects.ui.PaymentPlanBottomSheet
import com.talrinia.browselisting.model.ProjectDetailResponse
import com.talrinia.common.model.ApiSuccess
import projectcallbacks.ProjectDetailsCallback

class ProjectDetailActionsListener (
    private val fragment: ProjectsSearchResultFragment
) : ProjectDetailsCallback {
    override fun openAmenitiesBottomSheet() {
        val modalBottomSheet =
            FeatureAmenitiesBottomSheet()
        val amenities = ((fragment.viewModel.projectDetailsLiveData.value) as ApiSuccess<ProjectDetailResponse>).data.amenities
        val arguments = bundleOf("amenities" to amenities)
        modalBottomSheet.arguments = arguments
        // The child fragment manager ties the sheet to this fragment's lifecycle.
        modalBottomSheet.show(
            fragment.childFragmentManager,
            "FeatureAmenitiesBottomSheet"
        )
        fragment.viewModel.logProjectDetailInteractionEvent(AnalyticsEventParam.AMENITIES.value)
    }

    override fun openAvailableUnits() {
        val modalBottomSheet = AvailableUnitsBottomSheet()
        // Needs an attached fragment, because requireContext throws when there is no context.
        val availableUnits = fragment.viewModel.getAvailableUnitsUIList(fragment.requireContext())
        val arguments = bundleOf("available_units" to availableUnits)
        modalBottomSheet.arguments = arguments
        // Unlike the other sheets, this one is shown through the parent fragment manager.
        modalBottomSheet.show(fragment.parentFragmentManager, "AvailableUnits")
        fragment.viewModel.logProjectDetailInteractionEvent(AnalyticsEventParam.AVAILABLE_UNITS.value)
    }

    override fun openMasterPlans() {
        val masterPlans = ((fragment.viewModel.projectDetailsLiveData.value) as ApiSuccess<ProjectDetailResponse>).data.masterPlans
        val list: MutableList<String?> = ArrayList()
        // Each master plan is reduced to its id as a string, so two plans give a two-entry list
        // for the slider.
        for (mapPlan in masterPlans) {
            list.add(mapPlan.id.toString())
        }
        fragment.openImageSliderWithCustomTitle(list)
        fragment.viewModel.logProjectDetailInteractionEvent(AnalyticsEventParam.MASTER_PLAN.value)
    }

    override fun openPaymentPlansBottomSheet() {
        val modalBottomFragment = PaymentPlanBottomSheet()
        val paymentPlans = (fragment.viewModel.projectDetailsLiveData.value as ApiSuccess<ProjectDetailResponse>).data.paymentPlans
        val arguments = bundleOf("payment_plans" to paymentPlans)
        modalBottomFragment.arguments = arguments
        modalBottomFragment.show(
            fragment.childFragmentManager,
            "PaymentPlans"
        )
        fragment.viewModel.logProjectDetailInteractionEvent(AnalyticsEventParam.PAYMENT_PLAN.value)
    }

}
