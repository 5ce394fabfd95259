/*
 * Holds a Gson-mapped integer value with a relation string, and parcels them as a presence flag,
 * the optional value, then the string.
 */
package com.talrinia.common.model.detailSearch.matchedProperty

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Total(
        @SerializedName("value")
        val value: Int? = null,
        @SerializedName("relation")
        val relation: String? = null
) : Parcelable {


    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // When value is non-null, the inner writeInt(1) runs while the argument is evaluated, so
        // the parcel gets 1 and then the value. A null value yields a single 0.
        out.writeInt(if (value == null){
            0
        }else{
            out.writeInt(1)
            value
        })
        out.writeString(relation)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Total> = object : Parcelable.Creator<Total> {
            override fun createFromParcel(parcel: Parcel): Total = Total(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString()
            )

            override fun newArray(size: Int): Array<Total?> = arrayOfNulls(size)
        }
    }
}
