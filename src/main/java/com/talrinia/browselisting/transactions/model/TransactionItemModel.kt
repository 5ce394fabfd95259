/*
 * Holds one property transaction record (location, price, rent, size, dates and claim state) and
 * lets Android pass it between components through a Parcel. writeToParcel writes the fields in
 * constructor order, and Creator.createFromParcel reads them back in that same order, so the two
 * must change together. Booleans travel as 1 or 0 ints, dates as Serializable objects, and the
 * nullable int carries a presence marker.
 */
package com.talrinia.browselisting.transactions.model

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDate

data class TransactionItemModel(
    val leafLocationId: String = "",
    val contractStatus: String = "",
    val contractDuration: String = "",
    val locationName: String = "",
    val leafLocationName: String = "",
    val amount: Double = 0.0,
    val longitude: Double = 0.0,
    val latitude: Double = 0.0,
    val isLocationFallback: Boolean = false,
    val bed: String = "",
    val floor: String = "",
    val areaSqm: Double = 0.0,
    val plotAreaSqm: Double = 0.0,
    val dateTransaction: LocalDate? = null,
    val dateContract: LocalDate? = null,
    val propertyTypeNameEN: String = "",
    val locationNameEN: String = "",
    val propertyTypeId: Int? = null,
    val monthlyRentAmount: Double = 0.0,
    val occupancyStatus: String = "",
    val transactionHashId: String = "",
    val claimStatus: String = "",
    val claimedAgentId: String? = null,
    val rejectionReason: String = "",
    val transactionUpdatedAt: String = "",
    val completionStatus: String = "",
) :  Parcelable{
    /**
     * Declared in the class body, so it sits outside equals, hashCode, copy and the parcel; an
     * instance rebuilt by Creator starts at false.
     */
    var isOffPlan: Boolean = false
        private set

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Field order here is the wire format: createFromParcel reads the same sequence, so adding
        // or moving a field means editing both in step.
        out.apply {
            writeString(leafLocationId)
            writeString(contractStatus)
            writeString(contractDuration)
            writeString(locationName)
            writeString(leafLocationName)
            writeDouble(amount)
            writeDouble(longitude)
            writeDouble(latitude)
            // Stored as 1 or 0; the reader treats any nonzero value as true.
            writeInt(if (isLocationFallback) 1 else 0)
            writeString(bed)
            writeString(floor)
            writeDouble(areaSqm)
            writeDouble(plotAreaSqm)
            // LocalDate goes through Java serialization, which also carries null, so either date
            // may be absent.
            writeSerializable(dateTransaction)
            writeSerializable(dateContract)
            writeString(propertyTypeNameEN)
            writeString(locationNameEN)
            // A present id is written as a 1 marker followed by the value; a missing one as a single 0
            writeInt(propertyTypeId?.let {
                writeInt(1)
                it
            } ?: 0)
            writeDouble(monthlyRentAmount)
            writeString(occupancyStatus)
            writeString(transactionHashId)
            writeString(claimStatus)
            // The only nullable string; writeString accepts null, and the reader skips the
            // non-null assertion for this one field.
            writeString(claimedAgentId)
            writeString(rejectionReason)
            writeString(transactionUpdatedAt)
            writeString(completionStatus)
        }
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TransactionItemModel> {
        /**
         * Each readString()!! throws if a null string arrives in that position.
         */
        override fun createFromParcel(parcel: Parcel): TransactionItemModel {
            return parcel.run {
                // For propertyTypeId, a leading 0 yields null; otherwise the next int is the id,
                // e.g. a written 1 then 7 reads back as 7.
                TransactionItemModel(
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readDouble(),
                    readDouble(),
                    readDouble(),
                    readInt() != 0,
                    readString()!!,
                    readString()!!,
                    readDouble(),
                    readDouble(),
                    readSerializable() as LocalDate?,
                    readSerializable() as LocalDate?,
                    readString()!!,
                    readString()!!,
                    if (readInt() == 0) null else readInt(),
                    readDouble(),
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString() ,
                    readString()!!,
                    readString()!!,
                    readString()!!
                )
            }
        }

        /**
         * Parcel calls this to size typed arrays; entries stay null until filled.
         */
        override fun newArray(size: Int): Array<TransactionItemModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionItemModel> = Creator()
    }

}
