/*
 * Gson-mapped search response that can also be passed through an Android Parcel. writeToParcel
 * writes shards, hits, took and timedOut in that order. Each field is a 0/1 presence flag followed
 * by its value. CREATOR.createFromParcel reads them back in exactly that order, and the nested
 * shards and hits objects write and read their own parts.
 */
package com.talrinia.common.model.detailSearch.buildingDetail

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class BuildingDetailResponse(

	@field:SerializedName("_shards")
	val shards: Shards? = null,

	@field:SerializedName("hits")
	val hits: Hits? = null,

	@field:SerializedName("took")
	val took: Int? = null,

	@field:SerializedName("timed_out")
	val timedOut: Boolean? = null
) : Parcelable {

	// Each nullable field is written as a presence flag (0/1) followed by its value.
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (shards == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			shards.writeToParcel(parcel, flags)
		}
		if (hits == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			hits.writeToParcel(parcel, flags)
		}
		if (took == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(took)
		}
		if (timedOut == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// The Boolean is stored as an int, 1 for true and 0 for false, so the reader turns it
			// back with a non-zero check.
			parcel.writeInt(if (timedOut) 1 else 0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
	 * to rebuild instances.
	 */
	companion object CREATOR : Parcelable.Creator<BuildingDetailResponse> {
		override fun createFromParcel(parcel: Parcel): BuildingDetailResponse {
			// Arguments are evaluated left to right, so each flag is read just before its value.
			// For example, took=null and timedOut=true were written as 0, 1, 1: the 0 gives null,
			// and the last two ints give true.
			return BuildingDetailResponse(
				if (parcel.readInt() == 0) null else parcelableCreator<Shards>().createFromParcel(parcel),
				if (parcel.readInt() == 0) null else Hits.CREATOR.createFromParcel(parcel),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() != 0) parcel.readInt() != 0 else null
			)
		}

		override fun newArray(size: Int): Array<BuildingDetailResponse?> {
			return arrayOfNulls(size)
		}
	}
}
