/*
 * Holds a language as a code and a full name, taken from the JSON keys "code" and "fullName"
 * through Gson, and makes it Parcelable so it can be passed between Android components.
 */
package com.ixrotor.main.trubroker.presentation.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * createdAt defaults to the time of construction in milliseconds, so two languages with the same
 * code and name made at different moments are not equal as data classes; the Parcel constructor
 * restores the written value instead.
 */
data class Language(
    @SerializedName("code")
    val key: String,
    @SerializedName("fullName")
    val title: String,
    val createdAt: Long = System.currentTimeMillis()
): Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
    )
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(title)
        parcel.writeLong(createdAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Language> = object : Parcelable.Creator<Language> {
            override fun createFromParcel(parcel: Parcel) = Language(parcel)
            override fun newArray(size: Int): Array<com.ixrotor.main.trubroker.presentation.models.Language?> = arrayOfNulls(size)
        }
    }
}
