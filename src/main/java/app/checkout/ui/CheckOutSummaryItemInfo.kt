/*
 * Holds one title and value pair for a checkout summary row and can be written to and read back
 * from a Parcel.
 */
package app.checkout.ui

import android.os.Parcel
import android.os.Parcelable

class CheckOutSummaryItemInfo(  val title: String,
                                val value: String) : SummaryItem {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR = CheckOutSummaryItemInfoCreator()
    }

    class CheckOutSummaryItemInfoCreator: Parcelable.Creator<CheckOutSummaryItemInfo>{

        /**
         * Reads the two strings in the order writeToParcel wrote them: title first, then value.
         */
        override fun createFromParcel(parcel: Parcel) = CheckOutSummaryItemInfo(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<CheckOutSummaryItemInfo?> = arrayOfNulls(size)

    }

}
