/*
 * Carries a room count and room type across Android Parcel boundaries, writing and reading the two
 * values in a fixed order through the CREATOR companion.
 */
package com.talrinia.common.model

import android.os.Parcel
import android.os.Parcelable

import com.talrinia.common.enums.RoomTypeEnum

class AdditionalRoom(var count: Int, var roomType: RoomTypeEnum) : Parcelable {

    /**
     * Reads in the same order that writeToParcel writes, the Int first and then the Serializable
     * enum. Reordering either side would misread the parcel.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readSerializable() as RoomTypeEnum) {

    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(count)
        dest.writeSerializable(roomType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdditionalRoom> {
        @JvmStatic
        override fun createFromParcel(parcel: Parcel): AdditionalRoom {
            return AdditionalRoom(parcel)
        }

        @JvmStatic
        override fun newArray(size: Int): Array<AdditionalRoom?> {
            return arrayOfNulls(size)
        }
    }
}
