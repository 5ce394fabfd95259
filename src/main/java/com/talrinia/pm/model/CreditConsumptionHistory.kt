/*
 * Gson-mapped model of one credit consumption record: how many credits were spent, when, on which
 * product, and optionally for which listing and location. Each nested class mirrors a nested JSON
 * object. Every field is nullable, so callers must handle keys that are missing from the payload.
 * The only logic here is picking a product name by language.
 */
package com.talrinia.pm.model

import com.talrinia.common.enums.LanguageEnum
import com.google.gson.annotations.SerializedName

/**
 * performedAt stays a raw string and is not parsed here. location is a var, so it can be replaced
 * after parsing.
 */
data class CreditConsumptionHistory(
    @SerializedName("credits_quantity")
    val creditsSpent: Double?,
    @SerializedName("listing")
    val listing: Listing?,
    @SerializedName("location")
    var location : Location?,
    @SerializedName("performed_at")
    val performedAt: String?,
    @SerializedName("product")
    val product: Product?
) {
    /**
     * Listing has its own location, separate from the record's top-level one.
     */
    data class Listing(
        @SerializedName("area_unit")
        val areaUnit: AreaUnit?,
        @SerializedName("beds")
        val beds: Int?,
        @SerializedName("currency")
        val currency: String?,
        @SerializedName("expiry_date")
        val expiryDate: String?,
        @SerializedName("id")
        val id: Int?,
        @SerializedName("image")
        val image: Image?,
        @SerializedName("price")
        val price: Int?,
        @SerializedName("purpose")
        val purpose: Purpose?,
        @SerializedName("type")
        val type: Type?,
        @SerializedName("location")
        var location : Location?,
    ) {
        data class AreaUnit(
            @SerializedName("id")
            val id: Int?,
            @SerializedName("value")
            val value: Double?
        )
        data class Purpose(
            @SerializedName("id")
            val id: Int?,
            @SerializedName("title")
            val title: String?,
            @SerializedName("title_l1")
            val titleL1: String?
        )
        data class Type(
            @SerializedName("id")
            val id: Int?,
            @SerializedName("title")
            val title: String?,
            @SerializedName("title_l1")
            val titleL1: String?
        )
        data class Image(
            @SerializedName("full")
            val full: String?,
            @SerializedName("large")
            val large: String?,
            @SerializedName("medium")
            val medium: String?,
            @SerializedName("small")
            val small: String?
        )
    }
    data class Location(
        @SerializedName("id")
        val id: Int?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("breadcrumb")
        val breadcrumb: List<Breadcrumb>?
    )
    /**
     * Unlike the other classes, every field is a var with a null default, so a Breadcrumb can also
     * be built empty in code.
     */
    data class Breadcrumb(
        @SerializedName("id")
        var id: Int? = null,
        @SerializedName("title")
        var title: String? = null,
        @SerializedName("title_l1")
        var title_l1: String? = null,
        @SerializedName("level")
        var level: Int? = null,
    )
    data class Product(
        @SerializedName("id")
        val id: Int?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("slug")
        val slug: String?,
        @SerializedName("name_l1")
        val nameL1: String?
    ) {
        // Secondary language uses nameL1; any other or missing language falls back to name.
        fun getProductName(le: LanguageEnum?): String? {
            // A null language skips all comparisons and returns name.
            return if (le != null) {
                // Compares the value properties rather than the constants. The primary branch and
                // the fallback both return name. For a secondary language with nameL1 null, the
                // result is null, not name.
                if (le.value == LanguageEnum.PRIMARY_LANGUAGE.value) name
                else if (le.value == LanguageEnum.SECONDARY_LANGUAGE.value) nameL1
                else name
            } else name
        }
    }
}
