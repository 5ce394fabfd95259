/*
 * View model for the app start screen, built on MainViewModel. It reports install or update status
 * to MoEngage by comparing the stored version code with the current one, requests a Firebase
 * Messaging token, refreshes the access token off the main thread, and opens the home screen
 * through BaseHomeNavigator. updatePurpose, getStatusBarColor and startHomeActivity are open hooks
 * with empty or default bodies that subclasses can override. keyCloakEventLogger must be assigned
 * before it is read.
 */
package com.ixrotor.main.viewmodels

import com.moengage.core.analytics.MoEAnalyticsHelper
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.ixrotor.main.analytics.TrackingController
import com.ixrotor.main.base.MainViewModel
import com.ixrotor.main.browselisting.repository.ConsumerFavouritesRepository
import com.ixrotor.main.keycloak.utils.KeyCloakEventLogger
import com.ixrotor.main.managers.UserSessionManager
import com.ixrotor.main.repositries.AnalyticsEventLogger
import com.ixrotor.main.repositries.ContactUsRepository
import com.ixrotor.main.repositries.UserFeedbackRepository
import com.ixrotor.main.repositries.UserRepository
import com.ixrotor.main.utils.AppInstallInfo
import com.ixrotor.main.utils.BaseHomeNavigator
import com.talrinia.browselisting.repository.ListingRepository
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.moengage.core.model.AppStatus

open class AppStartViewModel(application: Application,
                       appUserManager: UserSessionManager,
                       trackingController: TrackingController,
                       userRepository: UserRepository,
                       generalRepository: UserFeedbackRepository,
                       generalRepositoryRevision1: ContactUsRepository,
                       firebaseEventsRepository: AnalyticsEventLogger,
                       favouritesRepository: ConsumerFavouritesRepository,
    val listingRepository: ListingRepository
    ) : MainViewModel(application, appUserManager, trackingController, userRepository, generalRepository, generalRepositoryRevision1, firebaseEventsRepository, favouritesRepository) {

    var isFirstInstall = false
    /**
     * Reading this before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var keyCloakEventLogger: KeyCloakEventLogger

    /**
     * Does nothing here; subclasses supply the behaviour.
     */
    open fun updatePurpose () {

    }

    /**
     * Starts the asynchronous token request and returns at once, before the task completes.
     */
    fun generateFirebaseInstanceID() {
        //Get Firebase instance id in background
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener { task ->

        }
    }

    fun isKeyCloakEnabled() = keyCloakHelper.isKeyCloakEnabled()

    /**
     * With no stored version and a first install, stores the current version code and reports
     * INSTALL. Otherwise, any difference from the stored value reports UPDATE: stored "41" and
     * current "42" stores "42" and reports UPDATE. A matching value does nothing. A null context
     * passes the checks but throws at the !! once a branch is taken.
     */
    fun logInstallOrUpdateEventToMoengage(context: Context?) {
        //if first install
        if (AppInstallInfo.isFirstInstall(context) && preferenceHandler.getAppVersionCode() == "") {
            // The version is stored before reporting, so a later launch on the same version falls
            // through both branches and reports nothing.
            preferenceHandler.setAppVersionCode(AppInstallInfo.getVersionCode(context))
            MoEAnalyticsHelper.setAppStatus(context!!, AppStatus.INSTALL)
        } else if (preferenceHandler.getAppVersionCode() != AppInstallInfo.getVersionCode(context)) {
            preferenceHandler.setAppVersionCode(AppInstallInfo.getVersionCode(context))
            MoEAnalyticsHelper.setAppStatus(context!!, AppStatus.UPDATE)
        }
    }

    /**
     * The refresh runs on the IO dispatcher inside viewModelScope, so it is cancelled when the
     * view model is cleared.
     */
    fun refreshAccessToken() {
            viewModelScope.launch(Dispatchers.IO) {
                keyCloakHelper.refreshAccessToken()
            }
    }

    /**
     * Default of 0; subclasses override it to give a real colour.
     */
    open fun getStatusBarColor(): Int {
        return 0
    }

    /**
     * Takes a Bundle. OnboardingViewModel defines its own overload that takes a
     * PropertySearchQueryModel instead.
     */
    open fun startHomeActivity (activity: Activity?, bundle: Bundle?) {
        BaseHomeNavigator.open(activity, bundle)
    }
}
