/*
 * Logs analytics events for the broker banner, learn-more, start-journey and points screens
 * through the injected IEventLogger. Each click method builds a Bundle, passes it to setBaseValues
 * with a page group, and then logs it under its own event name. The home-banner event uses
 * logEventWithBaseAttributes instead and does not call setBaseValues.
 */
package com.talrinia.pm.event_logger

import android.os.Bundle
import androidx.core.os.bundleOf
import com.talrinia.common.UserManagerContract
import com.talrinia.common.analytics.IEventLogger
import com.talrinia.common.enums.FirebaseEventsEnums
import com.talrinia.common.enums.InteractedFromEnums
import com.talrinia.common.enums.analytics.FcmEventsEnums
import com.talrinia.common.enums.analytics.GADataLayerEnums
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.preference.PreferenceHandler

class TruBrokerEventLogger(
    private val preferenceHandler: PreferenceHandler,
    private val appUserManager: UserManagerContract,
    private val iEventLogger: IEventLogger
) {

    /**
     * Agency id and agency name are each added only when non-null and non-empty, so a profile with
     * an empty name writes AGENCY_ID alone. Website section is always PROFOLIO, whatever the
     * seller flag, and page type is always the dashboard value.
     */
    private fun setBaseValues(bundle: Bundle, pageGroup: String?) {
        val profile = appUserManager.loggedInUser.profile
        if (profile != null) {
            profile.agencyId?.let {
                if (it.isNotEmpty()) {
                    bundle.putString(GADataLayerEnums.AGENCY_ID.value, profile.agencyId)
                }
            }
            profile.agencyName?.let {
                if (it.isNotEmpty()) {
                    bundle.putString(GADataLayerEnums.AGENCY_NAME.value, profile.agencyName)
                }
            }
        }
        bundle.putString(GADataLayerEnums.LANGUAGE.value, preferenceHandler.language)
        bundle.putString(GADataLayerEnums.WEBSITE_SECTION.value, GADataLayerEnums.PROFOLIO.value)
        bundle.putString(GADataLayerEnums.PAGE_GROUP.value, pageGroup)
        bundle.putString(GADataLayerEnums.PAGE_TYPE.value, GADataLayerEnums.PROFOLIO_DASHBOARD.value)
    }

    /**
     * The page type is stored as the PageNamesEnum constant itself, which bundleOf puts in as a
     * Serializable rather than a string. setBaseValues is not called, so none of its keys are
     * written by this class.
     */
    fun logFindMyAgentHomeBannerEvent() {
        val bundle = bundleOf(
            GADataLayerEnums.PAGE_SECTION.value to "trubroker_banner",
            GADataLayerEnums.LISTING_PAGETYPE.value to PageNamesEnum.PAGE_HOME
        )
        iEventLogger.logEventWithBaseAttributes(
            FirebaseEventsEnums.FIND_AGENTS.value,
            bundle
        )
    }

    fun logLearnMoreClickEvent() {
        // Starts from an empty bundle, so the event carries only the keys that setBaseValues
        // writes.
        val bundle = bundleOf()
        setBaseValues(bundle, GADataLayerEnums.TRUBROKER.value)
        iEventLogger.logEvent(FcmEventsEnums.LEARN_MORE_TRUBROKER.value, bundle)
    }

    fun logStartYourJourneyClickEvent(interactedFromEnums: InteractedFromEnums) {
        // The enum's interactedFrom string is logged, not the constant's name.
        val bundle = bundleOf(
            GADataLayerEnums.INTERACTED_FROM.value to interactedFromEnums.interactedFrom
        )
        setBaseValues(bundle, GADataLayerEnums.TRUBROKER.value)
        iEventLogger.logEvent(FcmEventsEnums.START_TRU_BROKER.value, bundle)
    }

    fun logViewLeaderBoardClickEvent() {
        val bundle = bundleOf()
        // The leaderboard, history and earn-info events share the TRUPOINTS page group and differ
        // only in event name.
        setBaseValues(bundle, GADataLayerEnums.TRUPOINTS.value)
        iEventLogger.logEvent(FcmEventsEnums.VIEW_LEADERBOARD.value, bundle)
    }

    fun logViewTruPointsHistoryClickEvent() {
        val bundle = bundleOf()
        setBaseValues(bundle, GADataLayerEnums.TRUPOINTS.value)
        iEventLogger.logEvent(FcmEventsEnums.VIEW_TRU_POINTS_HISTORY.value, bundle)
    }

    fun logTruPointEarnInfoClickEvent() {
        val bundle = bundleOf()
        setBaseValues(bundle, GADataLayerEnums.TRUPOINTS.value)
        iEventLogger.logEvent(FcmEventsEnums.TRU_POINT_EARN_INFO.value, bundle)
    }

}
