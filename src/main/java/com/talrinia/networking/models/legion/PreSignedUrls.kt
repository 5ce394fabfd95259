/*
 * Wraps a server reply with a success flag, a message and a media list of PreSignedItem, parsed by
 * Gson and parceled for passing between components. The flag is written as one byte and then the
 * list as a typed list, and the parcel constructor reads them back in that order, rebuilding items
 * with PreSignedItem.CREATOR.
 */
package com.talrinia.networking.models.legion

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PreSignedUrls() : Parcelable {

    @SerializedName("message")
    private var message: String? = null

    @SerializedName("success")
    private var status: Boolean = false

    @SerializedName("media")
    var data: ArrayList<PreSignedItem>? = null

    // Only the status flag and the items are parceled; the message is not.
    protected constructor(parcel: Parcel) : this() {
        // Any nonzero byte counts as true; writeToParcel only ever writes 1 or 0.
        status = parcel.readByte() != 0.toByte()
        data = parcel.createTypedArrayList(PreSignedItem.CREATOR)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (status) 1 else 0)
        parcel.writeTypedList(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PreSignedUrls> = object : Parcelable.Creator<PreSignedUrls> {
            override fun createFromParcel(parcel: Parcel): PreSignedUrls {
                return PreSignedUrls(parcel)
            }

            override fun newArray(size: Int): Array<PreSignedUrls?> {
                return arrayOfNulls(size)
            }
        }
    }
}
