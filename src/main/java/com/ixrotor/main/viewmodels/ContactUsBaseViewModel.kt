/*
 * Lazily builds a contact form model and keeps it for the view model's lifetime. It also holds
 * contact-data and revision hooks that subclasses may override.
 */
package com.ixrotor.main.viewmodels

import android.app.Application
import com.ixrotor.main.analytics.TrackingController
import com.ixrotor.main.base.MainViewModel
import com.ixrotor.main.browselisting.repository.ConsumerFavouritesRepository
import com.ixrotor.main.managers.UserSessionManager
import com.ixrotor.main.models.ContactFormModel
import com.ixrotor.main.repositries.AnalyticsEventLogger
import com.ixrotor.main.repositries.ContactUsRepository
import com.ixrotor.main.repositries.UserFeedbackRepository
import com.ixrotor.main.repositries.UserRepository
import org.json.JSONObject

open class ContactUsBaseViewModel(application: Application, appUserManager: UserSessionManager, trackingController: TrackingController, userRepository: UserRepository, generalRepository: UserFeedbackRepository, generalRepositoryRevision1: ContactUsRepository, firebaseEventsRepository: AnalyticsEventLogger, favouritesRepository: ConsumerFavouritesRepository) : MainViewModel(application, appUserManager, trackingController, userRepository, generalRepository, generalRepositoryRevision1, firebaseEventsRepository, favouritesRepository) {

    /**
     * This field is public and mutable, so a caller can replace it or set it to null, and the next
     * provideContactUsFormModel call then builds a fresh one.
     */
    var contactUsFormModel: ContactFormModel? = null

    fun provideContactUsFormModel(): ContactFormModel {
        if (contactUsFormModel == null)
            contactUsFormModel = ContactFormModel(getApplication())
        return contactUsFormModel!!
    }

    /**
     * Returns null here, and ContactUsDataViewModel overrides it to return a non-null result.
     */
    open fun getContactUsData(): JSONObject? {
        return null
    }

    /**
     * Not open, so it returns false for every subclass.
     */
    fun isContactUsRevision1(): Boolean {
        return false
    }
}
