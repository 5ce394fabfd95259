/*
 * Parcelable set of confirmed property details, read from snake_case JSON keys, with every value
 * an optional string.
 */
package com.talrinia.browselisting.model.truestimate

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Only bedrooms is a var, so it can be overwritten after parsing; the area values are strings and
 * must be converted before any arithmetic.
 */
@Parcelize
data class ConfirmDetailsDataModel(
    @SerializedName("num_bedrooms")
    var bedrooms: String?,
    @SerializedName("built_up_area")
    val builtUpAreaSQFT: String?,
    @SerializedName("plot_area")
    val plotAreaSQFT: String?,
    @SerializedName("mortgage_status")
    val mortgageStatus: String?,
    @SerializedName("property_view")
    val propertyView: String?,
    @SerializedName("upgradation")
    val upgradation: String?,
    @SerializedName("furnishing_status")
    val furnishingStatus: String?,
) : Parcelable
