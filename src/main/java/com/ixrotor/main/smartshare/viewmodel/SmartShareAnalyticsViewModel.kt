/*
 * Connects the smart-share screen's logging hooks, inherited from SmartShareViewModel, to an
 * AnalyticsEventLogger. Each override forwards its own arguments. All but the two login-failure
 * bottom-sheet hooks also add the inherited smartShareRole and the user id, which is read from
 * UserSessionManager each time a hook runs. The class keeps no state beyond its injected
 * collaborators, and the caller of the hooks decides when they run.
 */
package com.ixrotor.main.smartshare.viewmodel

import android.app.Application
import com.ixrotor.main.browselisting.repository.AlgoliaListingRepository
import com.ixrotor.main.managers.UserSessionManager
import com.ixrotor.main.repositries.AnalyticsEventLogger
import com.talrinia.browselisting.smartshare.viewmodel.SmartShareViewModel
import com.talrinia.common.model.PropertyInfo

/**
 * application and listingRepository go straight to the superclass. The logger and session manager
 * are public vals.
 */
class SmartShareAnalyticsViewModel(
    application: Application,
    listingRepository: AlgoliaListingRepository,
    val firebaseEventsRepository : AnalyticsEventLogger,
    val appUserManager: UserSessionManager
) : com.talrinia.browselisting.smartshare.viewmodel.SmartShareViewModel(application, listingRepository) {

    override fun logSmartShareFinalPropertiesSelectedEvent() {
        // The count is the size of the inherited selectedListings value. A null value logs 0
        // instead of throwing. For example, three selected listings log 3.
        firebaseEventsRepository.logSmartShareFinalPropertiesSelectedEvent(selectedListings.value?.size ?: 0,smartShareRole,appUserManager.getUserId())
    }

    override fun logSmartShareGenerateLinkEvent() {
        firebaseEventsRepository.logSmartShareGenerateLinkEvent(smartShareRole,appUserManager.getUserId())
    }

    override fun logSmartShareHideUnhidePropertyEvent(
        propertyInfo: PropertyInfo,
        status: String,
        itemPosition: Int
    ) {
        firebaseEventsRepository.logSmartShareHideUnhidePropertyEvent(propertyInfo,status,itemPosition,smartShareRole,appUserManager.getUserId())
    }

    override fun logSmartShareHomePageViewEvent() {
        firebaseEventsRepository.logSmartShareHomePageViewEvent(smartShareRole,appUserManager.getUserId())
    }

    override fun logSmartShareLikeDislikePropertyEvent(
        propertyInfo: PropertyInfo,
        status: String,
        itemPosition: Int
    ) {
        firebaseEventsRepository.logSmartShareLikeDislikePropertyEvent(propertyInfo,status,itemPosition,smartShareRole,appUserManager.getUserId())
    }

    override fun logSmartShareLinkSelectionEvent(selection: String) {
        // The argument order differs from the other calls here: selection comes last, after role
        // and user id.
        firebaseEventsRepository.logSmartShareLinkSelectionEvent(smartShareRole,appUserManager.getUserId(),selection)
    }

    /**
     * Unlike the other hooks, this one and the next send no role or user id.
     */
    override fun logSmartShareLoginFailureBottomSheetEvent() {
        firebaseEventsRepository.logSmartShareLoginFailureBottomSheetEvent()
    }

    override fun logSmartShareLoginFailureBottomSheetSelectionEvent(selection: String) {
        firebaseEventsRepository.logSmartShareLoginFailureBottomSheetSelectionEvent(selection)
    }

    /**
     * getRecommendationItems is read when this hook fires, so the value sent reflects the list at
     * that moment.
     */
    override fun logSmartShareRecommendedPropertiesEntryCountEvent() {
        // 1 when there are no recommendations, 2 otherwise
        firebaseEventsRepository.logSmartShareRecommendedPropertiesEntryCountEvent(1.takeIf { getRecommendationItems().isEmpty() } ?: 2,smartShareRole,appUserManager.getUserId())
    }

    override fun logSmartShareSearchPageViewEvent() {
        firebaseEventsRepository.logSmartShareSearchPageViewEvent(smartShareRole,appUserManager.getUserId())
    }

    override fun logSmartShareSelectPageViewEvent() {
        firebaseEventsRepository.logSmartShareSelectPageViewEvent(smartShareRole,appUserManager.getUserId())
    }
}
