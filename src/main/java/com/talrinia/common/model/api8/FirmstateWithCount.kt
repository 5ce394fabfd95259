/*
 * Holds a firmstate string and its count, and moves them across Android Parcels. The parcel
 * constructor, writeToParcel and the CREATOR companion all handle the two fields in the same
 * order.
 */
package com.talrinia.common.model.api8

import android.os.Parcel
import android.os.Parcelable

class FirmstateWithCount() : Parcelable {
    var firmstate: String? = null
    var count: Int = 0

    /**
     * Reads must follow writeToParcel's order, string first and then int, or the values land in
     * the wrong fields.
     */
    constructor(parcel: Parcel) : this() {
        firmstate = parcel.readString()
        count = parcel.readInt()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(firmstate)
        dest.writeInt(count)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FirmstateWithCount> {
        override fun createFromParcel(parcel: Parcel): FirmstateWithCount {
            return FirmstateWithCount(parcel)
        }

        override fun newArray(size: Int): Array<FirmstateWithCount?> {
            return arrayOfNulls(size)
        }
    }
}
