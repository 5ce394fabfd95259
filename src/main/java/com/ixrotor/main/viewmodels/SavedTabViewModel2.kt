/*
 * View model for the saved tab, built on FavouritesAndSavedSearchViewModelBase. It reads one
 * remote config flag and sends tab change events to the injected analytics logger.
 */
package com.ixrotor.main.viewmodels

import android.app.Application
import com.ixrotor.main.repositries.AnalyticsEventLogger
import com.ixrotor.main.utils.RemoteConfigHelper
import com.talrinia.browselisting.viewmodel.FavouritesAndSavedSearchViewModelBase

class SavedTabViewModel2(private val firebaseEventsRepository: AnalyticsEventLogger,application: Application) : FavouritesAndSavedSearchViewModelBase(application) {
    fun isTruEstimateBottomNavEnabled (): Boolean {
         return RemoteConfigHelper.isTruEstimateBottomNavEnabled()
    }

    /**
     * Forwards both tab names unchanged, including nulls, to logSavedTabChangeEvent.
     */
    override fun logTabChangeEvent(oldTab: String?, newTab: String?) {
        firebaseEventsRepository.logSavedTabChangeEvent(oldTab, newTab)
    }
}
