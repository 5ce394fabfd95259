/*
 * Carries one nullable href from Gson JSON and parcels it as a single string. writeToParcel and
 * createFromParcel mirror each other exactly.
 */
package app.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Self(

    @SerializedName("href") var href: String?

):Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(href)
        }
    }

    override fun describeContents(): Int  = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Self> = object : Parcelable.Creator<Self> {
            // A null href written with writeString comes back as null here.
            override fun createFromParcel(`in`: Parcel): Self {
                return Self(`in`.readString())
            }

            override fun newArray(size: Int): Array<Self?> {
                return arrayOfNulls(size)
            }

        }
    }

}
