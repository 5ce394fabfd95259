/*
 * Gson model for an ad with a show flag, English and Arabic descriptions and landing URLs, and a
 * logo URL, read from snake_case JSON keys.
 */
package com.ixrotor.main.models

import com.google.gson.annotations.SerializedName

data class HomeAdModel(
    @SerializedName("should_show_ad") val shouldShowAd: Boolean,
    @SerializedName("description_en") val descriptionEng: String,
    @SerializedName("description_ar") val descriptionAr: String,
    @SerializedName("landing_url_en") val landingUrlEng: String,
    @SerializedName("landing_url_ar") val landingUrlAr: String,
    @SerializedName("ad_logo_url") val adLogoUrl: String
)
