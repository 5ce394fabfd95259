/*
 * Holds an agency's profile fields as Gson maps them from JSON keys, with localized L1 variants of
 * the name and description stored beside the base values.
 */
package com.talrinia.pm.agency

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so a JSON object missing any key still
 * deserializes; only phone is a var and can be reassigned after construction.
 */
data class AgencyAttributes(
         @SerializedName("name")
         val name: String? = null,
         @SerializedName("name_l1")
         val nameL1: String? = null,
         @SerializedName("email")
         val email: String? = null,
         @SerializedName("mobile")
         val mobile: String? = null,
         @SerializedName("whatsapp")
         val whatsapp: String? = null,
         @SerializedName("entity_type")
         val entityType: Int? = null,
         @SerializedName("address")
         val address: String? = null,
         @SerializedName("city_id")
         val cityId: Int? = null,
         @SerializedName("agency_logo_id")
         val agencyLogoId: String? = null,
         @SerializedName("website")
         val website: String? = null,
         @SerializedName("description")
         val description: String? = null,
         @SerializedName("description_l1")
         val descriptionL1: String? = null,
         @SerializedName("phone")
         var phone: String? = null,
         @SerializedName("creator_id")
         val creatorId: String? = null
)
