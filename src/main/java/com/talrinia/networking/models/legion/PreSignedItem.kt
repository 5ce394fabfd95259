/*
 * Holds one upload URL and its uuid, filled by Gson from upload_url and uuid and passed between
 * Android components as a Parcelable. The parcel constructor reads back the two strings in the
 * order writeToParcel writes them, and CREATOR builds items from that stream.
 */
package com.talrinia.networking.models.legion

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PreSignedItem() : Parcelable {

    @SerializedName("upload_url")
    var uploadUrl: String? = null

    @SerializedName("uuid")
    var uuid: String? = null

    /**
     * Reads uploadUrl first and then uuid, matching writeToParcel; changing the order on only one
     * side would swap the two values.
     */
    protected constructor(parcel: Parcel) : this() {
        uploadUrl = parcel.readString()
        uuid = parcel.readString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as PreSignedItem
        if (uploadUrl != other.uploadUrl) return false
        if (uuid != other.uuid) return false
        return true
    }

    override fun hashCode(): Int {
        // Only uuid is hashed, which stays consistent with equals because equal items always share
        // a uuid; a null uuid hashes to 0.
        return uuid?.hashCode() ?: 0
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uploadUrl)
        parcel.writeString(uuid)
    }
    override fun describeContents(): Int {
        return 0
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PreSignedItem> = object : Parcelable.Creator<PreSignedItem> {
            override fun createFromParcel(parcel: Parcel): PreSignedItem {
                return PreSignedItem(parcel)
            }
            override fun newArray(size: Int): Array<PreSignedItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
