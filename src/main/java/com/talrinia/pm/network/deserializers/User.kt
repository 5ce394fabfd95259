package com.talrinia.pm.network.deserializers

import vl.c_2

/**
 * Properties marked c_2 read the quoted snake_case key; the rest use their own names. whatsapp,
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
    @c_2("profile_image")
    val profileImage: Any?,
    @c_2("city_id")
    val cityId: Any?,
    @c_2("is_premium")
    val isPremium: Boolean,
    @c_2("rega_verified")
    val regaVerified: Boolean,
    @c_2("is_nafaz_verified")
    val isNafazVerified: Boolean,
    @c_2("external_id")
    val externalID: String?
)
