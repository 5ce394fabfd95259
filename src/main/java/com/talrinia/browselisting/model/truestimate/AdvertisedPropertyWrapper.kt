/*
 * Parcelable envelope that reads one advertised listing from the JSON key "fields".
 */
package com.talrinia.browselisting.model.truestimate

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * The inner model has no SerializedName annotations, so its JSON keys must match its property
 * names.
 */
@Parcelize
data class AdvertisedPropertyWrapper(
    @SerializedName("fields")
    val fields: AdvertisedPropertyModel,
) : Parcelable
