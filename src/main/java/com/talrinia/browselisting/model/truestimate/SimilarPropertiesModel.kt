/*
 * Holds four lists of comparable properties (rented, sold, for rent, for sale), filled by Gson
 * from the JSON keys and passed between Android components as a Parcelable. writeToParcel writes
 * each list as its size followed by each element's own parcel data, in the fixed order rented,
 * sold, for rent, for sale. Creator.createFromParcel reads the data back in exactly that order, so
 * both methods must change together.
 */
package com.talrinia.browselisting.model.truestimate

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.google.gson.annotations.SerializedName

data class SimilarPropertiesModel(
    @SerializedName("rented")
    val rentedProperties: List<TransactedPropertyWrapper>,
    @SerializedName("sold")
    val soldProperties: List<TransactedPropertyWrapper>,
    @SerializedName("for_rent")
    var forRentProperties: List<AdvertisedPropertyWrapper>,
    @SerializedName("for_sale")
    var forSaleProperties: List<AdvertisedPropertyWrapper>,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SimilarPropertiesModel> = Creator()
    }

    /**
     * Rebuilds each list by reading its count and then calling the element creator that many
     * times; a count of zero gives an empty list.
     */
    class Creator : Parcelable.Creator<SimilarPropertiesModel> {
        override fun createFromParcel(parcel: Parcel): SimilarPropertiesModel {
            val rentedPropertiesSize = parcel.readInt()
            val rentedProperties =
                MutableList(rentedPropertiesSize) { TransactedPropertyWrapper.CREATOR.createFromParcel(parcel) }

            val soldPropertiesSize = parcel.readInt()
            val soldProperties =
                MutableList(soldPropertiesSize) { TransactedPropertyWrapper.CREATOR.createFromParcel(parcel) }

            val forRentPropertiesSize = parcel.readInt()
            val forRentProperties =
                MutableList(forRentPropertiesSize) { parcelableCreator<AdvertisedPropertyWrapper>().createFromParcel(parcel) }

            val forSalePropertiesSize = parcel.readInt()
            val forSaleProperties =
                MutableList(forSalePropertiesSize) { parcelableCreator<AdvertisedPropertyWrapper>().createFromParcel(parcel) }

            return SimilarPropertiesModel(
                rentedProperties,
                soldProperties,
                forRentProperties,
                forSaleProperties
            )
        }

        override fun newArray(size: Int): Array<SimilarPropertiesModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The parcel carries no field tags, so the four blocks must stay in the order that
     * createFromParcel reads them; swapping two would read one list's elements as another's.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Write the lists' size and then write each element
        dest.writeInt(rentedProperties.size)
        rentedProperties.forEach {
            it.writeToParcel(dest, flags)
        }

        dest.writeInt(soldProperties.size)
        soldProperties.forEach {
            it.writeToParcel(dest, flags)
        }

        dest.writeInt(forRentProperties.size)
        forRentProperties.forEach {
            it.writeToParcel(dest, flags)
        }

        dest.writeInt(forSaleProperties.size)
        forSaleProperties.forEach {
            it.writeToParcel(dest, flags)
        }
    }
}
