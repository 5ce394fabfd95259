/*
 * Builds the fragment for the user's own properties screen. MyPropertiesViewModel passes its
 * dependencies straight to MyPropertiesNavigator and overrides one factory method. That method
 * hands back the pm module's holder fragment, which is set up from the purpose and the search
 * query only.
 */
package com.ixrotor.main.viewmodels

import android.app.Application
import android.net.Uri
import androidx.fragment.app.Fragment
import com.ixrotor.main.analytics.TrackingController
import com.ixrotor.main.browselisting.repository.ConsumerFavouritesRepository
import com.ixrotor.main.managers.UserSessionManager
import com.ixrotor.main.repositries.AnalyticsEventLogger
import com.ixrotor.main.repositries.ContactUsRepository
import com.ixrotor.main.repositries.UserFeedbackRepository
import com.ixrotor.main.repositries.UserRepository
import com.talrinia.common.enums.AdManagement_PAGE_TYPE
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.pm.extended.ui.fragments.MyPropertiesHolderFragmentRevision2

/**
 * The constructor only forwards the eight dependencies to MyPropertiesNavigator, in the same
 * order, and keeps none of them itself.
 */
class MyPropertiesViewModel(application: Application,

                            appUserManager: UserSessionManager,
                            trackingController:  TrackingController, userRepository: UserRepository,
                            generalRepository: UserFeedbackRepository,generalRepositoryRevision1: ContactUsRepository,
                            firebaseEventsRepository: AnalyticsEventLogger, favouritesRepository: ConsumerFavouritesRepository,

                            ) : MyPropertiesNavigator(application,
    appUserManager, trackingController, userRepository, generalRepository, generalRepositoryRevision1, firebaseEventsRepository, favouritesRepository) {


  /**
   * The pm module's my-properties holder (drafts and uploaded tabs), opened on the purpose's tab (none: the uploaded tab).
   */
  override  fun getMyPropertiesFragment(purpose:String?, category:String?, searchQuery: PropertySearchQueryModel?, pageType: AdManagement_PAGE_TYPE?, uri: Uri?, sourcePath: String?) :Fragment?{


            // A null purpose is passed as an empty string. The category, page type, uri and source
            // path arguments are ignored, and a new fragment instance is built on every call.
            return MyPropertiesHolderFragmentRevision2.newInstance(purpose.orEmpty(), searchQuery)
    }
}
