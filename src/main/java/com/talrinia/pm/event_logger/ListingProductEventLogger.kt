/*
 * Builds analytics event bundles for the package, top-up, purchase, ad-upgrade, booking and
 * restricted-user screens, and hands each one to the injected IEventLogger. Every public method
 * first fills a Bundle with its own keys. It then calls setBaseValues, which adds language,
 * website section, page fields and the agency id from the preference handler and the logged-in
 * user, before the event is logged. The private helpers write after the caller's keys, so any key
 * they share with the caller ends up with the helper's value. No state is kept between calls.
 */
package com.talrinia.pm.event_logger

import android.os.Bundle
import androidx.core.os.bundleOf
import app.cart.Product
import com.talrinia.common.UserManagerContract
import com.talrinia.common.analytics.IEventLogger
import com.talrinia.common.enums.FirebaseEventsEnums
import com.talrinia.common.enums.InteractedFromEnums
import com.talrinia.common.enums.analytics.FcmEventsEnums
import com.talrinia.common.enums.analytics.GADataLayerEnums
import com.talrinia.common.model.useraccounts.Profile
import com.talrinia.common.model.useraccounts.UserPackage
import com.talrinia.common.preference.PreferenceHandler
import com.talrinia.pm.model.PackageResponseModel

/**
 * Holds no mutable state. The injected collaborators are read at each call, so the language and
 * the logged-in profile are taken as they are at the moment of logging.
 */
class ListingProductEventLogger(
    private val preferenceHandler: PreferenceHandler,
    private val appUserManager: UserManagerContract,
    private val iEventLogger: IEventLogger
) {

    /**
     * Writes the keys shared by all events in this class. Page section, page group and property
     * type are written even when null, so a null argument still puts the key with a null value.
     * Package type and an 'N Months' duration (6 gives '6 Months') are added only when a
     * UserPackage is passed.
     */
    private fun setBaseValues(
        bundle: Bundle,
        up: UserPackage? = null,
        pageSection: String? = null,
        propertyType: String? = null,
        isEdit: Boolean? = null,
        pageGroup: String? = null,
        pageType: String? = GADataLayerEnums.DETAIL.value
    ) {
        // isEdit true gives EDIT and false gives NEW. Null leaves flowType null, so POSTING_REASON
        // and FLOW_TYPE are skipped below and any value the caller put under FLOW_TYPE survives.
        val flowType = when (isEdit) {
            true -> GADataLayerEnums.EDIT.value
            false -> GADataLayerEnums.NEW.value
            else -> null
        }
        bundle.putString(GADataLayerEnums.LANGUAGE.value, preferenceHandler.language)
        // Website section follows the seller flag from preferences: PROFOLIO when the last visit
        // was as a seller, otherwise NORMAL.
        bundle.putString(
            GADataLayerEnums.WEBSITE_SECTION.value,
            if (preferenceHandler.isLastVisitSeller) GADataLayerEnums.PROFOLIO.value
            else GADataLayerEnums.NORMAL.value
        )
        bundle.putString(GADataLayerEnums.PAGE_SECTION.value, pageSection)
        bundle.putString(GADataLayerEnums.PAGE_GROUP.value, pageGroup)
        // The default parameter applies only when pageType is omitted. The elvis also maps an
        // explicit null to DETAIL.
        bundle.putString(GADataLayerEnums.PAGE_TYPE.value, pageType ?: GADataLayerEnums.DETAIL.value)
        bundle.putString(GADataLayerEnums.PROPERTY_TYPE.value, propertyType)
        up?.let {
            bundle.putString(GADataLayerEnums.PACKAGE_TYPE.value, up.name)
            bundle.putString(GADataLayerEnums.PACKAGE_DURATION.value, "${up.durationInMonths} Months")
        }
        flowType?.let {
            bundle.putString(GADataLayerEnums.POSTING_REASON.value, flowType)
            bundle.putString(GADataLayerEnums.FLOW_TYPE.value, flowType)
        }
        // Agency users get AGENCY_ID, with an empty string when the profile has no id. Non-agency
        // users get no AGENCY_ID key from here.
        if (appUserManager.loggedInUser.profile?.isAgency == true) {
            bundle.putString(GADataLayerEnums.AGENCY_ID.value, appUserManager.loggedInUser.profile?.agencyId ?: "")
        }

    }

    /**
     * Formats a month count as '<n>_months', so 12 becomes '12_months'. This differs from the '6
     * Months' form written in setBaseValues.
     */
    private fun toGaPackageDuration(durationInMonths: Int): String {
        return "${durationInMonths}_months"
    }

    /**
     * Always writes IS_AGENCY, and writes AGENCY_NAME only for agencies. Callers run this after
     * setBaseValues, so the AGENCY_ID written here, which may be null, replaces the empty-string
     * fallback written there.
     */
    private fun setAgencyValues(bundle: Bundle, profile: Profile?) {
        if (profile != null && profile.isAgency) {
            bundle.putBoolean(GADataLayerEnums.IS_AGENCY.value, true)
            bundle.putString(GADataLayerEnums.AGENCY_ID.value, profile.agencyId)
            bundle.putString(GADataLayerEnums.AGENCY_NAME.value, profile.agencyName)
        } else {
            bundle.putBoolean(GADataLayerEnums.IS_AGENCY.value, false)
        }
    }

    /**
     * A null package writes null under both keys rather than leaving them out. PACKAGE_TYPE here
     * carries the slug, not the name that setBaseValues writes.
     */
    private fun setCurrentPackageInformation(bundle: Bundle, up: UserPackage?) {
        bundle.putString(GADataLayerEnums.CURRENT_PACKAGE_DURATION.value, up?.durationInMonths?.let { toGaPackageDuration(it) })
        bundle.putString(GADataLayerEnums.PACKAGE_TYPE.value, up?.slug)
    }

    /**
     * Index 6 maps to SIX_MONTHS, and every other value, such as 12 or 0, maps to ONE_YEAR.
     */
    fun logDurationTabsClickEvent(index: Int) {
        val bundle = bundleOf(
            GADataLayerEnums.GET_PACKAGE_TYPE.value to
                    if (index == 6) InteractedFromEnums.SIX_MONTHS.interactedFrom else InteractedFromEnums.ONE_YEAR.interactedFrom
        )
        setBaseValues(
            bundle = bundle,
            pageSection = InteractedFromEnums.PACKAGE_DURATION.interactedFrom,
            pageGroup = InteractedFromEnums.PACKAGES.interactedFrom
        )
        iEventLogger.logEvent(FcmEventsEnums.CLICK.value, bundle)
    }

    fun logPackagesTabsClickEvent(interactedFrom: String?) {
        val bundle = bundleOf(
            GADataLayerEnums.GET_PACKAGE_TYPE.value to interactedFrom
        )
        setBaseValues(
            bundle = bundle,
            pageSection = InteractedFromEnums.TABS.interactedFrom,
            pageGroup = InteractedFromEnums.PACKAGES.interactedFrom
        )
        iEventLogger.logEvent(FcmEventsEnums.CLICK.value, bundle)
    }

    fun logPackagesPageViewEvent(interactedFrom: String?) {
        val bundle = bundleOf(
            GADataLayerEnums.INTERACTED_FROM.value to interactedFrom
        )
        // Only the page group is passed, so PAGE_TYPE keeps its DETAIL default and page section is
        // stored as null.
        setBaseValues(bundle, pageGroup = GADataLayerEnums.PACKAGE_TOP_UP.value)
        iEventLogger.logEvent(FcmEventsEnums.EVENT_PAGE_VIEW.value, bundle)
    }

    fun logProductSelectionEvent(interactedFrom: String?, packageItem: PackageResponseModel.ProductPackageModel, index: Int) {
        val bundle = bundleOf(
            GADataLayerEnums.INTERACTED_FROM.value to interactedFrom,
            GADataLayerEnums.PACKAGE_TYPE.value to packageItem.name,
            GADataLayerEnums.PRODUCT_SLUG.value to packageItem.slug,
            GADataLayerEnums.PACKAGE_DURATION.value to toGaPackageDuration(index)
        )
        setBaseValues(bundle, pageGroup = InteractedFromEnums.PACKAGES.interactedFrom)
        iEventLogger.logEvent(FcmEventsEnums.GET_PACKAGE.value, bundle)

    }

    /**
     * A null itemQuantity falls back to one month, so the duration is logged as '1_months'. The
     * price is sent as a string, so 1500 becomes '1500'.
     */
    fun logTopUpSelectionEvent(
        interactedFrom: String?,
        itemPrice: Long,
        itemQuantity: Int?,
        packageType: String,
        currentPackage: UserPackage?
    ) {
        val bundle = bundleOf(
            GADataLayerEnums.INTERACTED_FROM.value to interactedFrom,
            GADataLayerEnums.VALUE.value to itemPrice.toString(),
            GADataLayerEnums.GET_PACKAGE_TYPE.value to packageType,
            GADataLayerEnums.PACKAGE_DURATION.value to toGaPackageDuration(itemQuantity ?: 1)
        )
        setBaseValues(bundle, pageGroup = GADataLayerEnums.PACKAGES.value)
        // These two helpers run after setBaseValues, so their PACKAGE_TYPE slug and AGENCY_ID are
        // the values that get logged.
        setCurrentPackageInformation(bundle, currentPackage)
        setAgencyValues(bundle, appUserManager.loggedInUser.profile)
        iEventLogger.logEvent(FcmEventsEnums.GET_TOPUP.value, bundle)
    }

    fun logUpgradeAdEvent(status: String, product: Product, interactedFrom: String, errorCode: String? = null) {
        // SERVICES_SLUG replaces PRODUCT_SLUG as the slug's key only when isAdOnProduct is exactly
        // true; false and null both keep PRODUCT_SLUG.
        var slugType: String = GADataLayerEnums.PRODUCT_SLUG.value
        if (product.isAdOnProduct == true) {
            slugType = GADataLayerEnums.SERVICES_SLUG.value
        }
        // IS_PACKAGE_USER is stored as null when the logged-in user has no profile.
        val bundle = bundleOf(
            GADataLayerEnums.STATUS.value to status,
            slugType to product.slug,
            GADataLayerEnums.INTERACTED_FROM.value to interactedFrom,
            GADataLayerEnums.IS_PACKAGE_USER.value to appUserManager.loggedInUser.profile?.isPackageUser()
        )
        // ERROR_CODE is added only for a non-null code, so an event without a code carries no such
        // key.
        errorCode?.let { bundle.putString(GADataLayerEnums.ERROR_CODE.value, it) }
        setBaseValues(
            bundle = bundle,
            pageGroup = InteractedFromEnums.ADD_PROPERTY.interactedFrom
        )
        iEventLogger.logEvent(FcmEventsEnums.UPGRADE_AD.value, bundle)
    }

    /**
     * Writes the same keys in the same order as logTopUpSelectionEvent and differs only in the
     * event name, PAY_CLICK.
     */
    fun logPurchaseCompletedEvent(
        interactedFrom: String?,
        itemPrice: Long,
        itemQuantity: Int?,
        packageType: String,
        currentPackage: UserPackage?
    ) {
        val bundle = bundleOf(
            GADataLayerEnums.INTERACTED_FROM.value to interactedFrom,
            GADataLayerEnums.VALUE.value to itemPrice.toString(),
            GADataLayerEnums.GET_PACKAGE_TYPE.value to packageType,
            GADataLayerEnums.PACKAGE_DURATION.value to toGaPackageDuration(itemQuantity ?: 1)
        )
        setBaseValues(bundle, pageGroup = GADataLayerEnums.PACKAGES.value)
        setCurrentPackageInformation(bundle, currentPackage)
        setAgencyValues(bundle, appUserManager.loggedInUser.profile)
        iEventLogger.logEvent(FcmEventsEnums.PAY_CLICK.value, bundle)
    }

    fun logOnBookingEvent(listingId: String) {
        val websiteSectionAnalytics = FirebaseEventsEnums.PROPERTY
        val bundle = bundleOf(
            "content_type" to GADataLayerEnums.MARK_AS_BOOKED.value,
            GADataLayerEnums.LISTING_ID.value to listingId,
            GADataLayerEnums.WEBSITE_SECTION.value to websiteSectionAnalytics.value
        )
        // No isEdit or package is passed, so no flow, posting-reason or package keys are added.
        setBaseValues(
            bundle,
            pageSection = websiteSectionAnalytics.value,
            propertyType = GADataLayerEnums.LPV.value
        )
        iEventLogger.logEvent(FcmEventsEnums.TAP.value, bundle)
    }

    fun logRestrictUserEvent(flowType: String) {
        val bundle = bundleOf(
            GADataLayerEnums.FLOW_TYPE.value to flowType,
            GADataLayerEnums.CONTENT_TYPE.value to GADataLayerEnums.NON_SAUDI_NATIONAL.value
        )
        // Only defaults are passed, so isEdit is null and the caller's FLOW_TYPE is kept. Page
        // section, page group and property type are stored as null.
        setBaseValues(bundle)
        iEventLogger.logEvent(FcmEventsEnums.RESTRICT_USER.value, bundle)
    }
}
