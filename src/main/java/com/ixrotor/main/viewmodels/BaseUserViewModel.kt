/*
 * Declares a view model that adds no behaviour of its own. It takes the application, the user
 * session manager, tracking, the user, feedback, contact-us and analytics components and the
 * favourites repository, and passes them on unchanged to MainViewModel.
 */
package com.ixrotor.main.viewmodels

import android.app.Application
import com.ixrotor.main.analytics.TrackingController
import com.ixrotor.main.base.MainViewModel
import com.ixrotor.main.browselisting.repository.ConsumerFavouritesRepository
import com.ixrotor.main.managers.UserSessionManager
import com.ixrotor.main.repositries.AnalyticsEventLogger
import com.ixrotor.main.repositries.ContactUsRepository
import com.ixrotor.main.repositries.UserFeedbackRepository
import com.ixrotor.main.repositries.UserRepository

/**
 * Arguments go to MainViewModel in declaration order, so any new dependency must be added both
 * here and in the superclass call.
 */
class BaseUserViewModel(
    application: Application,

    appUserManager: UserSessionManager,
    trackingController: TrackingController,
    userRepository: UserRepository,
    generalRepository: UserFeedbackRepository,

    generalRepositoryRevision1: ContactUsRepository,

    firebaseEventsRepository: AnalyticsEventLogger,
    favouritesRepository: ConsumerFavouritesRepository

) : MainViewModel(
    application,
    appUserManager,
    trackingController,
    userRepository,
    generalRepository,
    generalRepositoryRevision1,
    firebaseEventsRepository,
    favouritesRepository
)
