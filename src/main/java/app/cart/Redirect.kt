/*
 * Wraps a single optional href link parsed by Gson. It parcels that string on its own, and
 * writeString and readString carry a null href through unchanged.
 */
package app.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Redirect(

    @SerializedName("href") var href: String?

):Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(href)
        }

    }

    override fun describeContents(): Int  = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Redirect> =
            object : Parcelable.Creator<Redirect> {
                // Reads the one string that writeToParcel wrote, so the two methods must stay
                // symmetric if fields are added.
                override fun createFromParcel(`in`: Parcel): Redirect {
                    return Redirect(`in`.readString())
                }

                override fun newArray(size: Int): Array<Redirect?> {
                    return arrayOfNulls(size)
                }

            }
    }

}
