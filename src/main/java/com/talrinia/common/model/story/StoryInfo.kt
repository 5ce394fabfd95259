/*
 * Models a property story as a Parcelable bean whose fields are mutable and mostly nullable, with
 * some JSON keys mapped through SerializedName. The five-argument constructor fills only the
 * fields it takes, and every other field keeps its default. The Parcel constructor and
 * writeToParcel must keep the same field order and the same encodings. The helper methods turn the
 * location array and purpose into display text.
 */
package com.talrinia.common.model.story

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.talrinia.common.R
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.model.Agency
import com.talrinia.common.model.Agent
import com.talrinia.common.model.Category
import com.talrinia.common.model.Location
import com.talrinia.common.model.api6.Images
import com.talrinia.common.model.api6.PropertyTypeInfo
import com.talrinia.common.util.Configuration
import java.util.Locale
import com.google.gson.annotations.SerializedName

class StoryInfo() : Parcelable {
    var expiryTime: String? = null

    var isPublished: Boolean = false

    var id: String? = null

    @SerializedName("product_id")
    var product: Int = 0

    @SerializedName("no_of_days")
    var noOfDays: Int? = null

    @SerializedName("user_id")
    var userId: Int? = null

    /**
     * Private and reached only through getImageExternalIds and setImageExternalIds.
     */
    @SerializedName("image_ids")
    private var imageExternalIds: ArrayList<String>? = null

    @SerializedName("listing_id")
    var externalID: Int? = null
    var category: Array<Category?>? = null
    var location: Array<Location?>? = null
    var locations: Array<Location?>? = null
    var agency: Agency? = null
    var agent: Agent? = null
    var purpose: String? = null
    var photos: List<Images?>? = null
    /**
     * Starts as an empty list, while the other collection fields start as null.
     */
    var imageUrlList: ArrayList<String>? = ArrayList()
    var price: Double? = null
    var permitNumber: String? = null
    var description: String? = null
    var isFavourite: Boolean = false
    var area: Double = 0.0
    var baths: Int = 0
    var rooms: Int = 0
    var propertyTypeInfo: PropertyTypeInfo? = null

    constructor(
        externalID: Int,
        noOfDays: Int?,
        product: Int,
        imageExternalIds: ArrayList<String>?,
        userId: Int
    ) : this() {
        this.externalID = externalID
        this.noOfDays = noOfDays
        this.product = product
        this.imageExternalIds = imageExternalIds
        this.userId = userId
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field on one side without the other shifts every later read.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        // writeToParcel stores a null externalID or userId as 0, so those fields come back as 0
        // rather than null.
        externalID = parcel.readInt()
        userId = parcel.readInt()
        isPublished = parcel.readInt() == 1

        // A fresh list is always assigned here, so this field is non-null after unparcelling.
        imageExternalIds = ArrayList<String>().apply {
            parcel.readStringList(this)
        }

        imageUrlList = ArrayList<String>().apply {
            parcel.readStringList(this)
        }

        purpose = parcel.readString()

        location =
            parcel.createTypedArray(Location.CREATOR)

        locations =
            parcel.createTypedArray(Location.CREATOR)

        product = parcel.readInt()
        category =
            parcel.createTypedArray(Category.CREATOR)
        // Pairs with writeValue, so a null price comes back as null. The safe cast also turns any
        // non-Double value into null.
        price = parcel.readValue(Double::class.java.classLoader) as? Double
        permitNumber = parcel.readString()
        description = parcel.readString()
        // isFavourite travels as a byte, while isPublished travels as an int. Each must match its
        // write in writeToParcel.
        isFavourite = parcel.readByte() != 0.toByte()
        area = parcel.readDouble()
        baths = parcel.readInt()
        rooms = parcel.readInt()
        agency = parcel.readParcelable(Agency::class.java.classLoader)
        agent = parcel.readParcelable(Agent::class.java.classLoader)
        photos = parcel.createTypedArrayList(Images.CREATOR)
        propertyTypeInfo = parcel.readParcelable(PropertyTypeInfo::class.java.classLoader)
    }

    fun getImageExternalIds(): ArrayList<String>? {
        return imageExternalIds
    }

    fun setImageExternalIds(externalID: ArrayList<String>) {
        imageExternalIds = externalID
    }

    //START: GET PROPERTY LOCATION NAME
    fun getCityLevelLocation(le: LanguageEnum): String {
        // The configured level is used as an index into location.
        val cityLevelInt: Int = Configuration.CITY_LEVEL.toInt()
        // Returned unchanged when the hierarchy is too short or the name is null or empty.
        var cityLevel = "0"
        // The array needs more entries than the index. For example, level 2 needs at least 3
        // entries.
        if (location != null && location!!.size > cityLevelInt) {
            val location : Location? = location!![cityLevelInt]
            val locationName = location?.getName(le)
            if (!locationName.isNullOrEmpty()) {
                // Upper-cases only the first character, so "dubai" becomes "Dubai". Locale.ROOT
                // keeps the result the same on any device locale.
                val adding: String = locationName?.substring(0, 1)?.uppercase(
                    Locale.ROOT
                ).toString()
                cityLevel = adding + locationName?.substring(1).toString()
            }
        }
        return cityLevel
    }

    /***
     * get the name of the last location in the hierarchy
     */
    fun getLocationBreadCrumbFirstLevel(le: LanguageEnum): String? {
        if (location != null && location!!.isNotEmpty()) {
            // Returns null when the last entry is null.
            return location!![location!!.size - 1]?.getName(le)
        }
        return null
    }

    /***
     * get the comma separated names of the location hierarchy from index 3
     * (or the last index, if there are fewer than 4 levels) down to index 1
     */
    fun getLocationBreadCrumbLevel(le: LanguageEnum): String? {
        location?.let {
            val levelData = StringBuilder()
            if (it.isNotEmpty()) {
                // Walks down from index 3, or from the last index when there are fewer than 4
                // entries, and stops before index 0. With 6 entries it joins names 3, 2 and 1.
                // With 2 entries it gives only name 1. With 1 entry the loop is skipped.
                var tempLevel = if (it.size >= 4) 3 else it.size - 1
                while (tempLevel > 0) {
                    levelData.append(it[tempLevel]?.getName(le))
                    if (tempLevel != 1) {
                        levelData.append(", ")
                    }
                    tempLevel -= 1
                }
            }
            // Returns an empty string for an empty array, and null only when location itself is
            // null.
            return levelData.toString()
        }
        return null
    }

    //END: GET PROPERTY LOCATION NAME

    //START: GET PROPERTY PURPOSE
    fun getPurposeString(context: Context): String {
        // Compares with the for_sale slug and ignores case. Any other value, null included, gives
        // the rent label.
        if (purpose != null && purpose.equals(PurposeEnum.for_sale.slug, true)) {
            return context.getString(R.string.lbl_for_sale)
        }
        return context.getString(R.string.lbl_to_rent)
    }
    //END: GET PROPERTY PURPOSE

    companion object {
        const val KEY = "StoryAdInfo"

        /**
         * JvmField exposes CREATOR as a static field, which is how Parcelable creators are looked
         * up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<StoryInfo> =
            object : Parcelable.Creator<StoryInfo> {
                override fun createFromParcel(source: Parcel): StoryInfo {
                    return StoryInfo(source)
                }

                override fun newArray(size: Int): Array<StoryInfo?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order and encodings must match the Parcel constructor exactly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(id)
            writeInt(externalID ?: 0)
            writeInt(userId ?: 0)
            writeInt(if (isPublished) 1 else 0)
            writeStringList(imageExternalIds)
            writeStringList(imageUrlList)
            writeString(purpose)
            writeTypedArray(location, flags)
            writeTypedArray(locations, flags)
            writeInt(product)
            writeTypedArray(category, flags)
            // writeValue tags the value with its type, which lets a null price round-trip.
            writeValue(price)
            writeString(permitNumber)
            writeString(description)
            writeByte((if (isFavourite) 1 else 0).toByte())
            writeDouble(area)
            writeInt(baths)
            writeInt(rooms)
            writeParcelable(agency, flags)
            writeParcelable(agent, flags)
            // Read back with createTypedArrayList and Images.CREATOR.
            writeTypedList(photos)
            writeParcelable(propertyTypeInfo, flags)
        }
    }
}
