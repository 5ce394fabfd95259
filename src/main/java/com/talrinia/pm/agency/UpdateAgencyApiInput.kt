/*
 * Request body for updating an agency, mapped to and from JSON by Gson with snake_case keys given
 * through @SerializedName. Every field is nullable, so a caller can build an instance with only
 * some values set.
 */
package com.talrinia.pm.agency

import com.google.gson.annotations.SerializedName

data class UpdateAgencyApiInput(
    @SerializedName("agency")
    val agency: Agency?
) {
    /**
     * Nested so that the fields sit inside an "agency" object, giving JSON of the form {"agency":
     * {"name": ..., "city_id": ...}}.
     */
    data class Agency(
        @SerializedName("name")
        val name: String?,
        @SerializedName("name_l1")
        val nameL1: String?,
        @SerializedName("address")
        val address: String?,
        @SerializedName("agency_logo_id")
        val agencyLogoId: String?,
        @SerializedName("city_id")
        val cityId: Int?,
        @SerializedName("description")
        val description: String?,
        @SerializedName("email")
        val email: String?,
        @SerializedName("location_id")
        val locationId: Int?,
        @SerializedName("national_short_address")
        val nationalShortAddress: String?,
        @SerializedName("update_agency_listing_details")
        val updateAgencyListingDetails: Boolean?,
        @SerializedName("use_agency_whatsapp")
        val useAgencyWhatsapp: Boolean?,
        @SerializedName("website")
        val website: String?,
        @SerializedName("whatsapp")
        val whatsapp: String?
    )
}
