/*
 * A SummaryItem with no data of its own, which CheckOutSummaryAdapter draws as a separator row.
 */
package app.checkout.ui

import android.os.Parcel
import android.os.Parcelable

internal class SeparatorInfo : SummaryItem {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR = SeparatorInfoCreator()
    }

    class SeparatorInfoCreator: Parcelable.Creator<SeparatorInfo>  {

        override fun createFromParcel(parcel: Parcel): SeparatorInfo {
            // Consumes the int that writeToParcel wrote, so reads stay in step with what was
            // written.
            parcel.readInt()

            return SeparatorInfo()
        }

        override fun newArray(size: Int): Array<SeparatorInfo?>  = arrayOfNulls(size)

    }

}
