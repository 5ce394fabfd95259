package com.talrinia.browselisting.model.truestimate

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import vl.c_2

/**
 * Holds one listing under the key "fields". The wrapped model must be present, since it is
 * non-null.
 */
@Parcelize
data class AdvertisedPropertyWrapper(
    @c_2("fields")
    val fields: AdvertisedPropertyModel,
) : Parcelable
