/*
 * Holds a user's mutable quota for one product and tier, passed as java.io.Serializable;
 * allocatedQuota is read from the total_quota key.
 */
package com.talrinia.common.model.ui

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserQuotaModel (
    @SerializedName("product_id")
    var productId: Int,
    @SerializedName("tier_id")
    var tierId: Int,
    @SerializedName("total_quota")
    var allocatedQuota : Double,
    @SerializedName("available_quota")
    var availableQuota : Double,
    @SerializedName("consumed_quota")
    var consumedQuota: Double): Serializable
