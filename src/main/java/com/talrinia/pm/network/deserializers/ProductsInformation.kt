/*
 * Holds the credit model for each paid listing tier and media service, which Gson reads from the
 * hyphenated JSON keys named in the annotations rather than from the property names.
 */
package com.talrinia.pm.network.deserializers

import com.talrinia.common.model.ui.AdPlatform
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a product key missing from the response leaves its field null
 * instead of failing the parse.
 */
data class ProductsInformation(

    @SerializedName("hot-listing")
    val hotCreditModel: AdPlatform.CreditModel?,

    @SerializedName("signature-listing")
    val signatureModel: AdPlatform.CreditModel?,

    @SerializedName("refresh")
    val refreshModel: AdPlatform.CreditModel?,

    @SerializedName("basic-listing")
    val basicListingModel: AdPlatform.CreditModel?,

    @SerializedName("photography-service")
    val photoModel: AdPlatform.CreditModel?,

    @SerializedName("videography-service")
    val videoModel: AdPlatform.CreditModel?,

    @SerializedName("drone-footage-service")
    val droneModel: AdPlatform.CreditModel?

)
