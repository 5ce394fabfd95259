/*
 * Listing screen view model that adds no behaviour of its own to PropertyContactViewModel. It
 * takes the same shared dependencies plus AlgoliaListingRepository and OvationRepository, and
 * passes all of them up. Its one setup step installs a PropertyStringFormatter as the string
 * formatter.
 */
package com.ixrotor.main.viewmodels

import android.app.Application
import com.ixrotor.main.analytics.TrackingController
import com.ixrotor.main.browselisting.repository.AlgoliaListingRepository
import com.ixrotor.main.browselisting.repository.ConsumerFavouritesRepository
import com.ixrotor.main.managers.UserSessionManager
import com.ixrotor.main.repositries.AnalyticsEventLogger
import com.ixrotor.main.repositries.ContactUsRepository
import com.ixrotor.main.repositries.UserFeedbackRepository
import com.ixrotor.main.repositries.UserRepository
import com.ixrotor.main.utils.PropertyStringFormatter
import com.talrinia.recommenderovation.ovations.repository.OvationRepository

class OvationListingViewModel(
    application: Application, appUserManager: UserSessionManager,
    trackingController: TrackingController,
    userRepository: UserRepository,
    generalRepository: UserFeedbackRepository,
    generalRepositoryRevision1: ContactUsRepository,
    firebaseEventsRepository: AnalyticsEventLogger,
    listingRepository : AlgoliaListingRepository,
    ovationRepository: OvationRepository,
    favouritesRepository: ConsumerFavouritesRepository
) : PropertyContactViewModel(
    application,
    appUserManager,
    trackingController,
    userRepository,
    generalRepository,
    generalRepositoryRevision1,
    firebaseEventsRepository,
    favouritesRepository,
    listingRepository,
    ovationRepository
) {


    /**
     * Kotlin runs this after the superclass constructor has finished, so any code in that
     * constructor sees the formatter it set itself, not this one.
     */
    init {
        stringResourceFormatter = PropertyStringFormatter()
    }

}
