/*
 * Collects the view model's update-profile flow and creates a new UpdateProfileEventHandler for
 * each event; collectLatest cancels handling that is still suspended when a newer event arrives.
 */
package com.talrinia.pm.agency

import kotlinx.coroutines.flow.collectLatest

internal class UpdateProfileObserver(
    private val activity: AgencyInfoActivity
) {
    suspend operator fun invoke() {
        activity.viewModel.updateProfile.collectLatest { event -> UpdateProfileEventHandler(activity = activity)(event) }
    }
}
