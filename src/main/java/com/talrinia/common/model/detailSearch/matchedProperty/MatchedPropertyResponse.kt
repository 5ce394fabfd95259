/*
 * Top-level search response holding shard info, hits, the took value and a timeout flag, parsed by
 * Gson and passable through a Parcel. Each field is written after a 0/1 presence marker in the
 * order shards, hits, took, timed out. The creator reads them back in that same order, so the two
 * methods must change together.
 */
package com.talrinia.common.model.detailSearch.matchedProperty

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MatchedPropertyResponse(

	@SerializedName("_shards")
	val shards: Shards? = null,

	@SerializedName("hits")
	val hits: Hits? = null,

	@SerializedName("took")
	val took: Int? = null,

	@SerializedName("timed_out")
	val timedOut: Boolean? = null
): Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {

		if(shards==null)
		{
			parcel.writeInt(0)
		}
		else
		{
			parcel.writeInt(1)
			shards.writeToParcel(parcel, flags)
		}

		if(hits==null)
		{
			parcel.writeInt(0)
		}
		else
		{
			parcel.writeInt(1)
			hits.writeToParcel(parcel, flags)
		}

		if(took==null)
		{
			parcel.writeInt(0)
		}
		else
		{
			parcel.writeInt(1)
			parcel.writeInt(took)
		}

		if(timedOut==null)
		{
			parcel.writeInt(0)
		}
		else
		{
			parcel.writeInt(1)
			// The Boolean is stored as an int, 1 for true and 0 for false. So a timed-out value of
			// true writes the marker 1 followed by the value 1.
			var value:Int
			if(timedOut==true) value = 1
			else value = 0
			parcel.writeInt(value)

		}


	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<MatchedPropertyResponse> {
		override fun createFromParcel(parcel: Parcel): MatchedPropertyResponse {

			// Reading relies on Kotlin evaluating arguments left to right. The last argument turns
			// any nonzero int back into true.
			return MatchedPropertyResponse(
					if(parcel.readInt()==0) null else Shards.CREATOR.createFromParcel(parcel),
					if(parcel.readInt()==0) null else  Hits.CREATOR.createFromParcel(parcel) ,
					if(parcel.readInt() ==0) null else parcel.readInt(),
					if(parcel.readInt() ==0) null else parcel.readInt()!=0 )
		}

		override fun newArray(size: Int): Array<MatchedPropertyResponse?> {
			return arrayOfNulls(size)
		}
	}
}
