/*
 * Decides where the app goes after the splash screen. A bundle flagged IS_FROM_NCF goes straight
 * to AppStartViewModel's home navigation. A user not yet asked about tracking goes to
 * UserConsentActivity. A first install still due for onboarding goes to OnBoardingActivity, and
 * every other case falls back to the base home navigation. Onboarding state is a boolean kept in
 * preferenceHandler under a string-resource key.
 */
package com.ixrotor.main.viewmodels

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bayut.bayuteg.R
import com.ixrotor.main.analytics.TrackingController
import com.ixrotor.main.browselisting.repository.AlgoliaListingRepository
import com.ixrotor.main.browselisting.repository.ConsumerFavouritesRepository
import com.ixrotor.main.managers.UserSessionManager
import com.ixrotor.main.repositries.AnalyticsEventLogger
import com.ixrotor.main.repositries.ContactUsRepository
import com.ixrotor.main.repositries.UserFeedbackRepository
import com.ixrotor.main.repositries.UserRepository
import com.ixrotor.main.ui.activity.UserConsentActivity
import com.ixrotor.main.utils.BaseHomeNavigator
import com.ixrotor.main.views.activities.OnBoardingActivity
import com.talrinia.login.repositories.AuthRepository
import com.talrinia.login.repositories.KeyCloakRepository
import javax.inject.Inject

class SplashViewModel(application: Application,  appUserManager: UserSessionManager,trackingController: TrackingController,  userRepository: UserRepository,
 generalRepository: UserFeedbackRepository,  generalRepositoryRevision1: ContactUsRepository,  firebaseEventsRepository: AnalyticsEventLogger,
 listingRepository: AlgoliaListingRepository,  favouritesRepository: ConsumerFavouritesRepository) :

        AppStartViewModel(application,appUserManager,trackingController,userRepository,generalRepository,generalRepositoryRevision1,firebaseEventsRepository,favouritesRepository,listingRepository) {



    @Inject
    lateinit var authRepository: AuthRepository


    @Inject
    lateinit var keyCloakRepository: KeyCloakRepository




    private val statusBarColor: Int = R.color.black

    override fun getStatusBarColor(): Int {
        return statusBarColor
    }

    /**
     * Stores false under the onboarding key. shouldShowAppOnboarding reads this back, so
     * onboarding is not shown again.
     */
    fun saveAppOnboarding(context: Context) {
        preferenceHandler.saveDetailOnBoarding(context.getString(R.string.str_app_onboarding), false)
    }



    /**
     * A missing key counts as true, so on a fresh install onboarding is still due. context must be
     * non-null.
     */
    fun shouldShowAppOnboarding(context: Context?): Boolean {
        return if (preferenceHandler.preference.pref.contains(context!!.getString(R.string.str_app_onboarding))) {
            preferenceHandler.preference.pref.getBoolean(context.getString(R.string.str_app_onboarding), true)
        } else true
    }

    /**
     * A null b, or a b without IS_FROM_NCF set to true, takes the else branch. The
     * app_tracking_requested flag then chooses between the onboarding check and the consent
     * screen.
     */
    override fun startHomeActivity(activity: Activity?,b: Bundle?)
    {
        if(b!= null && b.getBoolean("IS_FROM_NCF",false))
        {
            super.startHomeActivity(activity,b)
        }else {
            val hasTrackingBeenRequested =  preferenceHandler.preference.getBooleanFlagPrefrence("app_tracking_requested",false)
            if (hasTrackingBeenRequested) {
                tryOpenAppOnboarding(activity)
            } else {
                val intent = Intent(activity, UserConsentActivity::class.java)
                // Forwards the launching intent's is_first_install flag to the consent screen,
                // defaulting to false; activity must be non-null here.
                intent.putExtra("is_first_install", activity!!.intent.getBooleanExtra("is_first_install", false))
                activity.startActivity(intent)
            }
        }

    }

    fun startOnBoarding(activity: Activity?) {
        val intent = Intent(activity, OnBoardingActivity::class.java)
        activity?.startActivity(intent)
        // startActivity is skipped for a null activity through the safe call. The transition is
        // removed only when BaseHomeNavigator allows it and an activity exists.
        if (BaseHomeNavigator.overridePendingTransactions() && activity != null) {
            activity.overridePendingTransition(0, 0)
        }
    }

    fun tryOpenAppOnboarding(activity: Activity?) {
        // Onboarding starts only when the preference says it is due and the intent marks a first
        // install. For example, with the key missing and is_first_install=true, onboarding starts
        // and false is saved. With the key missing and is_first_install=false, the user goes home
        // and the key stays unset.
        if (shouldShowAppOnboarding(activity)) {
            val isFirstInstall = activity!!.intent.getBooleanExtra("is_first_install", false)

                if (isFirstInstall) {
                    startOnBoarding(activity)
                    saveAppOnboarding(activity)
                    return
                }
        }

        // Calls the base implementation with an empty Bundle, bypassing this class's override so
        // the consent routing is not run again.
        super.startHomeActivity(activity,Bundle())


    }






}
