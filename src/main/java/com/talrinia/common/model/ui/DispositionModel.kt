/*
 * DispositionModel has mutable fields and no Gson keys. Its parcel layout matches Disposition's
 * without nameL1: a flagged id, then name and slug.
 */
package com.talrinia.common.model.ui

import android.os.Parcel
import android.os.Parcelable

data class DispositionModel(
    var id: Int?,
    var name: String?,
    var slug: String?,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<DispositionModel> {
        override fun createFromParcel(parcel: Parcel) = DispositionModel(
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<DispositionModel>(size)
    }

    override fun describeContents() = 0

    /**
     * The id goes behind a presence flag, 1 then the value, or just 0 for null. The strings follow
     * in the order the creator reads them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        parcel.writeString(name)
        parcel.writeString(slug)
    }
}
