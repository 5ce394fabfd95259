package com.talrinia.common.model

import android.os.Parcel
import android.os.Parcelable
import com.talrinia.common.util.Configuration

/**
 * Common base of the media shown in galleries (images, videos, virtual tours, floor plans). Each
 * kind writes its own Parcel; the floor plan fields are filled only by FloorPlanImageModel.
 */
open class MediaModel : Parcelable {

    open var floorPlanType: String = ""

    open var floorPlanImageUrl: String = ""

    /** The iframe settings key that matches the host ignoring case, or null when none does. */
    protected fun iFrameSettingsKey(host: String?): String? =
        Configuration.iFrameSettings.keys.firstOrNull { it.equals(host, ignoreCase = true) }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }
}
