/*
 * Carries a completion date, an optional list of payment plan summaries and an optional off-plan
 * detail, and moves them through an Android Parcel by hand. writeToParcel puts each nullable field
 * behind a 0/1 presence int, and createFromParcel reads the fields back in exactly that order.
 * Summary items use PaymentPlanSummaryItem's own parcel code, so both layouts must stay in step.
 */
package com.talrinia.common.model

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList
import kotlinx.parcelize.parcelableCreator

data class PaymentPlanBreakdown(
    val completionDate:Long,
    val paymentPlanSummaries:List<PaymentPlanSummaryItem>?,
    val offPlanDetails :OffPlanDetail?
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(completionDate)
        if (paymentPlanSummaries == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count tells the reader how many items follow. An empty list writes 1 then 0, so
            // it comes back as an empty list, not null.
            parcel.writeInt(paymentPlanSummaries.size)
            paymentPlanSummaries?.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (offPlanDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            offPlanDetails.writeToParcel(parcel, flags)
        }

    }

    companion object CREATOR : Parcelable.Creator<PaymentPlanBreakdown> {
        override fun createFromParcel(source: Parcel): PaymentPlanBreakdown {
            val parcel = source
            val completionDate = parcel.readLong()
            val paymentPlanSummaries =  if (parcel.readInt() == 0) null else {
                val count = parcel.readInt()
                val summaries:ArrayList<PaymentPlanSummaryItem> = arrayListOf()
                for (i in 0 until count)
                    summaries.add(PaymentPlanSummaryItem.createFromParcel(parcel))
                summaries
            }
            val offPlanDetails =  if (parcel.readInt() == 0) null else {
                // This must read exactly the bytes OffPlanDetail.writeToParcel wrote above, or
                // every later read shifts.
                parcelableCreator<OffPlanDetail>().createFromParcel(parcel)
            }
            return PaymentPlanBreakdown(completionDate,paymentPlanSummaries,offPlanDetails)
        }

        override fun newArray(size: Int): Array<PaymentPlanBreakdown?> {
            return arrayOfNulls(size)
        }
    }
}
