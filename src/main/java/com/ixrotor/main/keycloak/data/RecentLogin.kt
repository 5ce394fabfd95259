/*
 * Describes a remembered login (id, name, email, refresh token, creation time) and makes it
 * Parcelable so it can be passed through Android Intents or Bundles. writeToParcel and the Parcel
 * constructor must keep the same field order, because a Parcel is read back strictly in sequence.
 */
package com.ixrotor.main.keycloak.data

import android.os.Parcel
import android.os.Parcelable

data class RecentLogin(
    val id: String,
    val name: String,
    val email: String,
    val refreshToken: String,
    val createdAt: Long,
) : Parcelable {
    /**
     * Each string is taken as non-null; !! throws NullPointerException if a read returns null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(email)
        parcel.writeString(refreshToken)
        parcel.writeLong(createdAt)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the class gets the static CREATOR field Android uses to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<RecentLogin> {
        override fun createFromParcel(parcel: Parcel): RecentLogin {
            return RecentLogin(parcel)
        }

        override fun newArray(size: Int): Array<RecentLogin?> {
            return arrayOfNulls(size)
        }
    }
    override fun toString(): String {
        return "RecentLogin(id=$id, name=$name, email=$email, refreshToken=$refreshToken, createdAt=$createdAt)"
    }
}
