/*
 * Holds the filter choices for a transactions search and carries them across an Android Parcel.
 * writeToParcel writes each field in a fixed order, with enums stored by name and lists stored as
 * a count followed by their items. createFromParcel in CREATOR reads the values back in that same
 * order and rebuilds the model through its constructor. The defaults give a for-sale, residential
 * search over all completion statuses, areas and contracts, covering twelve months, with both
 * prices at zero.
 */
package com.talrinia.browselisting.transactions.model

import android.os.Parcel
import android.os.Parcelable
import com.talrinia.common.enums.CompletionStatusEnum
import com.talrinia.common.enums.PropertyTypeEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.api6.PropertyTypeInfo

data class TransactionsQueryModel(
        var purpose: PurposeEnum = PurposeEnum.for_sale,
        var locations: List<LocationInfo> = emptyList(),
        var propertyTypeEnum: PropertyTypeEnum = PropertyTypeEnum.RESIDENTIAL,
        var propertyTypeInfo: PropertyTypeInfo? = null,
        var beds: List<Int> = emptyList(),
        var completionStatusEnum: CompletionStatusEnum = CompletionStatusEnum.ALL,
        var builtAreaEnum: BuiltAreaEnum = BuiltAreaEnum.AREA_ALL,
        var contractEnum: ContractEnum = ContractEnum.ALL,
        var timeDuration: TimeDurationEnum = TimeDurationEnum.TWELVE_MONTHS,
        var priceMin: Double = 0.0,
        var priceMax: Double = 0.0,
        var baths: List<String> = emptyList()) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionsQueryModel> = object : Parcelable.Creator<TransactionsQueryModel> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): TransactionsQueryModel {
                // This order should be same as of writeToParcel() operation

                val purpose = PurposeEnum.valueOf(parcel.readString()!!)

                // The count written by writeToParcel comes first, so repeat knows how many
                // location entries to read.
                val locationSize = parcel.readInt()
                // Entries are kept as read, null included
                val locations = mutableListOf<LocationInfo?>()
                repeat(locationSize) {
                    locations.add(parcel.readParcelable(TransactionsQueryModel::class.java.classLoader))
                }

                // valueOf throws IllegalArgumentException when the stored name matches no
                // constant, and the !! throws if a null string was read.
                val propertyTypeEnun = PropertyTypeEnum.valueOf(parcel.readString()!!)

                // A null propertyTypeInfo is written as a null marker, so this read yields null
                // again.
                val propertyTypeInfo =
                        parcel.readParcelable<PropertyTypeInfo>(TransactionsQueryModel::class.java.classLoader)

                // Beds come back as a count and then one int each, so the written sequence 2, 1, 3
                // becomes [1, 3].
                val bedsSize = parcel.readInt()
                val beds = mutableListOf<Int>()
                repeat(bedsSize) {
                    beds.add(parcel.readInt())
                }

                val completionStatusEnum = CompletionStatusEnum.valueOf(parcel.readString()!!)

                val builtAreaEnum = BuiltAreaEnum.valueOf(parcel.readString()!!)

                val contractEnum = ContractEnum.valueOf(parcel.readString()!!)
                val timeDuration = TimeDurationEnum.valueOf(parcel.readString()!!)
                val priceMin = parcel.readDouble()
                val priceMax = parcel.readDouble()
                // writeStringList stores its own length, so no separate count is read for baths.
                val bathList = parcel.createStringArrayList()!!


                // The cast checks no elements, so the location list is passed on exactly as it was
                // read.
                return TransactionsQueryModel(
                        purpose,
                        locations as List<LocationInfo>,
                        propertyTypeEnun,
                        propertyTypeInfo,
                        beds,
                        completionStatusEnum,
                        builtAreaEnum,
                        contractEnum,
                        timeDuration,
                        priceMin,
                        priceMax,
                        bathList)
            }

            // The Parcelable framework calls this to get a null-filled array of the requested
            // size.
            override fun newArray(size: Int): Array<TransactionsQueryModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each write here pairs with a read in createFromParcel at the same position, so a new field
     * needs both, in matching order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(purpose.name)
        out.writeInt(locations.size)
        locations.forEach {
            out.writeParcelable(it, flags)
        }

        out.writeString(propertyTypeEnum.name)
        out.writeParcelable(propertyTypeInfo, flags)

        out.writeInt(beds.size)
        beds.forEach {
            out.writeInt(it)
        }

        out.writeString(completionStatusEnum.name)
        out.writeString(builtAreaEnum.name)
        out.writeString(contractEnum.name)
        out.writeString(timeDuration.name)
        out.writeDouble(priceMin)
        out.writeDouble(priceMax)
        // Because this is the last value written, its read must also stay last.
        out.writeStringList(baths)
    }


}
