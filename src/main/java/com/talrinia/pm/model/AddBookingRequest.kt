/*
 * Gson request body that nests the listing's additional details under the JSON keys listing and
 * additional_details.
 */
package com.talrinia.pm.model

import com.talrinia.common.model.ui.AdditionalDetails
import com.google.gson.annotations.SerializedName

data class AddBookingRequest(
    @SerializedName("listing")
    val listing: Listing,
) {
    data class Listing(
        @SerializedName("additional_details")
        val additionalDetails: AdditionalDetails,
    )
}
