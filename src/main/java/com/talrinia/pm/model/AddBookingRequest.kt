package com.talrinia.pm.model

import com.talrinia.common.model.ui.AdditionalDetails
import vl.c_2

/**
 * Wraps the details in a "listing" object; the serialized body nests additional_details under
 * listing.
 */
data class AddBookingRequest(
    @c_2("listing")
    val listing: Listing,
) {
    data class Listing(
        @c_2("additional_details")
        val additionalDetails: AdditionalDetails,
    )
}
