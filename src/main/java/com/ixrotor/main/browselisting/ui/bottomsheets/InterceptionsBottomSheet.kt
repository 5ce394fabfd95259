/*
 * Presents a bottom sheet that cannot be dismissed and asks the user to choose a property category
 * during a search, recording the choice in ListingSearchViewModel. onCreate stores the
 * interception variant taken from the arguments. The dialog opens expanded and blocks dragging,
 * outside touches and the back key, so the only way out is a selection. The selection callback
 * logs the choice, derives the experiment group from the variant, sets the flow type, applies the
 * category's effect and then dismisses. The new-projects choice also pushes a page-view event
 * through a fragment-scoped MainViewModel.
 */
package com.ixrotor.main.browselisting.ui.bottomsheets

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import com.bayut.bayuteg.R
import com.ixrotor.main.analytics.enums.AnalyticsEventParam
import com.ixrotor.main.base.MainViewModel
import com.ixrotor.main.enums.PropertyCategory
import com.ixrotor.main.utils.AnalyticsBundles
import com.ixrotor.main.viewmodels.ListingSearchViewModel
import com.talrinia.browselisting.listing.ui.activity.FilterSearchActivityRevision1
import com.talrinia.browselisting.listing.ui.fragment.FilterSearchBaseFragment
import com.talrinia.common.base.BaseBottomSheetFragment
import com.talrinia.common.enums.CompletionStatusEnum
import com.talrinia.common.enums.FirebaseEventsEnums
import com.talrinia.common.enums.FlowTypeEnum
import com.talrinia.common.enums.analytics.FcmEventsEnums
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.util.Configuration
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

open class InterceptionsBottomSheet: BaseBottomSheetFragment<ListingSearchViewModel, ViewDataBinding>() {
    companion object {
        const val INTERCEPTION_VARIANT = "interception_variant"
        const val TAG = "InterceptionsBottomSheet"

        /**
         * The returned instance has no arguments, so onCreate passes null as the variant unless
         * the caller sets arguments first.
         */
        fun getInstance(): InterceptionsBottomSheet {
            return InterceptionsBottomSheet()
        }
    }

    /**
     * Invoked only for the all-properties choice, just before that branch dismisses.
     */
    var dismissListener: (() -> Unit)? = null
    private val appBaseViewModel: MainViewModel by viewModels { viewModelFactory }

    override fun getFirebaseScreenName(): String = ""
    override fun getLayoutRes(): Int = R.layout.interceptions_bottom_sheet
    /**
     * True only when the host activity is FilterSearchActivityRevision1, with any type argument.
     */
    override fun isToUseActivityContext(): Boolean = activity is FilterSearchActivityRevision1<*>
    override fun isToUseParentFragmentContext(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setInterceptionVariant(arguments?.getString(INTERCEPTION_VARIANT))
    }

    override fun getTheme(): Int {
        return R.style.expandingBottomSheetDialogFragmentTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The hard cast relies on the base class creating a BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.behavior.isDraggable = false
        // Consuming the back key's ACTION_UP blocks that release; the ACTION_DOWN returns false,
        // and setCancelable(false) stops the back key from cancelling.
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                // Prevent any dialog close
                true
            } else false
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val composeView = view.findViewById<ComposeView>(R.id.interceptions_compose_view)

        composeView?.setContent {
            InterceptionsBottomSheetLayout(
                interceptionVariant = viewModel.getInterceptionVariant(),
                userSelectedLocationList = viewModel.getPropertySearchQueryModel()?.locationList,
                userSelectedLanguage = Configuration.getLanguageEnum(viewModel.preferenceHandler).value
            ) {
                // The lambda receives the PropertyCategory the user picked as it, and the variant
                // is logged alongside the current flow type.
                viewModel.logInterceptionSelectionEvent(viewModel.getInterceptionVariant(), it, viewModel.flowType)

                //Assign experiment group id for vertical offplan property flow.
                viewModel.experimentGroupType = when (viewModel.getInterceptionVariant()) {
                    "variant_1" -> FirebaseEventsEnums.OFFPLAN_INTERCEPTION_VARIANT_1.value
                    "variant_2" -> FirebaseEventsEnums.OFFPLAN_INTERCEPTION_VARIANT_2.value
                    else -> null
                }

                // The flow type is overwritten after logging, so the event above carries the
                // earlier value; a category not listed here only logs and dismisses.
                when (it) {
                    PropertyCategory.ALL_PROPERTIES -> {
                        viewModel.flowType = FlowTypeEnum.FLOW_TYPE_OFFPLAN_INTERCEPTION_ALL.value
                        dismissListener?.invoke()
                        dismiss()
                    }
                    PropertyCategory.READY_PROPERTIES -> {
                        viewModel.flowType = FlowTypeEnum.FLOW_TYPE_OFFPLAN_INTERCEPTION_READY.value
                        (parentFragment as? FilterSearchBaseFragment<*>)?.searchResultPageView()
                        viewModel.updateCompletionStatus(CompletionStatusEnum.READY.value)
                    }
                    PropertyCategory.OFF_PLAN_PROPERTIES -> {
                        viewModel.flowType = FlowTypeEnum.FLOW_TYPE_OFFPLAN_INTERCEPTION_OFFPLAN.value
                        (parentFragment as? FilterSearchBaseFragment<*>)?.searchResultPageView()
                        viewModel.updateCompletionStatus(CompletionStatusEnum.OFF_PLAN.value)
                    }
                    PropertyCategory.NEW_PROJECTS -> {
                        viewModel.flowType = FlowTypeEnum.FLOW_TYPE_OFFPLAN_INTERCEPTION_NEW_PROJECTS.value
                        // Toggles the listing/projects view and pushes a page-view event, but it
                        // does not call updateCompletionStatus.
                        viewModel.toggleListingsAndProjectsView()
                        triggerProjectsLpvPageViewEvent()
                    }
                }

                // Every selection ends with the sheet dismissed.
                dismiss()
            }
        }
    }

    override fun getViewModel(): Class<ListingSearchViewModel> {
        return ListingSearchViewModel::class.java
    }

    /**
     * Pushes a search-results page view built from the current query model, after setting that
     * model's completionStatus to off-plan in place through apply; if the model is null, null is
     * passed. The bundle carries the page group, the selected project, the impression experiment
     * group and the flow type just set by the new-projects branch.
     */
    private fun triggerProjectsLpvPageViewEvent() {
        appBaseViewModel.pushEvent(
            FcmEventsEnums.EVENT_PAGE_VIEW,
            PageNamesEnum.PAGE_SEARCH_RESULTS,
            viewModel.propertySearchQueryModel.value?.apply {
                completionStatus = CompletionStatusEnum.OFF_PLAN.value
            }, null, Bundle().apply {
                putString(AnalyticsEventParam.PAGE_GROUP.value, viewModel.getPageGroup())
                AnalyticsBundles.addProjectModelToBundle(this, viewModel.selectedProject.value)
                putString(
                    AnalyticsEventParam.EXPERIMENT_GROUP.value,
                    viewModel.getSearchResultImpressionExperimentGroup()
                )
                putString(AnalyticsEventParam.FLOW_TYPE.value, viewModel.flowType)
            }
        )
    }

}
