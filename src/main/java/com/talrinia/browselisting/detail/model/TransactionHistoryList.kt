/*
 * Bundles a sale history list and a rent history list into one Parcelable so they travel together
 * through an Android Parcel. writeToParcel flattens the sale list and then the rent list; the
 * CREATOR reads them back in that same order.
 */
package com.talrinia.browselisting.detail.model

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class TransactionHistoryList(val saleList: List<PropertyHistoryData>,val rentList: List<PropertyHistoryData>):Parcelable {
    override fun describeContents(): Int {
        return 0;
    }

    // Each list is written as its size followed by its items
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(saleList.size);
        for (s in saleList){
            s.writeToParcel(parcel,flags);
        }
        // The rent count is written only after every sale item, because createFromParcel reads the
        // sale count and the sale items first. For sizes 2 and 1 the parcel holds 2, two items, 1,
        // one item.
        parcel.writeInt(rentList.size);
        for (s in rentList){
            s.writeToParcel(parcel,flags);
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionHistoryList> = object : Parcelable.Creator<TransactionHistoryList> {
            override fun createFromParcel(parcel: Parcel): TransactionHistoryList {
                val saleList=ArrayList<PropertyHistoryData>();
                val listSize=parcel.readInt();
                for (i in 0 until listSize) {
                    // The creator for PropertyHistoryData must read exactly the bytes that
                    // s.writeToParcel wrote. Otherwise the rent count read next would come from
                    // the wrong place in the parcel.
                    saleList.add(kotlinx.parcelize.parcelableCreator<PropertyHistoryData>().createFromParcel(parcel));
                }

                val rentList=ArrayList<PropertyHistoryData>();
                val rentListSize=parcel.readInt();
                for (i in 0 until rentListSize) {
                    rentList.add(kotlinx.parcelize.parcelableCreator<PropertyHistoryData>().createFromParcel(parcel));
                }
                
                return TransactionHistoryList(saleList, rentList);
            }

            override fun newArray(size: Int): Array<TransactionHistoryList?> {
                return arrayOfNulls(size)
            }
        }
    }

}
