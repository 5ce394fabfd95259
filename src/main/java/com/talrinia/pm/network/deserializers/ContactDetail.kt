/*
 * Gson contact model with every field nullable; mobile is a list of strings, while phone is a
 * single string.
 */
package com.talrinia.pm.network.deserializers

import com.google.gson.annotations.SerializedName

data class ContactDetail(
    @SerializedName("id") val id: Int?,
    @SerializedName("mobile") val mobile: List<String>?,
    @SerializedName("name") val name: String?,
    @SerializedName("phone") val phone: String?)
