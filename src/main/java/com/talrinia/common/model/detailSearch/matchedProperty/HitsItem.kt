/*
 * Holds a single search hit with index, type, id, score and source, mapped from
 * underscore-prefixed JSON keys, and parcels itself field by field. Strings go straight through
 * writeString, while source and score each carry a 0/1 presence marker.
 */
package com.talrinia.common.model.detailSearch.matchedProperty

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HitsItem(

	@SerializedName("_index")
	val index: String? = null,

	@SerializedName("_type")
	val type: String? = null,

	@SerializedName("_source")
	val source: Source? = null,

	@SerializedName("_id")
	val id: String? = null,

	@SerializedName("_score")
	val score: Double? = null
) :Parcelable{

	override fun writeToParcel(parcel: Parcel, flags: Int) {

		parcel.writeString(index)
		parcel.writeString(type)

		if(source==null) parcel.writeInt(0)
		else
		{
			parcel.writeInt(1)
			source.writeToParcel(parcel, flags)
		}
		parcel.writeString(id)

		if(score==null)
		{
			parcel.writeInt(0)
		}
		else
		{
			parcel.writeInt(1)
			parcel.writeDouble(score)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<HitsItem> {
		override fun createFromParcel(parcel: Parcel): HitsItem {
			// Arguments are evaluated left to right, which matches the write order: index, type,
			// source marker and source, id, score marker and score.
			return HitsItem(
					parcel.readString(),
					parcel.readString(),
					if(parcel.readInt()==0) null else Source.CREATOR.createFromParcel(parcel),
					parcel.readString(),
					if(parcel.readInt()==0) null else parcel.readDouble())
		}

		override fun newArray(size: Int): Array<HitsItem?> {
			return arrayOfNulls(size)
		}
	}
}
