/*
 * View model for the saved tab. It reports screen views through the saved-screen analytics event
 * and holds an optional search query that only its setter can replace. Tracking data comes in as a
 * FragmentTrackingInfo, and only its content type and interaction source are forwarded to the
 * event logger.
 */
package com.ixrotor.main.viewmodels

import android.app.Application
import com.ixrotor.main.analytics.TrackingController
import com.ixrotor.main.base.MainViewModel
import com.ixrotor.main.browselisting.repository.ConsumerFavouritesRepository
import com.ixrotor.main.managers.UserSessionManager
import com.ixrotor.main.models.FragmentTrackingInfo
import com.ixrotor.main.repositries.AnalyticsEventLogger
import com.ixrotor.main.repositries.ContactUsRepository
import com.ixrotor.main.repositries.UserFeedbackRepository
import com.ixrotor.main.repositries.UserRepository
import com.talrinia.common.model.PropertySearchQueryModel

class SavedTabViewModel(application: Application, appUserManager: UserSessionManager,
                        trackingController: TrackingController,
                        userRepository: UserRepository,
                        generalRepository: UserFeedbackRepository,
                        generalRepositoryRevision1: ContactUsRepository,
                        firebaseEventsRepository: AnalyticsEventLogger,
                        favouritesRepository: ConsumerFavouritesRepository
) : MainViewModel(
    application,appUserManager, trackingController, userRepository, generalRepository, generalRepositoryRevision1, firebaseEventsRepository,favouritesRepository) {

    /**
     * Starts as null until setPropertySearchQueryModell is called; outside code can read it but
     * cannot assign it directly.
     */
    var propertySearchQueryModel : PropertySearchQueryModel? = null
        private set

    /**
     * Replaces the inherited screen-view logging with the saved-screen event, and passes on only
     * the two event fields of FragmentTrackingInfo.
     */
    override fun logScreenViewEvent(favouriteSavedTabModel: FragmentTrackingInfo) {

        firebaseEventsRepository.logSavedScreenViewEvent(favouriteSavedTabModel.fbEventContentType,
            favouriteSavedTabModel.fbEventInteractedFrom)
    }

    /**
     * Accepts null, which clears a previously stored query.
     */
    fun setPropertySearchQueryModell(propertySearchQueryModel: PropertySearchQueryModel?) {
        this.propertySearchQueryModel = propertySearchQueryModel
    }
}
