/*
 * Holds a paged list of product packages that Gson decodes from the JSON keys named in the
 * SerializedName annotations, along with a refundable amount and a success flag. Each package can
 * be passed between Android components as a Parcelable, so writeToParcel and the Parcel
 * constructor must handle fields in exactly the same order. After decoding, populateOptionsList
 * turns the loose additionalInfo map into a discount and a list of localized options, and
 * updatePackageTitle picks the display name for a language.
 */
package com.talrinia.pm.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.LinkedTreeMap
import java.text.NumberFormat
import java.util.HashMap
import java.util.Locale

data class PackageResponseModel(
    val packages: List<ProductPackageModel>,
    @SerializedName("refundable_amount")
    val refundableAmount: Double?,
    val pagination :Pagination,
    val success:Boolean,

    ) {

    data class ProductPackageModel(
        val id: Int,
        var name: String,
        @SerializedName("name_l1")
        var localizedName: String,
        val slug: String,
        @SerializedName("net_amount")
        val netAmount: Double,
        @SerializedName("total_amount")
        val totalAmount: Double,
        @SerializedName("total_credits")
        val totalCredits: Int,
        @SerializedName("credits_per_month")
        val creditsPerMonth: Int,
        val description: String?,
        @SerializedName("additional_info")
        val additionalInfo: HashMap<String, Any?>,
        @SerializedName("is_applicable")
        val isApplicable: Boolean? = false,
    ) : Parcelable {
        /**
         * These vars sit outside the constructor, so writeToParcel skips them and a package read
         * back from a Parcel has them at their defaults until populateOptionsList runs again.
         */
        var isChecked: Boolean = false

        var isExpanded: Boolean = false

        var discount: Int = 0

        var requestActionEnabled: Boolean = true

        var featuresList: ArrayList<Option>? = null

        /**
         * Uses US grouping separators, so a discount of 1500 gives "1,500".
         */
        val formattedDiscount: String
            get() {
                val nf = NumberFormat.getInstance(Locale.US)
                return nf.format(discount)
            }


        override fun describeContents(): Int {return 0}

        /**
         * The write order here is the wire format that the Parcel constructor reads back, so
         * adding or moving a field means changing both places.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            dest.writeInt(id)
            dest.writeString(name)
            dest.writeString(localizedName)
            dest.writeString(slug)
            dest.writeDouble(netAmount)
            dest.writeDouble(totalAmount)
            dest.writeInt(totalCredits)
            dest.writeInt(creditsPerMonth)
            dest.writeString(description)
            // The map is written as a count followed by that many key and value pairs.
            dest.writeInt(additionalInfo.size)
            for (entry in additionalInfo) {
                dest.writeString(entry.key)
                dest.writeValue(entry.value)
            }
            // A presence flag precedes the value of the nullable flag
            if (isApplicable == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (isApplicable) 1 else 0)
            }
        }


        data class Option(
            val name: String,
            val value: String,
            val order: Int,
        )

        fun populateOptionsList(isEnglish: Boolean) {
            /**
             * Gson decodes nested JSON objects inside an Any-typed map as LinkedTreeMap, hence the
             * casts; if the entry is missing or of another type, the result is null and the list
             * stays empty.
             */
            val optionsMap = additionalInfo["options"] as? LinkedTreeMap<String, Any?>
            /**
             * JSON numbers arrive as Double, so 12.0 becomes 12; an absent discount gives 0.
             */
            val discount = additionalInfo["discount"] as? Number
            this.discount = discount?.toInt() ?: 0
            /**
             * The list is rebuilt on every call, so calling again does not duplicate options.
             */
            featuresList = ArrayList()
            val nameKey = if (isEnglish) "name" else "name_l1"
            val valueKey = if (isEnglish) "value" else "value_l1"
            /**
             * Options keep the map's iteration order, and order is only stored, not used for
             * sorting; a missing name or value becomes an empty string.
             */
            optionsMap?.forEach { (_, option) ->
                val map = option as? LinkedTreeMap<String, Any?>
                map?.let {
                    featuresList?.add(
                        Option(
                            name = it[nameKey] as? String ?: "",
                            value = it[valueKey] as? String ?: "",
                            order = (it["order"] as? Number)?.toInt() ?: 0,
                        )
                    )
                }
            }
        }

        /**
         * Reads in the order writeToParcel writes; the !! calls throw if any of the first three
         * strings was written as null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            HashMap<String, Any?>().apply {
                val size = parcel.readInt()
                repeat(size) {
                    val key = parcel.readString().orEmpty()
                    val value = parcel.readValue(ProductPackageModel::class.java.classLoader)
                    put(key, value)
                }
            },
            isApplicable = when (parcel.readInt()) {
                0 -> null
                else -> parcel.readInt() != 0
            }
        )

        companion object CREATOR : Parcelable.Creator<ProductPackageModel> {
            override fun createFromParcel(parcel: Parcel): ProductPackageModel {
                return ProductPackageModel(parcel)
            }

            override fun newArray(size: Int): Array<ProductPackageModel?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * For non-English this overwrites name with localizedName, so a later call with true keeps
         * the localized name.
         */
        fun updatePackageTitle(isEnglish: Boolean) {
            name = if (isEnglish) name else localizedName
        }
    }

    /**
     * nextPage and prevPage are nullable, while the other page counts are required ints.
     */
    data class Pagination(
        @SerializedName("current_page")
        val currentPage:Int,
        @SerializedName("next_page")
        val nextPage:Int?,
        @SerializedName("prev_page")
        val prevPage:Int?,
        @SerializedName("total_pages")
        val totalPages:Int,
        @SerializedName("total_count")
        val totalCount:Int
    )


}
