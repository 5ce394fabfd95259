/*
 * Supplies neutral defaults for my-properties navigation on top of MainViewModel, for subclasses
 * to override: no tab name, no fragment, the seller switch off, no screen type and no quota
 * fragment. The constructor passes its dependencies to MainViewModel unchanged and adds no state,
 * so any real behaviour comes from the overrides.
 */
package com.ixrotor.main.viewmodels

import android.app.Application
import android.net.Uri
import androidx.fragment.app.Fragment
import com.ixrotor.main.analytics.TrackingController
import com.ixrotor.main.base.MainViewModel
import com.ixrotor.main.browselisting.repository.ConsumerFavouritesRepository
import com.ixrotor.main.managers.UserSessionManager
import com.ixrotor.main.repositries.AnalyticsEventLogger
import com.ixrotor.main.repositries.ContactUsRepository
import com.ixrotor.main.repositries.UserFeedbackRepository
import com.ixrotor.main.repositries.UserRepository
import com.talrinia.common.enums.AdManagement_PAGE_TYPE
import com.talrinia.common.model.PropertySearchQueryModel

open class MyPropertiesNavigator(    application: Application,
                                     appUserManager: UserSessionManager,
                                     trackingController: TrackingController,
                                     userRepository: UserRepository,
                                     generalRepository: UserFeedbackRepository,
                                     generalRepositoryRevision1: ContactUsRepository,
                                     firebaseEventsRepository: AnalyticsEventLogger,
                                     favouritesRepository: ConsumerFavouritesRepository) : MainViewModel(application,
        appUserManager,
        trackingController,
        userRepository,
        generalRepository,
        generalRepositoryRevision1,
        firebaseEventsRepository,
        favouritesRepository) {

    /**
     * Null means no tab name could be taken from the deep link.
     */
    open fun getMyPropertiesTabName(deeplinkdata: Uri): String? {
        return null
    }

    /**
     * Returns null for every combination of arguments, so callers must handle a missing fragment.
     */
    open fun getMyPropertiesFragment(tabName: String?, screenType: String?, model: PropertySearchQueryModel?, type: AdManagement_PAGE_TYPE?, deeplinkData: Uri?, source: String?): Fragment? {
        return null
    }

    open fun isSellerSwitchOn() = false

    /**
     * Unlike the other hooks, this one returns a non-null result, so callers get no screen type
     * without a null check.
     */
    open fun getScreenTypeFromDeeplink(deeplinkData: Uri): String {
        return ""
    }

    /**
     * Null means no quota screen is offered.
     */
    open fun getQuotaFragment():Fragment?{

        return null
    }

}
