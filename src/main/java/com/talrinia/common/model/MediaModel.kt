package com.talrinia.common.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Common base of the media shown in galleries (images, videos, virtual tours, floor plans). Each
 * kind writes its own Parcel; the floor plan fields are filled only by FloorPlanImageModel.
 */
open class MediaModel : Parcelable {

    open var floorPlanType: String = ""

    open var floorPlanImageUrl: String = ""

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }
}
