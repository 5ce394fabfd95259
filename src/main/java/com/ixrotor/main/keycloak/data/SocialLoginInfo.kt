/*
 * Carries the token, name, email and provider from a social sign-in, Parcelable so it can move
 * between Android components. Fields travel in the fixed order token, name, email, provider.
 */
package com.ixrotor.main.keycloak.data

import android.os.Parcel
import android.os.Parcelable

data class SocialLoginInfo(
    val token: String,
    val name: String,
    val email: String,
    val provider: String,
) : Parcelable {
    /**
     * Reads mirror writeToParcel's order; a null string fails at !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        parcel.writeString(name)
        parcel.writeString(email)
        parcel.writeString(provider)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this through the static CREATOR field to unparcel instances.
     */
    companion object CREATOR : Parcelable.Creator<SocialLoginInfo> {
        override fun createFromParcel(parcel: Parcel): SocialLoginInfo {
            return SocialLoginInfo(parcel)
        }

        override fun newArray(size: Int): Array<SocialLoginInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "SocialLoginInfo(token=$token, name=$name, email=$email, provider=$provider)"
    }
}
