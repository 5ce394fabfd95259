/*
 * Disposition is a Gson model whose Parcelable layout is an id behind a presence flag, then name,
 * slug and nameL1 in that order.
 */
package com.talrinia.common.model.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Disposition(
    @SerializedName("id")
    val id: Int?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("slug")
    val slug: String?,

    @SerializedName("name_l1")
    val nameL1: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Disposition> {
        /**
         * Reads a flag first and reads the id only when the flag is not 0. The three strings are
         * then read in the order writeToParcel wrote them, and each one may be null.
         */
        override fun createFromParcel(parcel: Parcel) = Disposition(
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<Disposition>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null id writes a single 0, which createFromParcel turns back into null.
        id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        parcel.writeString(name)
        parcel.writeString(slug)
        parcel.writeString(nameL1)
    }
}
