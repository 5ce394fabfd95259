/*
 * Request body for a staff edit; Gson writes it as a "user" object whose keys follow the
 * SerializedName names, such as city_id and user_profile_id.
 */
package com.talrinia.pm.agency

import com.google.gson.annotations.SerializedName

data class EditStaffApiInput(
    @SerializedName("user")
    val user: User,
) {
    data class User(
        @SerializedName("address")
        val address: String?,
        @SerializedName("city_id")
        val cityId: Int?,
        @SerializedName("mobile")
        val mobileNumber: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("user_profile_id")
        val userProfileId: String?
    )
}
