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

/**
 * Passes all dependencies unchanged to MyPropertiesNavigator in constructor order; the only thing
 * it supplies is the fragment factory below.
 */
class MyPropertiesViewModel(application: Application,

                            appUserManager: UserSessionManager,
                            trackingController:  TrackingController, userRepository: UserRepository,
                            generalRepository: UserFeedbackRepository,generalRepositoryRevision1: ContactUsRepository,
                            firebaseEventsRepository: AnalyticsEventLogger, favouritesRepository: ConsumerFavouritesRepository,

                            ) : MyPropertiesNavigator(application,
    appUserManager, trackingController, userRepository, generalRepository, generalRepositoryRevision1, firebaseEventsRepository, favouritesRepository) {


  /**
   * Always returns null whatever the purpose, category, query, page type, uri or source path, so
   * callers must handle a null fragment from this view model.
   */
  override  fun getMyPropertiesFragment(purpose:String?, category:String?, searchQuery: PropertySearchQueryModel?, pageType: AdManagement_PAGE_TYPE?, uri: Uri?, sourcePath: String?) :Fragment?{


            return null
    }
}
