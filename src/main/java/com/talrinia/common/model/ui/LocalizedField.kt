/*
 * LocalizedField holds one text in two languages, with ar and en written and read in that order.
 */
package com.talrinia.common.model.ui

import android.os.Parcel
import android.os.Parcelable

data class LocalizedField(
    val ar: String,
    val en: String,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<LocalizedField> {
        /**
         * The !! throws if a string reads back as null. The writer only writes the non-null ar and
         * en, so a layout that matches never hits it.
         */
        override fun createFromParcel(parcel: Parcel) = LocalizedField(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<LocalizedField>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ar)
        parcel.writeString(en)
    }
}
