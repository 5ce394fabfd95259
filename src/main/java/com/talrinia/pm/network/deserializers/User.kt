package com.talrinia.pm.network.deserializers

import com.google.gson.annotations.SerializedName

/**
 * Properties marked SerializedName read the quoted snake_case key; the rest use their own names. whatsapp,
 * address, profileImage and cityId are Any?, so any JSON shape is accepted.
 */
data class User(
    val id: Long,
    val name: String,
    val phone: String,
    val mobile: String,
    val whatsapp: Any?,
    val email: String,
    val address: Any?,
    @SerializedName("profile_image")
    val profileImage: Any?,
    @SerializedName("city_id")
    val cityId: Any?,
    @SerializedName("is_premium")
    val isPremium: Boolean,
    @SerializedName("rega_verified")
    val regaVerified: Boolean,
    @SerializedName("is_nafaz_verified")
    val isNafazVerified: Boolean,
    @SerializedName("external_id")
    val externalID: String?
)
