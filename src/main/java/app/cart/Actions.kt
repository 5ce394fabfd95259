package app.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Holds the nullable actions link of a payment; it survives parcelling as null or as the same string.
 */
data class Actions(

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
        val CREATOR: Parcelable.Creator<Actions> = object : Parcelable.Creator<Actions> {
            override fun createFromParcel(`in`: Parcel): Actions {
                return Actions(`in`.readString())
            }

            override fun newArray(size: Int): Array<Actions?> {
                return arrayOfNulls(size)
            }

        }
    }

}
