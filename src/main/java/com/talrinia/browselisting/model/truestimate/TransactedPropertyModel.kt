/*
 * Holds one similar sale or rent transaction, which Gson fills from the JSON keys named in the
 * annotations, and flattens it into an Android Parcel so it can be passed between components. The
 * parcel carries no field names, so writeToParcel and the Parcel constructor must keep the same
 * field order. The nullable duration is written behind an int presence marker. propertyTypeId is
 * recomputed from propertyTypeSk on every access, and locationInfo is attached after construction.
 */
package com.talrinia.browselisting.model.truestimate

import android.os.Parcel
import android.os.Parcelable
import com.talrinia.common.model.LocationInfo
import com.google.gson.annotations.SerializedName

data class TransactedPropertyModel(
    @SerializedName("similar_property_truestimate_price")
    val price: Double,
    @SerializedName("transaction_date")
    val saleTransactionDate: String,
    @SerializedName("date_contract_start_nk")
    val rentTransactionDate: String,
    @SerializedName("property_similarity_type_sk")
    val propertySimilarity: String,
    @SerializedName("area_total_sqft")
    val areaTotal: Double,
    @SerializedName("num_bedrooms")
    val bedrooms: String,
    @SerializedName("rent_contract_duration_months")
    val rentContractDuration: Int?,
    @SerializedName("rent_contract_renewal_status_name")
    val rentContractRenewalStatus: String?,
    @SerializedName("building_or_leaf_community_id")
    val locationId: String,
    @SerializedName("bayut_property_type_sk")
    val propertyTypeSk: String?
) :
    Parcelable {

    /**
     * This is declared in the class body, so it is left out of equals, hashCode, copy and the
     * parcel, and it comes back null after a parcel round trip.
     */
    var locationInfo: LocationInfo? = null

    val propertyTypeId: Int
        get() {
            // Takes the text after the first pipe and before the next underscore, so "k|7_x" gives
            // 7; a null key or a part that is not a number gives -1.
            return propertyTypeSk?.substringAfter("|")?.substringBefore("_")?.toIntOrNull() ?: -1
        }

    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readString()!!,
        // A zero marker means the duration was not written.
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()
    ) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(price)
        parcel.writeString(saleTransactionDate)
        parcel.writeString(rentTransactionDate)
        parcel.writeString(propertySimilarity)
        parcel.writeDouble(areaTotal)
        parcel.writeString(bedrooms)
        // Writes 0 for null, or 1 followed by the value, which the Parcel constructor reads back
        // in the same order.
        if (rentContractDuration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rentContractDuration)
        }
        parcel.writeString(rentContractRenewalStatus)
        parcel.writeString(locationId)
        parcel.writeString(propertyTypeSk)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TransactedPropertyModel> {
            override fun createFromParcel(parcel: Parcel): TransactedPropertyModel {
                return TransactedPropertyModel(parcel)
            }

            override fun newArray(size: Int): Array<TransactedPropertyModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
