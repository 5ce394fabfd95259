/*
 * Parcelable quota details for each platform, read from the JSON keys zameen and olx. Either one
 * may be null.
 */
package com.talrinia.common.model.legion

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

@Parcelize
data class QuotaModel(
    @SerializedName("zameen") val zameenPlatform: PlatformModel?,
    @SerializedName("olx") val olxPlatform: PlatformModel?,
): Parcelable
