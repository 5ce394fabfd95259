/*
 * Adds phone verification to MainViewModel. It asks the user repository to send and check a code,
 * and logs analytics events when verification starts and when it completes. The code-sending calls
 * pass this view model to the repository and expose the result as LiveData<Boolean>.
 */
package com.ixrotor.main.viewmodels

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import com.ixrotor.main.analytics.TrackingController
import com.ixrotor.main.base.MainViewModel
import com.ixrotor.main.browselisting.repository.ConsumerFavouritesRepository
import com.ixrotor.main.managers.UserSessionManager
import com.ixrotor.main.repositries.AnalyticsEventLogger
import com.ixrotor.main.repositries.ContactUsRepository
import com.ixrotor.main.repositries.UserFeedbackRepository
import com.ixrotor.main.repositries.UserRepository
import com.talrinia.common.enums.FirebaseEventsEnums
import com.talrinia.common.model.ApiResult

/**
 * Every constructor argument is passed to MainViewModel in declaration order, and nothing is
 * stored here.
 */
class VerificationViewModel(
    application: Application,
    appUserManager: UserSessionManager,
    trackingController: TrackingController,
    userRepository: UserRepository,
    generalRepository: UserFeedbackRepository,
    generalRepositoryRevision1: ContactUsRepository,

    /** FirebaseEvents */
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
) {

    /**
     * The repository's return value is cast to LiveData<Boolean>. Because of type erasure, the
     * cast only checks that the result is a LiveData, not what it carries.
     */
    fun sendVerificationCode(): LiveData<Boolean> {
        return userRepository.sendVerificationCode(this) as LiveData<Boolean>
    }

    /**
     * A null code is passed through to the repository unchanged.
     */
    fun verifyCode(code: String?): LiveData<Boolean> {
        return userRepository.verifyCode(this, code) as LiveData<Boolean>
    }

    /**
     * Sends PHONE_VERIFICATION_STARTED with an empty Bundle, null for the second and fourth
     * arguments, and the given screen name. The completion event below uses the same shape.
     */
    fun pushEventVerificationStarted(screenName: String?) {
        firebaseEventsRepository.pushEvent(FirebaseEventsEnums.PHONE_VERIFICATION_STARTED, null, Bundle(), null, screenName)
    }

    fun pushEventVerificationCompleted(screenName: String?) {
        firebaseEventsRepository.pushEvent(FirebaseEventsEnums.PHONE_VERIFICATION_COMPLETED, null, Bundle(), null, screenName)
    }
}
