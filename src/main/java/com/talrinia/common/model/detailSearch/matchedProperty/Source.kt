/*
 * Holds twelve string fields that Gson fills from the JSON keys named in each annotation, and lets
 * an instance pass through an Android Parcel. Every field stays a nullable String, even the areas,
 * flags and numbers, so no parsing happens here. writeToParcel writes the strings in constructor
 * order and CREATOR reads them back in that same order, because a Parcel keeps no field names.
 */
package com.talrinia.common.model.detailSearch.matchedProperty

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Source(
        @SerializedName("building_builtup_area_sqm")
        val buildingBuiltupAreaSqm: String? = null,
        @SerializedName("external_id")
        val externalId: String? = null,
        @SerializedName("weighted_confidence_level")
        val weightedConfidenceLevel: String? = null,
        @SerializedName("is_mapped_nova")
        val isMappedNova: String? = null,
        @SerializedName("developer_name_en")
        val developerNameEn: String? = null,
        @SerializedName("developer_name_ar")
        val developerNameAr: String? = null,
        @SerializedName("is_free_hold")
        val isFreeHold: String? = null,
        @SerializedName("is_lease_hold")
        val isLeaseHold: String? = null,
        @SerializedName("usage")
        val usage: String? = null,
        @SerializedName("balcony_area_sqm")
        val balconyAreaSqm: String? = null,
        @SerializedName("parking_number")
        val parkingNumber: String? = null,
        @SerializedName("actual_area_sqm_orig")
        val actualAreaSqmOrg: String? = null
) : Parcelable {


    /**
     * Returning zero declares that the parceled data holds no special objects such as file
     * descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * writeString accepts null, so absent fields need no separate presence flag, unlike the Int
     * counts in Shards.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(buildingBuiltupAreaSqm)
        out.writeString(externalId)
        out.writeString(weightedConfidenceLevel)
        out.writeString(isMappedNova)
        out.writeString(developerNameEn)
        out.writeString(developerNameAr)
        out.writeString(isFreeHold)
        out.writeString(isLeaseHold)
        out.writeString(usage)
        out.writeString(balconyAreaSqm)
        out.writeString(parkingNumber)
        out.writeString(actualAreaSqmOrg)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Source> = object : Parcelable.Creator<Source> {
            // Each readString fills the next parameter by position. Adding, removing or reordering
            // a field means changing both this list and writeToParcel the same way, or values land
            // in the wrong property.
            override fun createFromParcel(parcel: Parcel): Source = Source(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )

            override fun newArray(size: Int): Array<Source?> = arrayOfNulls(size)
        }
    }
}
