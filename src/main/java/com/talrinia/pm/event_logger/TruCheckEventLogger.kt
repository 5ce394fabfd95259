/*
 * Logs verification-flow events (applied, click and page view) through the injected IEventLogger.
 * Each public method puts the caller's page section and, when one is given, a status into a new
 * Bundle. It then calls setBaseValues to add language, website section, a fixed page group and
 * type, and the agency id. Finally it logs the bundle under its own event name.
 */
package com.talrinia.pm.event_logger

import android.os.Bundle
import androidx.core.os.bundleOf
import com.talrinia.common.UserManagerContract
import com.talrinia.common.analytics.IEventLogger
import com.talrinia.common.enums.analytics.FcmEventsEnums
import com.talrinia.common.enums.analytics.GADataLayerEnums
import com.talrinia.common.preference.PreferenceHandler

class TruCheckEventLogger(
    private val preferenceHandler: PreferenceHandler,
    private val appUserManager: UserManagerContract,
    private val iEventLogger: IEventLogger
) {

    /**
     * Runs after the caller's own keys, so PAGE_GROUP and PAGE_TYPE are rewritten with the values
     * set here. PAGE_SECTION is left as the caller set it.
     */
    private fun setBaseValues(
        bundle: Bundle
    ) {
        // Language and the seller flag are read at each call, so a change to either shows up in
        // the next event.
        bundle.putString(GADataLayerEnums.LANGUAGE.value, preferenceHandler.language)
        bundle.putString(
            GADataLayerEnums.WEBSITE_SECTION.value,
            if (preferenceHandler.isLastVisitSeller) GADataLayerEnums.PROFOLIO.value
            else GADataLayerEnums.NORMAL.value
        )
        bundle.putString(GADataLayerEnums.PAGE_GROUP.value, GADataLayerEnums.TRU_CHECK.value)
        bundle.putString(GADataLayerEnums.PAGE_TYPE.value, GADataLayerEnums.VERIFICATION.value)

        // AGENCY_ID is written only for agency profiles, falling back to an empty string when the
        // id is null. Other users get no such key.
        if (appUserManager.loggedInUser.profile?.isAgency == true) {
            bundle.putString(GADataLayerEnums.AGENCY_ID.value, appUserManager.loggedInUser.profile?.agencyId ?: "")
        }
    }

    fun logTruCheckAppliedEvent(
        pageSection: String?,
        status: String?
    ) {
        // A null pageSection still writes the PAGE_SECTION key with a null value, while a null
        // status leaves STATUS out entirely.
        val bundle = bundleOf(
            GADataLayerEnums.PAGE_SECTION.value to pageSection
        )
        status?.let { bundle.putString(GADataLayerEnums.STATUS.value, it) }
        setBaseValues(bundle)
        iEventLogger.logEvent(FcmEventsEnums.TRU_CHECK_APPLIED.value, bundle)
    }

    /**
     * Writes the same keys as logTruCheckAppliedEvent; only the event name, CLICK, differs.
     */
    fun logClickEvent(pageSection: String?, status: String?) {
        val bundle = bundleOf(
            GADataLayerEnums.PAGE_SECTION.value to pageSection
        )
        status?.let { bundle.putString(GADataLayerEnums.STATUS.value, it) }
        setBaseValues(bundle)
        iEventLogger.logEvent(FcmEventsEnums.CLICK.value, bundle)
    }

    fun logPageViewEvent(pageSection: String?) {
        // There is no status here, so the bundle holds the page section plus the keys that
        // setBaseValues writes.
        val bundle = bundleOf(
            GADataLayerEnums.PAGE_SECTION.value to pageSection
        )
        setBaseValues(bundle)
        iEventLogger.logEvent(FcmEventsEnums.EVENT_PAGE_VIEW.value, bundle)
    }

}
