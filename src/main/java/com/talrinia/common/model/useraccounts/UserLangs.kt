/*
 * Carries two lists of language strings, read from the JSON keys "en" and "ar" through Gson, and
 * passes them between Android components as a Parcel or through Java serialization.
 */
package com.talrinia.common.model.useraccounts

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserLangs (

    @field:SerializedName("en") var englishLanguages: ArrayList<String>,
    @field:SerializedName("ar") var arabicLanguages: ArrayList<String>
):Parcelable, Serializable{
    /**
     * Reads the lists in the same order that writeToParcel writes them, English first; swapping
     * either side would mix the two lists.
     */
    constructor(parcel: Parcel) : this(
        ArrayList<String>().apply { parcel.readStringList(this) },
        ArrayList<String>().apply { parcel.readStringList(this) }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(englishLanguages)
        parcel.writeStringList(arabicLanguages)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserLangs> {
        override fun createFromParcel(parcel: Parcel): UserLangs {
            return UserLangs(parcel)
        }

        override fun newArray(size: Int): Array<UserLangs?> {
            return arrayOfNulls(size)
        }
    }
}
