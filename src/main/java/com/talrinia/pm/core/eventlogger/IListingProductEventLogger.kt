/*
 * Declares the analytics calls for listing products and package purchases. It also declares
 * helpers that fill a Bundle with shared base, current-package and agency values, and that map an
 * SDK duration to a nullable GA duration string.
 */
package com.talrinia.pm.core.eventlogger

import android.os.Bundle
import app.cart.Product
import com.talrinia.common.enums.analytics.GADataLayerEnums
import com.talrinia.common.model.useraccounts.Profile
import com.talrinia.common.model.useraccounts.UserPackage
import com.talrinia.pm.model.PackageResponseModel

interface IListingProductEventLogger {

    fun logRestrictUserEvent(productType: String)
    fun logDurationTabsClickEvent(duration: Int)
    fun logPackagesPageViewEvent(productType: String)
    fun logPackagesTabsClickEvent(duration: String)
    fun logProductSelectionEvent(productType: String, productPackage: PackageResponseModel.ProductPackageModel, duration: Int)
    fun logOnBookingEvent(productType: String)
    fun logUpgradeAdEvent(productType: String, product: Product, eventAction: String, eventLabel: String? = null)
    fun logPurchaseCompletedEvent(orderId: String, value: Long, numberOfDays: Int?, productType: String, userPackage: UserPackage?)

    fun logTopUpSelectionEvent(orderId: String, value: Long, numberOfDays: Int?, productType: String, userPackage: UserPackage?)
    /**
     * Defaults declared here apply to every implementation, because Kotlin forbids an override
     * from redeclaring them. A caller that omits eventAction therefore always sends
     * GADataLayerEnums.DETAIL.value.
     */
    fun setBaseValues(bundle: Bundle, product: UserPackage? = null, screenName: String? = null, listingPurpose: String? = null, isFeatured: Boolean? = null, screenClass: String? = null, eventAction: String = GADataLayerEnums.DETAIL.value)
    fun setCurrentPackageInformation(bundle: Bundle, currentPackageInfo: UserPackage)
    fun toGaPackageDuration(fromSDK: Int): String?
    fun setAgencyValues(bundle: Bundle, agencyProfile: Profile)
}
