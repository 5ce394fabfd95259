/*
 * Gson reads an auto-renewal reply into this class, mapping the JSON key auto_renewable_item onto
 * autoRenewableItem, while success and message are nullable for when the reply lacks them.
 */
package com.talrinia.pm.dashboard.models

import com.talrinia.common.model.ui.AdPlatform
import com.google.gson.annotations.SerializedName

class AutoRenewalResponseModel(
    @SerializedName("success") val success: Boolean?,
    @SerializedName("auto_renewable_item") val autoRenewableItem: AdPlatform.CreditModel.AutoRenewableItem,
    @SerializedName("message") val message: String?
)
