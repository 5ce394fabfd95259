/*
 * Models an agency record that Gson reads from JSON. Nested Client and Owner objects sit beside
 * flat contact, location and status fields. Every property is nullable, so a missing key leaves
 * null instead of failing. Being data classes, equality, hashing and copy cover all listed
 * properties.
 */
package com.talrinia.networking.models.legion

import com.google.gson.annotations.SerializedName

/**
 * The offices list is typed as Any, so its elements come back as whatever generic structures Gson
 * builds for them.
 */
data class Agency(
    @SerializedName("address")
    val address: String?,
    @SerializedName("agency_logo")
    val agencyLogo: String?,
    @SerializedName("agency_status")
    val agencyStatus: String?,
    @SerializedName("agency_type")
    val agencyType: String?,
    @SerializedName("city")
    val city: String?,
    @SerializedName("city_id")
    val cityId: Int?,
    @SerializedName("client")
    val client: Client?,
    @SerializedName("creator_id")
    val creatorId: Int?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("entity_type")
    val entityType: String?,
    @SerializedName("flag")
    val flag: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("mobile")
    val mobile: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("offices")
    val offices: List<Any>?,
    @SerializedName("owner")
    val owner: Owner?,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("use_agency_whatsapp")
    val useAgencyWhatsapp: Boolean?,
    @SerializedName("website")
    val website: String?,
    @SerializedName("whatsapp")
    val whatsapp: String?
) {
    /**
     * The client linked to this agency, with both an id and a separate client_id.
     */
    data class Client(
        @SerializedName("client_id")
        val clientId: Int?,
        @SerializedName("id")
        val id: Int?,
        @SerializedName("name")
        val name: String?
    )

    /**
     * The agency owner's public profile: name, designation, message and image.
     */
    data class Owner(
        @SerializedName("designation")
        val designation: String?,
        @SerializedName("message")
        val message: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("profile_image")
        val profileImage: String?
    )
}
