/*
 * Holds six optional payment amounts for one plan and parcels them by hand. Each field is written
 * as a presence int (0 for null, 1 for set), followed by the value only when it is set.
 * createFromParcel reads the fields back in the same declaration order. PaymentPlanBreakdown
 * writes and reads these items inline, one after another, so this layout is also part of its
 * layout.
 */
package com.talrinia.common.model

import android.os.Parcel
import android.os.Parcelable

data class PaymentPlanSummaryItem(
     val downPayment : Int?,
     val preHandoverPayment:Int?,
     val handoverPayment :Int?,
     val postHandoverPayment:Int?,
     val preHandOverSum:Int?,
     val postHandOverSum:Int?
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: a null downPayment and a preHandoverPayment of 5000 write 0, then 1 and 5000. A
        // null field costs one int and a set one costs two, and a real 0 stays distinct from null.
        if (downPayment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(downPayment)
        }
        if (preHandoverPayment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(preHandoverPayment)
        }
        if (handoverPayment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(handoverPayment)
        }
        if (postHandoverPayment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(postHandoverPayment)
        }
        if (preHandOverSum == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(preHandOverSum)
        }
        if (postHandOverSum == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(postHandOverSum)
        }
    }
    companion object CREATOR : Parcelable.Creator<PaymentPlanSummaryItem> {
        override fun createFromParcel(source: Parcel): PaymentPlanSummaryItem {
            val parcel = source
            // The flag is read before the value, so reordering or dropping any of these six lines
            // misaligns every field after it.
            val downPayment =  if (parcel.readInt() == 0) null else parcel.readInt()
            val preHandoverPayment =  if (parcel.readInt() == 0) null else parcel.readInt()
            val handoverPayment =  if (parcel.readInt() == 0) null else parcel.readInt()
            val postHandoverPayment =  if (parcel.readInt() == 0) null else parcel.readInt()
            val preHandOverSum =  if (parcel.readInt() == 0) null else parcel.readInt()
            val postHandOverSum =  if (parcel.readInt() == 0) null else parcel.readInt()

            return PaymentPlanSummaryItem(downPayment,preHandoverPayment,handoverPayment, postHandoverPayment,
                preHandOverSum, postHandOverSum)
        }

        override fun newArray(size: Int): Array<PaymentPlanSummaryItem?> {
            return arrayOfNulls(size)
        }

    }
}
