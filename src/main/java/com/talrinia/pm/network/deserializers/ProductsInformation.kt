package com.talrinia.pm.network.deserializers

import com.talrinia.common.model.ui.AdPlatform
import vl.c_2

/**
 * Each field maps one product key from the response; a product absent from the payload leaves its
 * field null, so callers must handle null per product.
 */
data class ProductsInformation(

    @c_2("hot-listing")
    val hotCreditModel: AdPlatform.CreditModel?,

    @c_2("signature-listing")
    val signatureModel: AdPlatform.CreditModel?,

    @c_2("refresh")
    val refreshModel: AdPlatform.CreditModel?,

    @c_2("basic-listing")
    val basicListingModel: AdPlatform.CreditModel?,

    @c_2("photography-service")
    val photoModel: AdPlatform.CreditModel?,

    @c_2("videography-service")
    val videoModel: AdPlatform.CreditModel?,

    @c_2("drone-footage-service")
    val droneModel: AdPlatform.CreditModel?

)
