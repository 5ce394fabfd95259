/*
 * Handles a submitted report for the current story. It maps the chosen problem's string resource
 * id to a report type, sends the report through the view model, and logs an analytics event with
 * the problem's localized label.
 */
package com.ixrotor.main.trubrokerstories.presentation.ui.fragment

import com.bayut.bayuteg.R
import com.ixrotor.main.trubrokerstories.presentation.ui.bottomsheet.ReportStoryBottomSheetDialog

internal class ReportSubmitHandler(
    private val fragment: TruBrokerStoryFragment,
    private val bottomSheet: ReportStoryBottomSheetDialog,
) : (String, String, Int, String) -> Unit {
    override fun invoke(
        name: String,
        email: String,
        reportType: Int,
        message: String,
    ) {
        // Nothing is sent or logged while no current story is set.
        fragment.viewModel.currentStory.value?.let {
            // Map the selected problem's string resource to the API report type
            val reportTypeString =
                when (reportType) {
                    // Any resource id other than these five falls through to "other".
                    R.string.inappropriate_offensive_content -> "offensive"
                    R.string.misleading_false_claim -> "misleading"
                    R.string.potential_scam_fraud -> "fraud"
                    R.string.uses_unlicensed_copyrighted_content -> "copyright_infringement"
                    R.string.violate_community_cultural_norms -> "community_violation"
                    else -> "other"
                }
            // it.id is the id of the story currently shown.
            fragment.viewModel.reportStory(name, email, reportTypeString, it.id, message)
            // The label is reportType resolved through the bottom sheet's context, so reportType
            // must be a valid string resource id.
            fragment.viewModel.logTruBrokerStoryReportEvent(
                bottomSheet.context.getString(reportType),
                message
            )
        }
    }
}
