/*
 * Holds one property listing's details, with each field filled by Gson from the JSON key in its
 * SerializedName, and makes the whole tree Parcelable so it can travel between Android components.
 * RegaDetails groups five nested section types, a url string and a string-to-string utilities map.
 * Writing goes top-down: the outer writeToParcel puts a presence int before each section and then
 * lets that section write its own fields into the same parcel. The Parcel constructors read
 * everything back in exactly that order, because the parcel stores no field names. Any change to
 * one writer's order has to be made in its reader too.
 */
package com.talrinia.common.model.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, and the parcel code keeps the null state of each one through a round
 * trip.
 */
data class RegaDetails(
    @SerializedName("additional_info")
    val additionalInfo: AdditionalInfo?,
    @SerializedName("license_info")
    val licenseInfo: LicenseInfo?,
    @SerializedName("location")
    val location: Location?,
    @SerializedName("property_specs")
    val propertySpecs: PropertySpecs?,
    @SerializedName("seller_info")
    val sellerInfo: SellerInfo?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("utilities")
    val utilities: HashMap<String, String>?
) : Parcelable {
    /**
     * Strings and the channel list are written directly, while the nullable Booleans and Int need
     * an extra presence int, since a plain int cannot carry null.
     */
    data class AdditionalInfo(
        @SerializedName("borders_and_lengths")
        val bordersAndLengths: String?,
        @SerializedName("channels")
        val channels: List<String>?,
        @SerializedName("compliance_with_saudi_building_code")
        val complianceWithSaudiBuildingCode: String?,
        @SerializedName("deed_number")
        val deedNumber: String?,
        @SerializedName("guarantees_and_duration")
        val guaranteesAndDuration: String?,
        @SerializedName("is_listing_constrained")
        val isListingConstrained: Boolean?,
        @SerializedName("is_listing_pawned")
        val isListingPawned: Boolean?,
        @SerializedName("listing_age")
        val listingAge: String?,
        @SerializedName("listing_face")
        val listingFace: String?,
        @SerializedName("obligations_on_listing")
        val obligationsOnListing: String?,
        @SerializedName("plan_number")
        val planNumber: String?,
        @SerializedName("street_width")
        val streetWidth: Int?
    ) : Parcelable {
        /**
         * Arguments are evaluated left to right, so in each conditional the flag int is read
         * before the value int. isListingPawned written as 1,1 comes back true, 1,0 comes back
         * false, and a lone 0 comes back null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.createStringArrayList(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if(parcel.readInt() == 0) null else parcel.readInt() != 0,
            if(parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if(parcel.readInt() == 0) null else parcel.readInt()
        )

        /**
         * The order here must match the Parcel constructor field by field, or every value after
         * the first mismatch is read from the wrong position.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(bordersAndLengths)
            parcel.writeStringList(channels)
            parcel.writeString(complianceWithSaudiBuildingCode)
            parcel.writeString(deedNumber)
            parcel.writeString(guaranteesAndDuration)
            // Writes a presence flag and then 1 or 0 for the value, so null, false and true
            // produce three different sequences.
            if(isListingConstrained == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(if (isListingConstrained) 1 else 0)
            }
            if(isListingPawned == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(if (isListingPawned) 1 else 0)
            }
            parcel.writeString(listingAge)
            parcel.writeString(listingFace)
            parcel.writeString(obligationsOnListing)
            parcel.writeString(planNumber)
            // A width of 0 is written as 1,0 and null as a lone 0, so the leading flag keeps the
            // two apart.
            if(streetWidth == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(streetWidth)
            }
        }

        /**
         * 0 tells the framework the parcel holds no special objects such as file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR is what lets the Android framework find it when it rebuilds
         * this type from a parcel.
         */
        companion object CREATOR : Parcelable.Creator<AdditionalInfo> {
            override fun createFromParcel(parcel: Parcel): AdditionalInfo {
                return AdditionalInfo(parcel)
            }

            /**
             * Gives back an array of the requested size filled with nulls, for when the framework
             * reads an array of this type.
             */
            override fun newArray(size: Int): Array<AdditionalInfo?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * All four values, dates included, are kept as raw strings and never parsed here.
     */
    data class LicenseInfo(
        @SerializedName("ad_license_number")
        val adLicenseNumber: String?,
        @SerializedName("end_date")
        val endDate: String?,
        @SerializedName("fal_license_number")
        val falLicenseNumber: String?,
        @SerializedName("start_date")
        val startDate: String?
    ) : Parcelable {
        /**
         * Four readString calls in the same order as the four writeString calls below.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(adLicenseNumber)
            parcel.writeString(endDate)
            parcel.writeString(falLicenseNumber)
            parcel.writeString(startDate)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<LicenseInfo> {
            override fun createFromParcel(parcel: Parcel): LicenseInfo {
                return LicenseInfo(parcel)
            }

            override fun newArray(size: Int): Array<LicenseInfo?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Latitude and longitude stay strings, so any conversion to numbers is up to the caller.
     */
    data class Location(
        @SerializedName("additional_number")
        val additionalNumber: String?,
        @SerializedName("building_number")
        val buildingNumber: String?,
        @SerializedName("city")
        val city: String?,
        @SerializedName("district")
        val district: String?,
        @SerializedName("latitude")
        val latitude: String?,
        @SerializedName("longitude")
        val longitude: String?,
        @SerializedName("postal_code")
        val postalCode: String?,
        @SerializedName("region")
        val region: String?,
        @SerializedName("street_name")
        val streetName: String?
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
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

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(additionalNumber)
            parcel.writeString(buildingNumber)
            parcel.writeString(city)
            parcel.writeString(district)
            parcel.writeString(latitude)
            parcel.writeString(longitude)
            parcel.writeString(postalCode)
            parcel.writeString(region)
            parcel.writeString(streetName)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Location> {
            override fun createFromParcel(parcel: Parcel): Location {
                return Location(parcel)
            }

            override fun newArray(size: Int): Array<Location?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * price is a var, so it can change after construction, unlike the other fields.
     */
    data class PropertySpecs(
        @SerializedName("advertisement_type")
        val advertisementType: String?,
        @SerializedName("area_size")
        val areaSize: String?,
        @SerializedName("listing_type")
        val listingType: String?,
        @SerializedName("listing_usage")
        val listingUsage: String?,
        @SerializedName("number_of_rooms")
        val numberOfRooms: Int?,
        @SerializedName("price")
        var price: Double?
    ) : Parcelable {
        /**
         * numberOfRooms and price each come back behind a presence int, and price is then read as
         * a double to match writeDouble.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if(parcel.readInt() == 0) null else parcel.readInt(),
            if(parcel.readInt() == 0) null else parcel.readDouble()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(advertisementType)
            parcel.writeString(areaSize)
            parcel.writeString(listingType)
            parcel.writeString(listingUsage)
            if(numberOfRooms == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(numberOfRooms)
            }
            // The !! is needed because a var property is not smart-cast after the null check on
            // the line above.
            if(price == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeDouble(price!!)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PropertySpecs> {
            override fun createFromParcel(parcel: Parcel): PropertySpecs {
                return PropertySpecs(parcel)
            }

            override fun newArray(size: Int): Array<PropertySpecs?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Two strings, written and read in the order email then name.
     */
    data class SellerInfo(
        @SerializedName("email")
        val email: String?,
        @SerializedName("name")
        val name: String?
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(email)
            parcel.writeString(name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SellerInfo> {
            override fun createFromParcel(parcel: Parcel): SellerInfo {
                return SellerInfo(parcel)
            }

            override fun newArray(size: Int): Array<SellerInfo?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Each section is read only when its presence int is non-zero, and the section's CREATOR then
     * takes its fields straight from the same parcel. The utilities map arrives as a flag, then a
     * count, then that many key and value pairs. For example, {"water":"yes"} arrives as
     * 1,1,"water","yes".
     */
    constructor(parcel: Parcel) : this(
        if(parcel.readInt() == 0) null else AdditionalInfo.CREATOR.createFromParcel(parcel),
        if(parcel.readInt() == 0) null else LicenseInfo.CREATOR.createFromParcel(parcel),
        if(parcel.readInt() == 0) null else Location.CREATOR.createFromParcel(parcel),
        if(parcel.readInt() == 0) null else PropertySpecs.CREATOR.createFromParcel(parcel),
        if(parcel.readInt() == 0) null else SellerInfo.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            // The count is used both as the loop bound and as the initial capacity of the new map.
            val size = parcel.readInt()
            // Entries are stored as read, null keys or values included
            @Suppress("UNCHECKED_CAST")
            (HashMap<String?, String?>(size).apply {
                for (i in 0 until size)
                    // Kotlin evaluates the index before the assigned value, so each pass reads the
                    // key first and then its value, matching the writer.
                    this[parcel.readString()] = parcel.readString()
            } as HashMap<String, String>)
        }
    )

    /**
     * Field order here defines the parcel layout that the Parcel constructor above reads back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(additionalInfo == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // The section writes with no length prefix, so the reader has to consume exactly as
            // many values as the section wrote.
            additionalInfo.writeToParcel(parcel, flags)
        }
        if(licenseInfo == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            licenseInfo.writeToParcel(parcel, flags)
        }
        if(location == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            location.writeToParcel(parcel, flags)
        }
        if(propertySpecs == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            propertySpecs.writeToParcel(parcel, flags)
        }
        if(sellerInfo == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            sellerInfo.writeToParcel(parcel, flags)
        }
        // writeString accepts null, so url needs no presence flag of its own.
        parcel.writeString(url)
        if(utilities == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(utilities.size)
            // A HashMap's iteration order is not fixed, but this does not matter because the
            // reader rebuilds a map from the pairs.
            utilities.forEach {
                parcel.writeString(it.key)
                parcel.writeString(it.value)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Entry point the framework uses to rebuild a whole RegaDetails, nested sections included.
     */
    companion object CREATOR : Parcelable.Creator<RegaDetails> {
        override fun createFromParcel(parcel: Parcel): RegaDetails {
            return RegaDetails(parcel)
        }

        override fun newArray(size: Int): Array<RegaDetails?> {
            return arrayOfNulls(size)
        }
    }
}
