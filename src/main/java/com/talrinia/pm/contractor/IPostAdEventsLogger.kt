/*
 * Declares the analytics logging contract for the ad posting flow, with one method per event:
 * upsell and upgrade screens, ad submission, image upload, map pin, checkout, payment, drafts,
 * booking and per-field edits of a property listing. Callers pass ad, package, source and
 * edit-state values and depend only on this interface, not on how events are recorded. Many
 * parameters default to null or false so callers can omit them. No shared state or required call
 * order is expressed here.
 */
package com.talrinia.pm.contractor

import android.os.Bundle
import com.talrinia.common.enums.FirebaseEventsEnums
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.model.useraccounts.UserPackage
import com.talrinia.pm.purchase.PurchaseEventTrackingDetails
import com.talrinia.pm.upsell.compose_views.upsellingviews.UpSellUiModel

/**
 * Every method returns Unit, so callers get no result or failure signal back from logging.
 */
interface IPostAdEventsLogger {

    /**
     * upSellList has no default but follows defaulted parameters, so a caller that omits
     * userPackage, adInfo or source must pass upSellList by name.
     */
    fun logUpgradeAdEvent(
        userPackage: UserPackage? = null,
        adInfo: AdInfo? = null,
        source: String? = null,
        upSellList: List<UpSellUiModel>,
        type: String? = null,
    )

    fun logUpsellPageEvent(
        userPackage: UserPackage? = null,
        adInfo: AdInfo? = null,
        source: String? = null,
    )

    /**
     * Every argument is required except isPaid, which defaults to false.
     */
    fun logSubmitAdEvent(
        adInfo: AdInfo,
        userPackage: UserPackage,
        source: String,
        isEdit: Boolean,
        type: String,
        isPaid: Boolean = false,
    )

    fun logImageUploadEvent(
        source: String,
        adId: String? = null,
        userPackage: UserPackage? = null,
        isEdit: Boolean? = null,
        adInfo: AdInfo? = null,
    )

    fun logPostListingEvent(
        source: String,
        userPackage: UserPackage? = null,
    )

    /**
     * source and isEdit are required after the defaulted userPackage, so they must be named when
     * userPackage is left out.
     */
    fun logPostListingPageViewEvent(
        userPackage: UserPackage? = null,
        source: String,
        isEdit: Boolean,
    )

    fun logMapPinSelectedEvent(
        userPackage: UserPackage? = null,
        source: String,
        isEdit: Boolean,
    )

    /**
     * value is nullable with no default, so a caller without an amount must pass null explicitly.
     */
    fun logCheckoutViewEvent(
        source: String,
        value: Double?,
    )

    fun logSaveAsDraftAdEvent(
        source: String,
        isEdit: Boolean,
        adInfo: AdInfo,
    )

    /**
     * Every argument is a required String, including status, unlike the Boolean status in
     * logContentGenerationEvent.
     */
    fun logFetchAdDetailsEvent(
        source: String,
        adId: String,
        status: String,
        type: String,
        firebase_event_origin: String
    )

    /**
     * isTitleExpanded defaults to false, so callers must pass true explicitly to report the
     * expanded state.
     */
    fun logTapToggleTitleEvent(
        adInfo: AdInfo,
        userPackage: UserPackage,
        source: String,
        isEdit: Boolean,
        isTitleExpanded: Boolean = false
    )

    fun logTapToggleDescriptionEvent(
        adInfo: AdInfo,
        userPackage: UserPackage,
        source: String,
        isEdit: Boolean,
        isDescriptionExpanded: Boolean = false
    )

    /**
     * count and the four Double amounts are all required, so the caller must supply each figure
     * with no default.
     */
    fun pushSubmitAdEvent(
        count: Int,
        adInfo: AdInfo,
        userPackage: UserPackage,
        upsellList: List<UpSellUiModel>,
        purchasedPrice: Double,
        purchasedTotalPrice : Double,
        cancelationAmount : Double,
        cancelationTotalAmount: Double
    )

    /**
     * orderId and amount are nullable without defaults, and amount is an Int while
     * pushSubmitAdEvent takes Double amounts.
     */
    fun pushPaymentSubmissionEvent(
        isSuccess: Boolean,
        source: String,
        purchaseEventTrackingDetails: PurchaseEventTrackingDetails,
        orderId: String?,
        amount: Int?
    )

    /**
     * Takes no arguments, so any context for this event is not supplied by the caller.
     */
    fun pushScanQrEvent()

    /**
     * adId is nullable without a default, so a null must be passed explicitly when no ad exists.
     */
    fun pushSkipCrEvent(
        source: String,
        adId: String?,
    )

    fun pushContinueToPostAdEvent(
        source: String,
        adId: String,
        type: String,
        city: String,
        category: String,
        purpose: String,
        isEdit: Boolean,
    )

    fun logReviewAdEvent(adInfo: AdInfo, isEdit: Boolean, isPaid: Boolean)
    /**
     * Every argument is a String, including price and area, so callers convert numbers to text
     * before calling.
     */
    fun logPropertyUploadedEvent(
        adId: String,
        source: String,
        status: String,
        type: String,
        purpose: String,
        category: String,
        subCategory: String,
        city: String,
        location: String,
        price: String,
        area: String,
        estimatedTime: String
    )

    fun logUpSellSkippedEvent(userPackage: UserPackage)

    fun logPageViewEvent(name: String)
    fun logActionClickEvent(action:String)
    /**
     * Takes a Bundle from the caller together with the reason, unlike the other methods, which
     * take only typed values.
     */
    fun addPostingResion(params: Bundle ,  reason:String)

    fun logRestrictUserEvent(reason: String)

    //RegaIntegration anallytics
    fun logInteractionBuyNowEvent(eventName : FirebaseEventsEnums, pageName: PageNamesEnum)
    /**
     * isEligable follows the defaulted userPackage, so it must be named when userPackage is
     * omitted.
     */
    fun logRegaDetailOpeningEvent(userPackage: UserPackage? = null, isEligable : Boolean)

    /**
     * status here is a Boolean and is required along with contentType.
     */
    fun logContentGenerationEvent(
        source: String, adId : String,
        userPackage: UserPackage? = null,
        contentType : String,
        status: Boolean
    )

    fun logSendFeedbackEvent()

    /**
     * Lengths and counts in these field events are passed as Strings rather than numbers.
     */
    fun logAddPropertyTitleEvent(adId: String, titleLength: String)
    fun logAddPropertyDescriptionEvent(adId: String, descriptionLength: String)
    fun logAddPropertyHidePriceEvent(adId: String)
    fun logAddPropertyAreaEvent(adId: String, selectedAreaInfo: String)

    fun logAddPropertyPurposeEvent(adId: String, purposeId: String, purposeName: String)
    fun logAddPropertyPropertyTypeEvent(adId: String, propertyTypeId: String)

    fun logAddPropertySubPropertyTypeEvent(
        adId: String,
        propertyTypeId: String,
        subPropertyTypeId: String,
        subPropertyTypeName: String
    )
    fun logAddPropertyContactNumberEvent(adId: String, phoneNumber: String)
    fun logAddPropertyEmailEvent(adId: String, emailCount: String)
    fun logAddPropertyBathsEvent(adId: String, bathsCount: String)
    fun logAddPropertyFeaturesAddedEvent(adId: String, features: String, featureCount: String)
    /**
     * multipleLocations must be named when the defaulted userPackage is omitted.
     */
    fun logOnMapClickEvent(userPackage: UserPackage? = null, multipleLocations: Boolean)

    fun logAddPropertySelectLocationEvent(adId: String)
    fun logAddPropertyCitySelectedEvent(adId: String, cityId: String)
    fun logAddPropertyLocationSelectedEvent(adId: String, locationId: String)
    fun logAddPropertyPriceEvent(adId: String, price: String)
    fun logAddPropertyBedsEvent(adId: String, bedsCount: String)
    fun logAddPropertyImagesEvent(adId: String, imagesCount: String, adInfo: AdInfo)
    /**
     * isEnabled is a nullable Boolean without a default, so callers pass null when the state is
     * unknown.
     */
    fun logAddBookingUrlEvent(adId: String, isEnabled: Boolean?, hasBookingUrl: Boolean)
    fun logCancelBookingEvent(adId: String)
    fun logSaveBookingDatesEvent(adId: String)
}
