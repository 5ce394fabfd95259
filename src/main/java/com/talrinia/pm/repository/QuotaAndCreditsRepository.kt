/*
 * Declares the contract for quota, zone-factor and product-upgrade calls, each taking a header map
 * and returning LiveData of an unspecified type. It also holds the NetworkUtils that subclasses
 * use to check connectivity before their requests.
 */
package com.talrinia.pm.repository

import androidx.lifecycle.LiveData
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.util.NetworkUtils
import java.util.HashMap

abstract class QuotaAndCreditsRepository(val networkUtils: NetworkUtils) {
    abstract fun getQuotaAndZoneFactorDetails(
        header: HashMap<String, String>,
        purposeId: String,
        locationId: String,
        extraId: String?
    ): LiveData<*>

    abstract fun getZoneFactorByProductId(
        header: HashMap<String, String>,
        productId: String,
        adId: String,
        type: Int
    ): LiveData<*>

    abstract fun postUpgradeProduct(
        header: HashMap<String, String>,
        adInfo: AdInfo,
        productName: String,
        userId: String
    ): LiveData<*>

    /**
     * An overload of the upgrade call with an extra staffId; callers select a variant by the
     * number of arguments.
     */
    abstract fun postUpgradeProduct(
        header: HashMap<String, String>,
        adInfo: AdInfo,
        productName: String,
        userId: String,
        staffId: String
    ): LiveData<*>
}
