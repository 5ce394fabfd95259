/*
 * Holds a handover choice's id, display text and end value, and writes and reads it through an
 * Android Parcel by hand.
 */
package com.talrinia.common.model

import android.os.Parcel
import android.os.Parcelable

/**
 * end defaults to -1 when no value is given.
 */
data class HandoverDate(
    var id: Int = 0,
    val displayValue: String,
    val end: Long = -1L
): Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(displayValue)
        parcel.writeLong(end)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<HandoverDate> {
        override fun createFromParcel(parcel: Parcel): HandoverDate {
            // Fields are read in the order writeToParcel wrote them: int, string, long. The string
            // is forced non-null, matching the non-null displayValue.
            return HandoverDate(parcel.readInt(), parcel.readString()!!, parcel.readLong())
        }

        override fun newArray(size: Int): Array<HandoverDate?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HandoverDate> = Creator()
    }
}
