/*
 * Callback that passes the chosen report problem text on to the view model's report-type event
 * logging.
 */
package com.ixrotor.main.trubrokerstories.presentation.ui.fragment

internal class ReportTypeHandler(private val fragment: TruBrokerStoryFragment) : (String) -> Unit {
    override fun invoke(problem: String) {
        fragment.viewModel.logTruBrokerStoryReportTypeEvent(problem)
    }
}
