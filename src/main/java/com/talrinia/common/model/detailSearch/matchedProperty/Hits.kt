/*
 * Carries the hits block of a search response, read from JSON through the Gson field names, and
 * flattens it into a Parcel and back. Every nullable field is written after an int marker, 0 for
 * null and 1 for present. createFromParcel must read the fields in exactly the order writeToParcel
 * wrote them: hit list, total, then max score. List elements and the total are written by their
 * own writeToParcel and rebuilt by their own CREATOR.
 */
package com.talrinia.common.model.detailSearch.matchedProperty

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Hits(

    @SerializedName("hits")
    val hits: List<HitsItem?>? = null,

    @SerializedName("total")
    val total: Total? = null,

    @SerializedName("max_score")
    val maxScore: Double? = null
):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        if(hits==null)
        {
            parcel.writeInt(0)
        }
        else
        {
            parcel.writeInt(1)
            // The count tells the reader how many element slots follow. An empty list writes 1
            // then 0 and comes back as an empty list, not null.
            parcel.writeInt(hits.size)

            for (hitsItem in hits)
            {
                // Each element gets its own marker, so null entries survive the round trip in
                // their original positions.
                if(hitsItem==null)
                {
                    parcel.writeInt(0)
                }
                else
                {
                    parcel.writeInt(1)
                    hitsItem.writeToParcel(parcel, flags)
                }
            }
        }


        if(total==null)
        {
            parcel.writeInt(0)
        }
        else
        {
            parcel.writeInt(1)
            total.writeToParcel(parcel, flags)
        }

        if(maxScore==null)
        {
            parcel.writeInt(0)
        }
        else
        {
            parcel.writeInt(1)
            parcel.writeDouble(maxScore)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Hits> {
        override fun createFromParcel(parcel: Parcel): Hits {

            // Markers must be consumed in the same order they were written. Reading one out of
            // turn shifts every later value in the Parcel.
            var flag = parcel.readInt()
            var mHits:MutableList<HitsItem?>?=null
            if(flag==0)
            {
                mHits = null
            }
            else
            {
                var size = parcel.readInt()
                mHits = mutableListOf()
                var parcelable: HitsItem?
                for (pos in 0..(size-1))
                {
                    // For each slot, 0 restores a null. For example, size 2 with markers 1 and 0
                    // gives back a list of one item followed by null.
                    if(parcel.readInt()==0)
                    {
                        parcelable = null
                    }
                    else
                    {
                        parcelable = HitsItem.CREATOR.createFromParcel(parcel)
                    }

                    mHits.add(parcelable)
                }


            }

            // The total is read only after all list slots, because writeToParcel emits it after
            // the list.
            var mTotal: Total? = null
            var totalFlag = parcel.readInt()
            if(totalFlag==0) mTotal = null
            else mTotal = Total.CREATOR.createFromParcel(parcel)

            var maxScoreFlag = parcel.readInt()
            var mMaxScore: Double? = null
            if(maxScoreFlag==0) mMaxScore = null
            else mMaxScore = parcel.readDouble()

            return Hits(mHits,mTotal,mMaxScore)
        }

        override fun newArray(size: Int): Array<Hits?> {
            return arrayOfNulls(size)
        }
    }
}
