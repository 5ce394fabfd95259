/*
 * Holds a nullable integer value and a nullable relation string from JSON, and makes them
 * Parcelable. The int is preceded by a presence flag because a parcel int cannot be null. The
 * string is written last on both sides.
 */
package com.talrinia.common.model.detailSearch.quarterly

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Total(
    @SerializedName("value")
    val value: Int? = null,
    @SerializedName("relation")
    val relation: String? = null
) : Parcelable {
    /**
     * A parcel holding 1, 42 and then a string gives value 42. One starting with 0 skips straight
     * to the string and gives value null.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (value == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(value)
        }
        out.writeString(relation)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Total> {
        override fun createFromParcel(parcel: Parcel): Total {
            return Total(parcel)
        }

        override fun newArray(size: Int): Array<Total?> {
            return arrayOfNulls(size)
        }
    }
}
