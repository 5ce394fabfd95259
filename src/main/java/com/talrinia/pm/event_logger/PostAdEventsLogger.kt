/*
 * Builds analytics event payloads for the ad-posting flow and hands each one to an injected
 * IEventLogger. Every logging method creates a fresh Bundle, fills it with event-specific keys,
 * and usually stamps shared context through setBaseValues (posting screens) or
 * setListingBaseValues (listing-health screens); most add-property input methods skip both and
 * call logEventWithBaseAttributes instead. The only state is the three constructor dependencies,
 * read at call time: preferenceHandler for language and seller section, appUserManager for user
 * id, login and agency profile. Because the base helpers write some keys unconditionally, the
 * order of puts decides which value a key ends with.
 */
package com.talrinia.pm.event_logger

import android.os.Bundle
import android.text.TextUtils

import androidx.core.os.bundleOf

import com.talrinia.common.UserManagerContract
import com.talrinia.common.analytics.IEventLogger
import com.talrinia.common.enums.FirebaseEventsEnums
import com.talrinia.common.enums.InteractedFromEnums
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.enums.RentalFrequencyEnum
import com.talrinia.common.enums.analytics.FcmEventsEnums
import com.talrinia.common.enums.analytics.GADataLayerEnums
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.model.useraccounts.UserPackage
import com.talrinia.common.preference.PreferenceHandler
import com.talrinia.common.util.Configuration
import com.talrinia.pm.purchase.PurchaseEventTrackingDetails
import com.talrinia.pm.upsell.compose_views.upsellingviews.UpSellUiModel

import app.product.ProductCreditInfo

/**
 * Holds no per-event state, so one instance can serve many screens. Every public method except
 * addPostingResion logs at most one event, and pushPaymentSubmissionEvent logs none when its
 * tracking data is null.
 */
class PostAdEventsLogger(
    private val preferenceHandler: PreferenceHandler,
    private val appUserManager: UserManagerContract,
    val iEventLogger: IEventLogger,
) {

    /**
     * Flattens the upsell selection into yes/no flags and amounts, then logs SUBMIT_AD through
     * logEvent without the shared base values. selectedProducts must hold at least one element,
     * because the auto-renewal flag is read from element 0. That element's isAutoRenew().value
     * must be a non-null Boolean, since the cast throws otherwise.
     */
    fun pushSubmitAdEvent(
        responseCode: Int,
        adInfo: AdInfo?,
        currentPackage: UserPackage?,
        selectedProducts: List<UpSellUiModel>,
        preCreditBalance: Double,
        preTotalAmount: Double,
        currentCreditBlnc: Double,
        currentTotalAmount: Double,
    ) {
        var hasCredit = false
        var isPhotographyService = false
        var isVideographyService = false
        var isDroneService = false
        // The comparison includes equality: a pre-credit balance of 50 against a total of 100
        // gives YES, 100 against 100 gives YES, and 150 against 100 leaves NO.
        if (preCreditBalance <= preTotalAmount) {
            hasCredit = true
        }

        // The loop never breaks, so one pass can raise several flags. For example, a photography
        // product plus a drone product sets two flags, and a repeated type just sets the same flag
        // again.
        for (selProduct in selectedProducts) {
            if (selProduct.product.type == ProductCreditInfo.VERIFIED_PHOTOGRAPHY) {
                isPhotographyService = true
            }

            if (selProduct.product.type == ProductCreditInfo.VERIFIED_VIDEOGRAPHY) {
                isVideographyService = true
            }
            if (selProduct.product.type == ProductCreditInfo.DRONE_FOOTAGE_SERVICE) {
                isDroneService = true
            }
        }

        // bundleOf keeps each value's runtime type, so credits and total go in as Double and the
        // response as Int. When adInfo is null, the listing type, disposition and purpose keys are
        // present with null values.
        val bundle = bundleOf(
            GADataLayerEnums.USER_ID.value to appUserManager.userId,
            GADataLayerEnums.HAS_CREDITS.value to if (hasCredit) GADataLayerEnums.YES.value else GADataLayerEnums.NO.value,
            GADataLayerEnums.AUTO_RENEWAL.value to if (selectedProducts[0].isAutoRenew().value as Boolean) GADataLayerEnums.YES.value else GADataLayerEnums.NO.value,
            GADataLayerEnums.PHOTOGRAPHY_SERVICE.value to if (isPhotographyService) GADataLayerEnums.YES.value else GADataLayerEnums.NO.value,
            GADataLayerEnums.VIDEOGRAPHY_SERVICE.value to if (isVideographyService) GADataLayerEnums.YES.value else GADataLayerEnums.NO.value,
            GADataLayerEnums.DRONE_SERVICE.value to if (isDroneService) GADataLayerEnums.YES.value else GADataLayerEnums.NO.value,
            GADataLayerEnums.CREDITS.value to currentCreditBlnc,
            GADataLayerEnums.TOTAL_PAYABLE.value to currentTotalAmount,
            GADataLayerEnums.LISTING_TYPE.value to adInfo?.propertyType,
            GADataLayerEnums.LISTING_DISPOSITION.value to adInfo?.dispositionModel?.name,
            GADataLayerEnums.PURPOSE.value to adInfo?.purpose,
            GADataLayerEnums.RESPONSE.value to responseCode
        )
        // Package keys appear only when a package is known. The duration is text with a suffix: 12
        // months becomes "12 Months".
        if(currentPackage!=null){
            bundle.putString(GADataLayerEnums.PACKAGE_TYPE.value, currentPackage.name)
            bundle.putString(GADataLayerEnums.CURRENT_PACKAGE_DURATION.value, currentPackage.durationInMonths.toString() + " Months")
        }
        iEventLogger.logEvent(FcmEventsEnums.SUBMIT_AD.value, bundle)
    }

    /**
     * The content type is always the fixed non-national constant; only the flow type varies by
     * caller.
     */
    fun logRestrictUserEvent(flowType: String){
        val bundle = bundleOf(
            GADataLayerEnums.FLOW_TYPE.value to flowType,
            GADataLayerEnums.CONTENT_TYPE.value to GADataLayerEnums.NON_SAUDI_NATIONAL.value)
        setBaseValues(bundle)
        iEventLogger.logEvent(FcmEventsEnums.RESTRICT_USER.value, bundle)
    }

    /**
     * Stamps the context shared by posting-screen events: language, seller or normal website
     * section, a constant page group, and a page type that defaults to DETAIL. PAGE_SECTION,
     * PAGE_TYPE and PROPERTY_TYPE are written on every call, as null when not passed, so a
     * caller's own value for those keys survives only if it is put after this call. Package keys,
     * posting reason and agency id are added only when their inputs allow.
     */
    private fun setBaseValues(bundle:Bundle, currentPackage:UserPackage? = null, pageSection:String? = null, purposeGaName:String? = null, isEditAd:Boolean? = null, pageType:String? =  GADataLayerEnums.DETAIL.value){
        bundle.putString(GADataLayerEnums.LANGUAGE.value, preferenceHandler.language)
        // PROFOLIO is chosen when the last visit was as a seller, NORMAL in every other case.
        bundle.putString(GADataLayerEnums.WEBSITE_SECTION.value, (if(preferenceHandler.isLastVisitSeller) GADataLayerEnums.PROFOLIO else GADataLayerEnums.NORMAL).value)
        bundle.putString(GADataLayerEnums.PAGE_SECTION.value, pageSection)
        bundle.putString(GADataLayerEnums.PAGE_GROUP.value, InteractedFromEnums.ADD_PROPERTY.interactedFrom)
        bundle.putString(GADataLayerEnums.PAGE_TYPE.value, pageType)
        bundle.putString(GADataLayerEnums.PROPERTY_TYPE.value, purposeGaName)
        if(currentPackage!=null) {
            bundle.putString(GADataLayerEnums.PACKAGE_TYPE.value, currentPackage.name)
            bundle.putString(
                GADataLayerEnums.CURRENT_PACKAGE_DURATION.value,
                currentPackage.durationInMonths.toString() + " Months"
            )
        }

        // Null leaves posting reason and flow type untouched; true writes EDIT and false writes
        // NEW through addPostingResion.
        if(isEditAd!= null){
            val postingReason = (if(isEditAd) GADataLayerEnums.EDIT else GADataLayerEnums.NEW).value
            addPostingResion(bundle, postingReason)
        }
        // The == true test also covers a null profile. An agency with a null agencyId still gets
        // the key, set to "".
        if(appUserManager.loggedInUser.profile?.isAgency == true)
            bundle.putString(GADataLayerEnums.AGENCY_ID.value, appUserManager.loggedInUser.profile?.agencyId?: "")
    }

    /**
     * Writes one value under two keys, posting reason and flow type. Any flow type put earlier on
     * the same bundle is therefore replaced.
     */
    fun addPostingResion(bundle: Bundle, postingReason: String){
        bundle.putString(GADataLayerEnums.POSTING_REASON.value, postingReason)
        bundle.putString(GADataLayerEnums.FLOW_TYPE.value, postingReason)
    }
    /**
     * PURPOSE is put after the base stamp. isEditAd is a plain Boolean here, so a posting reason
     * is always written.
     */
    fun logPostListingPageViewEvent(currentPackage:UserPackage? = null, purposeGaName:String, isEditAd: Boolean) {
        val bundle = bundleOf()
        setBaseValues(bundle,  currentPackage, isEditAd = isEditAd)
        bundle.putString(GADataLayerEnums.PURPOSE.value,purposeGaName )
        iEventLogger.logEvent(FcmEventsEnums.EVENT_PAGE_VIEW.value, bundle)
    }

    /**
     * Records an ad-licence validation attempt with its licence identifiers and response.
     */
    fun pushContinueToPostAdEvent(responseCode: String, status: String, licenseType: String, crOrNationalId: String, adLicenseNumber: String, falLicenseNumber: String, isContinueBtn: Boolean) {
        val bundle = bundleOf(
            GADataLayerEnums.RESPONSE_CODE.value to responseCode,
            GADataLayerEnums.STATUS.value to status,
            GADataLayerEnums.LICENSE_TYPE.value to licenseType,
            GADataLayerEnums.CR_NATIONAL_ID.value to crOrNationalId,
            GADataLayerEnums.AD_LICENSE.value to adLicenseNumber,
            GADataLayerEnums.FAL_LICENSE.value to falLicenseNumber

        )

        // INTERACTED_FROM tells how the licence was entered: MANUAL when the continue button was
        // used, QR otherwise.
        bundle.putString(GADataLayerEnums.INTERACTED_FROM.value, if(isContinueBtn) FirebaseEventsEnums.MANUAL.value else FirebaseEventsEnums.QR.value)
        setBaseValues(bundle )

        iEventLogger.logEvent(FcmEventsEnums.REGA_AD_VALIDATION.value, bundle)
    }

    /**
     * interactedFrom may be null and is stored as is; the base values use their defaults, so the
     * page type is DETAIL.
     */
    fun logFetchAdDetailsEvent(interactedFrom: String?, adLicenseNumber: String, status: String,location : String,responseCode:String){
        val bundle = bundleOf(
            GADataLayerEnums.RESPONSE_CODE.value to responseCode,
            GADataLayerEnums.STATUS.value to status,
            GADataLayerEnums.INTERACTED_FROM.value to interactedFrom,
            GADataLayerEnums.AD_LICENSE.value to adLicenseNumber,
            GADataLayerEnums.LOCATION.value to location
        )
        setBaseValues(bundle)
        iEventLogger.logEvent(FcmEventsEnums.FETCH_LISTING_DETAILS.value, bundle)
    }

    /**
     * A narrower stamp than setBaseValues: it writes no page section, page group or property type,
     * and fixes the page type to LISTING_HEALTH. Agency handling is the same, with "" for a
     * missing agency id.
     */
    private fun setListingBaseValues(bundle: Bundle) {
        bundle.putString(GADataLayerEnums.LANGUAGE.value, preferenceHandler.language)
        bundle.putString(GADataLayerEnums.WEBSITE_SECTION.value, (if(preferenceHandler.isLastVisitSeller) GADataLayerEnums.PROFOLIO else GADataLayerEnums.NORMAL).value)
        bundle.putString(GADataLayerEnums.PAGE_TYPE.value, GADataLayerEnums.LISTING_HEALTH.value)
        if(appUserManager.loggedInUser.profile?.isAgency == true)
            bundle.putString(GADataLayerEnums.AGENCY_ID.value, appUserManager.loggedInUser.profile?.agencyId?: "")
    }

    /**
     * Logs a listing-health page view tagged with where it was opened from.
     */
    fun logPageViewEvent(interactedFrom: String){
        val bundle = bundleOf(
            GADataLayerEnums.INTERACTED_FROM.value to interactedFrom)
        setListingBaseValues(bundle)
        iEventLogger.logEvent(FcmEventsEnums.EVENT_PAGE_VIEW.value, bundle)
    }

    /**
     * Logs a listing-health click whose action type the caller supplies.
     */
    fun logActionClickEvent(type: String){
        val bundle = bundleOf(
            GADataLayerEnums.ACTION_TYPE.value to type
        )
        setListingBaseValues(bundle)
        iEventLogger.logEvent(FcmEventsEnums.CLICK.value, bundle)
    }

    /**
     * Collects the listing's fields into one event. isDraft picks SAVE_AS_DRAFT over
     * SUBMIT_LISTING. Area and price are sent as text through toString, while beds, baths and
     * furnished keep adInfo's own types.
     */
    fun logSubmitAdEvent(adInfo: AdInfo?, currentPackage:UserPackage?, status: String, isEditAd: Boolean, responseCode: String, isDraft:Boolean = false){
        val bundle = bundleOf(
            GADataLayerEnums.RESPONSE_CODE.value to responseCode,
            GADataLayerEnums.STATUS.value to status,
            GADataLayerEnums.AUTO_RENEWAL.value to adInfo?.autoRenewal?.enable,
            GADataLayerEnums.PROPERTY_TYPE.value to adInfo?.propertyType,
            GADataLayerEnums.PURPOSE.value to PurposeEnum.getPurposeFromId(adInfo?.purposeId).gaName,
            GADataLayerEnums.FURNISHED.value to adInfo?.isFurnished,
            GADataLayerEnums.AREA.value to adInfo?.area.toString(),
            GADataLayerEnums.PRICE.value to adInfo?.price.toString(),
            GADataLayerEnums.BEDS.value to adInfo?.beds,
            GADataLayerEnums.BATHS.value to adInfo?.baths,
            GADataLayerEnums.RESIDENCE_TYPE.value to adInfo?.residenceType,
        )
        // The listing status is added as a NAME/VALUE pair, and the posting reason comes from
        // isEditAd here, not through setBaseValues.
        addListingStatus(bundle, adInfo?.status)
        addPostingResion(bundle, (if(isEditAd) GADataLayerEnums.EDIT else GADataLayerEnums.NEW).value)

        // Rent frequency is added only when adInfo exists. Its id is mapped through
        // RentalFrequencyEnum and the enum's key is stored.
        if(adInfo!= null) {
            val frequencyId = adInfo.selectedRentFrequencyId
            val frequencyEnum = RentalFrequencyEnum.getEnumFromId(frequencyId)
            bundle.putString(
                GADataLayerEnums.RENT_FREQUENCY.value,
                frequencyEnum.key
            )
        }
        // The image count is always sent as text: five images give "5", and a null adInfo or image
        // list gives "0".
        bundle.putString(GADataLayerEnums.IMAGES_COUNT.value, (adInfo?.imagesList?.size?:0).toString())
        // The base stamp is applied last and adds package keys. Since no isEditAd is passed, it
        // leaves the posting reason from the earlier call as it is.
        setBaseValues(bundle, currentPackage)
        val eventName = (if(isDraft) FcmEventsEnums.SAVE_AS_DRAFT else FcmEventsEnums.SUBMIT_LISTING).value
        iEventLogger.logEvent(eventName, bundle)
    }

    /**
     * Same listing fields as logSubmitAdEvent, plus a toggle-auto-title content type and ON/OFF
     * from isOn, logged as TAP. The "content_type" key is a literal string, not an enum value.
     */
    fun logTapToggleTitleEvent(adInfo: AdInfo?, currentPackage:UserPackage?, status: String, isEditAd: Boolean, isOn: Boolean){
        val bundle = bundleOf(
            GADataLayerEnums.STATUS.value to status,
            GADataLayerEnums.AUTO_RENEWAL.value to adInfo?.autoRenewal?.enable,
            GADataLayerEnums.PROPERTY_TYPE.value to adInfo?.propertyType,
            GADataLayerEnums.PURPOSE.value to PurposeEnum.getPurposeFromId(adInfo?.purposeId).gaName,
            GADataLayerEnums.FURNISHED.value to adInfo?.isFurnished,
            GADataLayerEnums.AREA.value to adInfo?.area.toString(),
            GADataLayerEnums.PRICE.value to adInfo?.price.toString(),
            GADataLayerEnums.BEDS.value to adInfo?.beds,
            GADataLayerEnums.BATHS.value to adInfo?.baths,
            GADataLayerEnums.RESIDENCE_TYPE.value to adInfo?.residenceType,

            "content_type" to GADataLayerEnums.TOGGLE_AUTO_TITLE.value,
            GADataLayerEnums.VALUE.value to (if(isOn) GADataLayerEnums.ON else GADataLayerEnums.OFF).value
        )
        // Same order as the submit event: listing status first, then posting reason, then rent
        // frequency and image count, with the base stamp last.
        addListingStatus(bundle, adInfo?.status)
        addPostingResion(bundle, (if(isEditAd) GADataLayerEnums.EDIT else GADataLayerEnums.NEW).value)

        if(adInfo!= null) {
            val frequencyId = adInfo.selectedRentFrequencyId
            val frequencyEnum = RentalFrequencyEnum.getEnumFromId(frequencyId)
            bundle.putString(
                GADataLayerEnums.RENT_FREQUENCY.value,
                frequencyEnum.key
            )
        }
        bundle.putString(GADataLayerEnums.IMAGES_COUNT.value, (adInfo?.imagesList?.size?:0).toString())
        setBaseValues(bundle, currentPackage)
        iEventLogger.logEvent(FcmEventsEnums.TAP.value, bundle)
    }

    /**
     * Mirrors logTapToggleTitleEvent; only the content type differs, set to
     * toggle-auto-description.
     */
    fun logTapToggleDescriptionEvent(adInfo: AdInfo?, currentPackage:UserPackage?, status: String, isEditAd: Boolean, isOn: Boolean){
        val bundle = bundleOf(
            GADataLayerEnums.STATUS.value to status,
            GADataLayerEnums.AUTO_RENEWAL.value to adInfo?.autoRenewal?.enable,
            GADataLayerEnums.PROPERTY_TYPE.value to adInfo?.propertyType,
            GADataLayerEnums.PURPOSE.value to PurposeEnum.getPurposeFromId(adInfo?.purposeId).gaName,
            GADataLayerEnums.FURNISHED.value to adInfo?.isFurnished,
            GADataLayerEnums.AREA.value to adInfo?.area.toString(),
            GADataLayerEnums.PRICE.value to adInfo?.price.toString(),
            GADataLayerEnums.BEDS.value to adInfo?.beds,
            GADataLayerEnums.BATHS.value to adInfo?.baths,
            GADataLayerEnums.RESIDENCE_TYPE.value to adInfo?.residenceType,

            "content_type" to GADataLayerEnums.TOGGLE_AUTO_DESCRIPTION.value,
            GADataLayerEnums.VALUE.value to (if(isOn) GADataLayerEnums.ON else GADataLayerEnums.OFF).value
        )
        addListingStatus(bundle, adInfo?.status)
        addPostingResion(bundle, (if(isEditAd) GADataLayerEnums.EDIT else GADataLayerEnums.NEW).value)

        if(adInfo!= null) {
            val frequencyId = adInfo.selectedRentFrequencyId
            val frequencyEnum = RentalFrequencyEnum.getEnumFromId(frequencyId)
            bundle.putString(
                GADataLayerEnums.RENT_FREQUENCY.value,
                frequencyEnum.key
            )
        }
        bundle.putString(GADataLayerEnums.IMAGES_COUNT.value, (adInfo?.imagesList?.size?:0).toString())
        setBaseValues(bundle, currentPackage)
        iEventLogger.logEvent(FcmEventsEnums.TAP.value, bundle)
    }

    /**
     * Does nothing for a null status. Otherwise it writes the generic NAME key as LISTING_STATUS
     * and the generic VALUE key as the status.
     */
    private fun addListingStatus(bundle: Bundle, status: String?){
        status?.let {
            bundle.putString(GADataLayerEnums.NAME.value, GADataLayerEnums.LISTING_STATUS.value)
            bundle.putString(GADataLayerEnums.VALUE.value, it)
        }
    }

    /**
     * Logs that the commercial-registration step was skipped, with the licence type and number.
     */
    fun pushSkipCrEvent(licenseType: String, adLicenseNumber: String) {
        val bundle = bundleOf(
            GADataLayerEnums.LICENSE_TYPE.value to licenseType,
            GADataLayerEnums.AD_LICENSE.value to adLicenseNumber,

            )
        setBaseValues(bundle)
        iEventLogger.logEvent(FcmEventsEnums.CR_SKIP_EVENT.value, bundle)
    }

    /**
     * Uses the same event name as pushContinueToPostAdEvent, REGA_AD_VALIDATION.
     */
    fun pushScanQrEvent() {
        val bundle = bundleOf(
            GADataLayerEnums.PAGE_SECTION.value to PageNamesEnum.QR_SCAN.value
        )
        setBaseValues(bundle)
        iEventLogger.logEvent(FcmEventsEnums.REGA_AD_VALIDATION.value, bundle)
    }

    /**
     * RESPONSE carries the response code, and SUCCESS carries the separate response text.
     */
    fun pushContinueToValidateMotPermitEvent(permitType : String, permitNumber : String, legaId: String, responseCode: String, response: String) {
        val bundle = bundleOf(
            GADataLayerEnums.MOT_PERMIT_TYPE.value  to permitType,
            GADataLayerEnums.MOT_PERMIT_NUMBER.value to permitNumber,
            GADataLayerEnums.LEGAL_ID.value to legaId,
            GADataLayerEnums.RESPONSE.value to responseCode,
            GADataLayerEnums.SUCCESS.value to response
        )
        setBaseValues(bundle)
        iEventLogger.logEvent(FcmEventsEnums.PERMIT_NUMBER_VALIDATION.value, bundle)
    }

    /**
     * Without tracking data nothing is logged, and no base values are added. The service flags use
     * == true, so a null flag reports NO.
     */
    fun pushPaymentSubmissionEvent(success: Boolean, cardType: String, data: PurchaseEventTrackingDetails?, orderId : String?, errorCode : Int?) {
        if(data!=null)

        {
            // VALUE prefers the order id; when it is null, the error code's text is used, so a
            // null order id with error code 402 gives "402".
            val bundle = bundleOf(
                GADataLayerEnums.PHOTOGRAPHY_SERVICE.value to if (data.photographyService == true) GADataLayerEnums.YES.value else GADataLayerEnums.NO.value,
                GADataLayerEnums.VIDEOGRAPHY_SERVICE.value to if(data.videographyService == true) GADataLayerEnums.YES.value else GADataLayerEnums.NO.value,
                GADataLayerEnums.CREDITS.value to data.credits,
                GADataLayerEnums.TOTAL_PAYABLE.value to data.totalPayable,
                GADataLayerEnums.CARD_TYPE.value to cardType,
                GADataLayerEnums.PAYMENT_STATUS.value to if (success) GADataLayerEnums.YES.value else GADataLayerEnums.NO.value,
                GADataLayerEnums.LISTING_TYPE.value to data.listingType?.value,
                GADataLayerEnums.NAME.value to GADataLayerEnums.PAYMENT_RESPONSE.value,
                GADataLayerEnums.VALUE.value to (orderId ?: errorCode.toString()),
            )
            iEventLogger.logEvent(FcmEventsEnums.PAYMENT_SUBMIT.value, bundle)
        }
    }

    /**
     * Logs a post-ad tap from the home screen, with YES or NO for whether the user is logged in at
     * that moment.
     */
    fun postAdClickEvent() {
        val bundle = bundleOf(
            GADataLayerEnums.INTERACTED_FROM.value to GADataLayerEnums.HOME_SCREEN.value,
            GADataLayerEnums.IS_USER_LOGGED_IN.value to if (appUserManager.isUserLoggedIn) GADataLayerEnums.YES.value else GADataLayerEnums.NO.value
        )
        setBaseValues(bundle)

        iEventLogger.logEvent(FcmEventsEnums.AD_POST_CLICKED.value, bundle)
    }


    /**
     * adInfo's property type reaches PROPERTY_TYPE through setBaseValues. The separate
     * propertyType argument is stored under VALUE, after the base stamp, and only when it is
     * non-empty.
     */
    fun logImageUploadEvent(
        status: String,
        propertyType: String? = null,
        currentPackage: UserPackage? = null,
        isEditAd: Boolean? = null,
        adInfo: AdInfo? = null
    ) {
        val bundle = bundleOf(
            GADataLayerEnums.STATUS.value to status
        )
        setBaseValues(bundle, currentPackage, purposeGaName = adInfo?.propertyType, isEditAd = isEditAd)
        if(!propertyType.isNullOrEmpty())
            bundle.putString(GADataLayerEnums.VALUE.value, propertyType)
        iEventLogger.logEvent(FcmEventsEnums.IMAGE_UPLOAD.value, bundle)
    }

    /**
     * section is passed as setBaseValues' page section, so it lands in PAGE_SECTION. isEditAd
     * always yields a posting reason.
     */
    fun logContentGenerationEvent(
        section: String,
        status: String,
        currentPackage: UserPackage? = null,
        propertyType: String?,
        isEditAd: Boolean
    ) {
        val bundle = bundleOf(
            GADataLayerEnums.STATUS.value to status
        )
        bundle.putString(GADataLayerEnums.PROPERTY_TYPE.value, propertyType)
        setBaseValues(bundle, currentPackage, section, isEditAd = isEditAd)
        iEventLogger.logEvent(FcmEventsEnums.CONTENT_GENERATION.value, bundle)
    }

    /**
     * PAGE_TYPE is set after setBaseValues so that ADD_PROPERTY_FORM replaces the default DETAIL;
     * moving it earlier would lose it.
     */
    fun selectCategoryEvent(categoryType: String) {
        val bundle = bundleOf(
            GADataLayerEnums.CATEGORY_TYPE.value to categoryType
        )
        setBaseValues(bundle)
        bundle.putString(GADataLayerEnums.PAGE_TYPE.value, GADataLayerEnums.ADD_PROPERTY_FORM.value)
        iEventLogger.logEvent(FcmEventsEnums.SELECT_AD_CATEGORY.value, bundle)
    }

    /**
     * Logs a page view with its origin, plus package keys when a package is given.
     */
    fun logPostListingEvent(interactedFrom: String, currentPackage:UserPackage? = null){
        val bundle = bundleOf(
            GADataLayerEnums.INTERACTED_FROM.value to interactedFrom,
        )
        setBaseValues(bundle, currentPackage)
        iEventLogger.logEvent(FcmEventsEnums.EVENT_PAGE_VIEW.value, bundle)
    }

    /**
     * The checkout page type replaces the DETAIL default, and the optional amount is stored under
     * VALUE as a Double.
     */
    fun logCheckoutViewEvent(interactedFrom: String?, value: Double?){
        val bundle = bundleOf(
            GADataLayerEnums.VALUE.value to value,
            GADataLayerEnums.INTERACTED_FROM.value to interactedFrom,
        )
        setBaseValues(bundle, pageType = GADataLayerEnums.CHECKOUT.value)
        iEventLogger.logEvent(FcmEventsEnums.EVENT_PAGE_VIEW.value, bundle)
    }

    /**
     * Carries only base values and, when present, the package's name and duration.
     */
    fun logUpSellSkippedEvent(package1:UserPackage?) {
        val bundle = Bundle()
        setBaseValues(bundle, package1)
        iEventLogger.logEvent(FcmEventsEnums.UPSELL_SKIPPED.value, bundle)
    }

    /**
     * The page section is MAP. PROPERTY_TYPE is written after the base stamp so that purposeGaName
     * replaces the null that setBaseValues put there.
     */
    fun logMapPinSelectedEvent(currentPackage:UserPackage? = null, purposeGaName: String?, isEditAd: Boolean) {
        val bundle = Bundle()
        setBaseValues(bundle, currentPackage, GADataLayerEnums.MAP.value, isEditAd = isEditAd)
        bundle.putString(GADataLayerEnums.PROPERTY_TYPE.value, purposeGaName)
        iEventLogger.logEvent(FcmEventsEnums.MAP_PIN_SELECTED.value, bundle)
    }

    /**
     * Shares the CLICK event name with logRegaDetailOpeningEvent; the page section, MAP here,
     * tells them apart.
     */
    fun logOnMapClickEvent(currentPackage:UserPackage? = null, isEditAd: Boolean) {
        val bundle = Bundle()
        setBaseValues(bundle, currentPackage, GADataLayerEnums.MAP.value, isEditAd = isEditAd)
        iEventLogger.logEvent(FcmEventsEnums.CLICK.value, bundle)
    }

    /**
     * Same shape as logOnMapClickEvent, with the page section set to REGA_DETAILS.
     */
    fun logRegaDetailOpeningEvent(currentPackage:UserPackage? = null, isEditAd: Boolean) {
        val bundle = Bundle()
        setBaseValues(bundle, currentPackage, GADataLayerEnums.REGA_DETAILS.value, isEditAd = isEditAd)
        iEventLogger.logEvent(FcmEventsEnums.CLICK.value, bundle)
    }

    /**
     * Splits the selection by isService: only true counts as a service, so false or null goes to
     * products. Example: services "a" and "b" with product "c" give services "a; b" and product
     * "c".
     */
    fun logUpgradeAdEvent(currentPackage:UserPackage? = null, adInfo: AdInfo? = null, status: String? = null, selectedProducts: List<UpSellUiModel>, error: String? = null){
        val services = StringBuilder()
        val products = StringBuilder()
        // Service slugs are separated by "; ", product slugs are appended as they are
        selectedProducts.forEach { model ->
            if(model.product.isService == true) {
                // An empty builder means this is the first service, so no separator goes before
                // it.
                if (services.isNullOrEmpty())
                    services.append(model.product.slug)
                else {
                    services.append("; ")
                    services.append(model.product.slug)
                }
            } else {
                products.append(model.product.slug)
            }
        }
        val selectedServices = services.toString()
        val selectedProduct = products.toString()


        val bundle = bundleOf(
            GADataLayerEnums.PRODUCT_SLUG.value to selectedProduct,
            GADataLayerEnums.SERVICES_SLUG.value to selectedServices,
            GADataLayerEnums.LISTING_TYPE.value to adInfo?.propertyType,
            GADataLayerEnums.PURPOSE.value to adInfo?.purpose,
            GADataLayerEnums.CITY_NAME.value to adInfo?.selectedCity?.cityTitleLang1
        )

        // Status and error code are added only when non-empty, so absent values leave no key at
        // all.
        if(!status.isNullOrEmpty())
            bundle.putString(GADataLayerEnums.STATUS.value, status)
        if(!error.isNullOrEmpty())
            bundle.putString(GADataLayerEnums.ERROR_CODE.value, error)

        // The disposition name is added only when non-empty; the null-safe chain also covers a
        // null adInfo.
        if(!adInfo?.dispositionModel?.name.isNullOrEmpty())
            bundle.putString(GADataLayerEnums.LISTING_DISPOSITION.value, adInfo?.dispositionModel?.name )
        addListingStatus(bundle, adInfo?.status)

        // The upsell page type replaces DETAIL, and any package adds its keys.
        setBaseValues(bundle, currentPackage, pageType = GADataLayerEnums.UPSELL.value)
        iEventLogger.logEvent(FcmEventsEnums.UPGRADE_AD.value, bundle)
    }

    /**
     * Logs the upsell page view with purpose and city, plus listing status, status and disposition
     * when available.
     */
    fun logUpsellPageEvent(currentPackage:UserPackage? = null, adInfo: AdInfo?, status: String? = null){
        val bundle = bundleOf(
            GADataLayerEnums.PURPOSE.value to adInfo?.purpose,
            GADataLayerEnums.CITY_NAME.value to adInfo?.selectedCity?.cityTitleLang1
        )
        addListingStatus(bundle, adInfo?.status)
        if(!status.isNullOrEmpty())
            bundle.putString(GADataLayerEnums.STATUS.value, status)

        if(!adInfo?.dispositionModel?.name.isNullOrEmpty())
            bundle.putString(GADataLayerEnums.LISTING_DISPOSITION.value, adInfo?.dispositionModel?.name )


        setBaseValues(bundle, currentPackage, pageType = GADataLayerEnums.UPSELL.value)
        iEventLogger.logEvent(FcmEventsEnums.EVENT_PAGE_VIEW.value, bundle)
    }

    /**
     * Logs a booking cancellation for the given listing id.
     */
    fun logCancelBookingEvent(propertyId: String){
        val bundle = bundleOf(
            GADataLayerEnums.LISTING_ID.value to propertyId,
            GADataLayerEnums.WEBSITE_SECTION.value to FirebaseEventsEnums.PROPERTY.value,
        )
        setBaseValues(bundle)
        iEventLogger.logEvent(FcmEventsEnums.CANCEL_BOOKING.value, bundle)
    }

    /**
     * Logs saved booking dates for the given listing id, using the same bundle layout as the
     * cancellation event.
     */
    fun logSaveBookingDatesEvent(propertyId: String){
        val bundle = bundleOf(
            GADataLayerEnums.LISTING_ID.value to propertyId,
            GADataLayerEnums.WEBSITE_SECTION.value to FirebaseEventsEnums.PROPERTY.value,
        )
        setBaseValues(bundle)
        iEventLogger.logEvent(FcmEventsEnums.SAVE_BOOKING.value, bundle)
    }

    /**
     * Goes through logEventWithBaseAttributes without setBaseValues, so only the two keys shown
     * are built here.
     */
    fun logSendFeedbackEvent() {
        val bundle = bundleOf(
            GADataLayerEnums.INTERACTED_FROM.value to GADataLayerEnums.SEND_FEEDBACK.value,
            "content_type" to GADataLayerEnums.PROFILE_SCREEN.value
        )
        iEventLogger.logEventWithBaseAttributes(FirebaseEventsEnums.TAP.value, bundle)
    }

    /**
     * Builds a review summary mostly from the listing's REGA data, with no setBaseValues stamp.
     * isDraft picks SAVE_AS_DRAFT_REVIEWED over AD_DETAILS_REVIEWED, and isEdit always yields a
     * posting reason.
     */
    fun logReviewAdEvent(adInfo: AdInfo?, isEdit: Boolean, isDraft: Boolean){
        val userId = appUserManager.getUserId()
        val cityName = adInfo?.location?.cityTitleLang1
        val regaAdInfoLicenseNumber = adInfo?.regaAdInfo?.licenseInfo?.adLicenseNumber
        val locationTitleLang = adInfo?.location?.titleLang1
        val regaPrice = adInfo?.regaAdInfo?.propertySpecs?.price
        // Amenity names are the utilities map's keys joined with commas: keys "water" and "power"
        // give "water,power". A missing map leaves the value null.
        val amenities = adInfo?.regaAdInfo?.utilities?.keys?.toList()?.let { TextUtils.join(",", it) }
        // Unlike logSubmitAdEvent, the image count here stays a nullable Int, not text.
        val imagesCount = adInfo?.imagesList?.size
        val listingType = adInfo?.adTypeInfo?.titleLang1


        val bundle = bundleOf(
            GADataLayerEnums.CITY_NAME.value to cityName,
            GADataLayerEnums.USER_ID.value to userId,
            GADataLayerEnums.AD_LICENSE.value to regaAdInfoLicenseNumber,
            GADataLayerEnums.LOC_NAME.value to locationTitleLang,
            GADataLayerEnums.AREA_SIZE.value to adInfo?.area.toString(),
            GADataLayerEnums.PURPOSE.value to PurposeEnum.getPurposeFromId(adInfo?.purposeId).gaName,
            GADataLayerEnums.REGA_PRICE.value to regaPrice.toString(),
            GADataLayerEnums.PRICE.value to adInfo?.price.toString(),
            GADataLayerEnums.BEDS.value to adInfo?.beds,
            GADataLayerEnums.BATHS.value to adInfo?.baths,
            GADataLayerEnums.REGA_AMENITIES.value to amenities,
            GADataLayerEnums.IMAGES_COUNT.value to imagesCount,
            GADataLayerEnums.LISTING_TYPE.value to listingType
        )

        val postingReason = (if(isEdit) GADataLayerEnums.EDIT else GADataLayerEnums.NEW).value
        addPostingResion(bundle, postingReason)


        if(adInfo!= null) {
            val frequencyId = adInfo.selectedRentFrequencyId
            val frequencyEnum = RentalFrequencyEnum.getEnumFromId(frequencyId)
            bundle.putString(
                GADataLayerEnums.RENT_FREQUENCY.value,
                frequencyEnum.key
            )
        }
        val eventName = (if(isDraft) FcmEventsEnums.SAVE_AS_DRAFT_REVIEWED else FcmEventsEnums.AD_DETAILS_REVIEWED).value
        iEventLogger.logEvent(eventName, bundle)
    }

    /**
     * The response status is the literal "success" or "failed". Purpose is added only when adInfo
     * exists, and the city name only when it is non-empty.
     */
    fun logSaveAsDraftAdEvent(cityName: String?, status: Boolean, adInfo: AdInfo?){
        val bundle = Bundle()
        bundle.putString(
            FirebaseEventsEnums.RESPONSE_STATUS.value, if (status
        ) "success"
        else "failed"
        )
        if (adInfo!=null)
            bundle.putString(FirebaseEventsEnums.PURPOSE.value, PurposeEnum.getPurposeFromId(adInfo.purposeId).gaName)
        if (!TextUtils.isEmpty(cityName)) bundle.putString(FirebaseEventsEnums.CITY_NAME.value, cityName)
        iEventLogger.logEvent(FirebaseEventsEnums.SAVE_DRAFT.value, bundle)
    }

    /**
     * A null purpose is sent as "", and the location name is added only when non-empty.
     */
    fun logAddPropertyPurposeEvent(purposeValue: String, purpose: String?, locationTitle: String?) {
        val bundle =
            bundleOf("content_type" to purposeValue, FirebaseEventsEnums.PURPOSE.value to (purpose ?: ""))
        if (!locationTitle.isNullOrEmpty()) {
            bundle.putString(GADataLayerEnums.LOC_NAME.value, locationTitle)
        }
        iEventLogger.logEventWithBaseAttributes(FirebaseEventsEnums.EVENT_INPUT_TYPE.value, bundle)
    }

    /**
     * A null category title is sent as "", so the key is always present.
     */
    fun logAddPropertyPropertyTypeEvent(purposeValue: String, categoryTitle: String?) {
        val bundle =
            bundleOf("content_type" to purposeValue, FirebaseEventsEnums.CATEGORY_NAME.value to (categoryTitle ?: ""))
        iEventLogger.logEventWithBaseAttributes(FirebaseEventsEnums.EVENT_INPUT_TYPE.value, bundle)
    }

    /**
     * Sends the category id and title under the keys shown, with the location name added only when
     * non-empty.
     */
    fun logAddPropertySubPropertyTypeEvent(purposeValue: String, categoryId: String?, categoryTitle: String?, locationTitle: String?) {
        val bundle =
            bundleOf("content_type" to purposeValue, FirebaseEventsEnums.CATEGORY_NAME.value to categoryId, FirebaseEventsEnums.PURPOSE.value to categoryTitle)
        if (!locationTitle.isNullOrEmpty()) {
            bundle.putString(GADataLayerEnums.LOC_NAME.value, locationTitle)
        }
        iEventLogger.logEventWithBaseAttributes(FirebaseEventsEnums.EVENT_INPUT_TYPE.value, bundle)
    }

    /**
     * Logged as a select-item event instead of an input event.
     */
    fun logAddPropertyLocationSelectedEvent(contentType: String, locationTitle: String?) {
        val bundle =
            bundleOf("content_type" to contentType, FirebaseEventsEnums.ADD_PROPERTY_LOCATION_ID.value to locationTitle)
        iEventLogger.logEventWithBaseAttributes(FirebaseEventsEnums.EVENT_SELECT_ITEM.value, bundle)
    }

    /**
     * Sends the typed title under USER_INPUT, even when it is null.
     */
    fun logAddPropertyTitleEvent(contentType: String?, titleText: String?) {
        val bundle = bundleOf(
            "content_type" to contentType,
            FirebaseEventsEnums.USER_INPUT.value to titleText
        )
        iEventLogger.logEventWithBaseAttributes(FirebaseEventsEnums.EVENT_INPUT_TYPE.value, bundle)
    }

    /**
     * The price arrives as text and is stored unchanged.
     */
    fun logAddPropertyPriceEvent(contentType: String, text: String?) {
        val bundle = bundleOf(
            "content_type" to contentType,
            FirebaseEventsEnums.ADD_PROPERTY_PRICE.value to text
        )
        iEventLogger.logEventWithBaseAttributes(FirebaseEventsEnums.EVENT_INPUT_TYPE.value, bundle)
    }

    /**
     * Beds arrive as text and are stored unchanged.
     */
    fun logAddPropertyBedsEvent(contentType: String, text: String?) {
        val bundle = bundleOf(
            "content_type" to contentType,
            FirebaseEventsEnums.ADD_PROPERTY_BEDS.value to text
        )

        iEventLogger.logEventWithBaseAttributes(FirebaseEventsEnums.EVENT_INPUT_TYPE.value, bundle)
    }

    /**
     * Baths arrive as text and are stored unchanged.
     */
    fun logAddPropertyBathsEvent(contentType: String, text: String?) {
        val bundle = bundleOf(
            "content_type" to contentType,
            FirebaseEventsEnums.ADD_PROPERTY_BATHS.value to text
        )
        iEventLogger.logEventWithBaseAttributes(FirebaseEventsEnums.EVENT_INPUT_TYPE.value, bundle)
    }

    /**
     * Area arrives as text and is stored unchanged.
     */
    fun logAddPropertyAreaEvent(contentType: String, text: String?) {
        val bundle = bundleOf(
            "content_type" to contentType,
            FirebaseEventsEnums.ADD_PROPERTY_AREA.value to text
        )
        iEventLogger.logEventWithBaseAttributes(FirebaseEventsEnums.EVENT_INPUT_TYPE.value, bundle)
    }

    /**
     * Logged under the add-features event with purpose and category names.
     */
    fun logAddPropertyFeaturesAddedEvent(contentType: String, purposeName: String?, categoryName: String?) {
        val bundle = bundleOf(
            "content_type" to contentType,
            FirebaseEventsEnums.PURPOSE.value to purposeName,
            FirebaseEventsEnums.CATEGORY_NAME.value to categoryName
        )
        iEventLogger.logEventWithBaseAttributes(FirebaseEventsEnums.EVENT_ADD_FEATURES.value, bundle)
    }

    /**
     * Logs an image-input event with purpose and, when set, the city.
     */
    fun logAddPropertyImagesEvent(contentType: String, purpose: String?, adInfo: AdInfo?) {
        val bundle = bundleOf(
            "content_type" to contentType,
            FirebaseEventsEnums.PURPOSE.value to purpose,
            FirebaseEventsEnums.PURPOSE.value to purpose
        )
        // The city title is read in the primary language and added only when it is non-empty (and
        // a city is chosen: images may be added before the location).
        if (adInfo?.selectedCity != null && !TextUtils.isEmpty(adInfo.selectedCity.getCityTitle(Configuration.PRIMARY_LANGUAGE))) {
            bundle.putString(FirebaseEventsEnums.CITY_NAME.value, adInfo.selectedCity.getCityTitle(Configuration.PRIMARY_LANGUAGE))
        }

        iEventLogger.logEventWithBaseAttributes(FirebaseEventsEnums.EVENT_INPUT_TYPE.value, bundle)
    }

    /**
     * Sends only the content type, logged as a TAP.
     */
    fun logAddPropertyHidePriceEvent(contentType: String) {
        val bundle = bundleOf("content_type" to contentType)
        iEventLogger.logEventWithBaseAttributes(FirebaseEventsEnums.TAP.value, bundle)
    }

    /**
     * USER_INPUT is added only for non-empty text. The contact and email methods below put it even
     * when the text is null.
     */
    fun logAddPropertyDescriptionEvent(contentType: String, text: String?) {
        val bundle = Bundle()
        bundle.putString("content_type", contentType)
        if (!text.isNullOrEmpty()) bundle.putString(FirebaseEventsEnums.USER_INPUT.value, text)
        iEventLogger.logEventWithBaseAttributes(FirebaseEventsEnums.EVENT_INPUT_TYPE.value, bundle)
    }

    /**
     * Stores the contact number under USER_INPUT.
     */
    fun logAddPropertyContactNumberEvent(contentType: String, text: String?) {
        val bundle = bundleOf(
            "content_type" to contentType,
            FirebaseEventsEnums.USER_INPUT.value to text
        )
        iEventLogger.logEventWithBaseAttributes(FirebaseEventsEnums.EVENT_INPUT_TYPE.value, bundle)
    }

    /**
     * Stores the email text under USER_INPUT.
     */
    fun logAddPropertyEmailEvent(contentType: String, text: String?) {
        val bundle = bundleOf(
            "content_type" to contentType,
            FirebaseEventsEnums.USER_INPUT.value to text
        )
        iEventLogger.logEventWithBaseAttributes(FirebaseEventsEnums.EVENT_INPUT_TYPE.value, bundle)
    }

    /**
     * Logged as a select-item event carrying the chosen city text.
     */
    fun logAddPropertyCitySelectedEvent(contentType: String, text: String?) {
        val bundle = bundleOf(
            "content_type" to contentType,
            FirebaseEventsEnums.CITY_NAME.value to text
        )
        iEventLogger.logEventWithBaseAttributes(FirebaseEventsEnums.EVENT_SELECT_ITEM.value, bundle)
    }

    /**
     * Sends only the content type.
     */
    fun logAddPropertySelectLocationEvent(contentType: String) {
        val bundle = bundleOf("content_type" to contentType)
        iEventLogger.logEventWithBaseAttributes(FirebaseEventsEnums.EVENT_INPUT_TYPE.value, bundle)
    }

    /**
     * bundleOf stores the flags as Booleans, and isUrlAdded may be null.
     */
    fun logAddBookingUrlEvent(contentType: String?, isUrlAdded: Boolean?, fromDailyRental: Boolean) {
        val bundle = bundleOf(
            "content_type" to contentType,
            FirebaseEventsEnums.IS_URL_ADDED.value to isUrlAdded,
            FirebaseEventsEnums.IS_FROM_DAILY_RENTAL.value to fromDailyRental
        )
        iEventLogger.logEventWithBaseAttributes(FirebaseEventsEnums.EVENT_INPUT_TYPE.value, bundle)
    }

    /**
     * Takes every field as text and logs the submit-ad event through logEventWithBaseAttributes,
     * with no setBaseValues stamp.
     */
    fun logPropertyUploadedEvent(
        purpose: String,
        interactedFrom: String,
        category: String,
        locationId: String,
        price: String,
        beds: String,
        baths: String,
        area: String,
        status: String,
        listingStatus: String,
        locationTitle: String,
        cityTitle: String,
    ) {

        val bundle = bundleOf(
            FirebaseEventsEnums.PURPOSE.value to purpose,
            FirebaseEventsEnums.INTERACTED_FROM.value to interactedFrom,
            FirebaseEventsEnums.CATEGORY_NAME.value to category,
            FirebaseEventsEnums.ADD_PROPERTY_LOCATION_ID.value to locationId,
            FirebaseEventsEnums.ADD_PROPERTY_PRICE.value to price,
            FirebaseEventsEnums.ADD_PROPERTY_BEDS.value to beds,
            FirebaseEventsEnums.ADD_PROPERTY_BATHS.value to baths,
            FirebaseEventsEnums.ADD_PROPERTY_AREA.value to area,
            FirebaseEventsEnums.RESPONSE_STATUS.value to status,
            GADataLayerEnums.LOC_NAME.value to locationTitle,
        )
        bundle.putString(FirebaseEventsEnums.PURPOSE.value, purpose)
        bundle.putString(FirebaseEventsEnums.INTERACTED_FROM.value, interactedFrom)
        bundle.putString(FirebaseEventsEnums.CATEGORY_NAME.value, category)
        bundle.putString(FirebaseEventsEnums.ADD_PROPERTY_LOCATION_ID.value, locationId)
        bundle.putString(FirebaseEventsEnums.ADD_PROPERTY_PRICE.value, price)
        bundle.putString(FirebaseEventsEnums.ADD_PROPERTY_BEDS.value, beds)
        bundle.putString(FirebaseEventsEnums.ADD_PROPERTY_BATHS.value, baths)
        bundle.putString(FirebaseEventsEnums.ADD_PROPERTY_AREA.value, area)
        bundle.putString(FirebaseEventsEnums.RESPONSE_STATUS.value, status)
        bundle.putString(GADataLayerEnums.LOC_NAME.value, locationTitle)
        // listingStatus is non-null here, so the NAME/VALUE listing-status pair is always written.
        addListingStatus(bundle, listingStatus)
        bundle.putString(FirebaseEventsEnums.CITY_NAME.value, cityTitle)
        iEventLogger.logEventWithBaseAttributes(FirebaseEventsEnums.EVENT_SUBMIT_AD.value, bundle)
    }


    /**
     * The interacted-from key is added only when a screen is given. The event name comes from
     * PageNamesEnum.PAGE_SEARCH_RESULTS.
     */
    fun logInteractionBuyNowEvent(
        eventGACategory: FirebaseEventsEnums?,
        screenName: PageNamesEnum?
    ) {
        val bundle = Bundle()
        bundle.putString("content_type", GADataLayerEnums.CONTENT_TYPE_BUY_NOW.value)
        if (screenName != null) {
            bundle.putString(GADataLayerEnums.INTERACTED_FROM.value, screenName.value)
        }
        iEventLogger.logEventWithBaseAttributes(PageNamesEnum.PAGE_SEARCH_RESULTS.value, bundle)
    }
}
