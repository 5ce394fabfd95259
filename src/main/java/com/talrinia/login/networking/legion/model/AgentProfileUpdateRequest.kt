/*
 * Shapes the JSON body for a profile PUT: Gson writes all fields inside a single "user" object,
 * using the snake_case names from the annotations.
 */
package com.talrinia.login.networking.legion.model

import com.google.gson.annotations.SerializedName

data class AgentProfileUpdateRequest(
    val user: User
) {
    /**
     * Every field is nullable; a Gson instance with default settings leaves null fields out of the
     * body instead of sending null. Note that userProfileImageUuid goes over the wire as
     * user_profile_id.
     */
    data class User(
        @SerializedName("address") val address: String?,
        @SerializedName("city_id") val cityId: Int?,
        @SerializedName("description") val description: String?,
        @SerializedName("description_l1") val descriptionL1: String?,
        @SerializedName("experience") val experience: String?,
        @SerializedName("languages") val languages: List<Int>?,
        @SerializedName("name") val name: String?,
        @SerializedName("name_l1") val nameL1: String?,
        @SerializedName("phone") val phone: String?,
        @SerializedName("service_areas") val serviceAreas: List<Long>?,
        @SerializedName("whatsapp") val whatsapp: String?,
        @SerializedName("user_profile_id") val userProfileImageUuid: String?
    )
}
