package com.talrinia.pm.model

import com.talrinia.common.enums.LanguageEnum
import vl.c_2

/**
 * Every field is nullable, so callers must handle any part of a record being absent. Location
 * appears both here and on Listing, and both are var, so either can be replaced after the object
 * is built.
 */
data class CreditConsumptionHistory(
    @c_2("credits_quantity")
    val creditsSpent: Double?,
    @c_2("listing")
    val listing: Listing?,
    @c_2("location")
    var location : Location?,
    @c_2("performed_at")
    val performedAt: String?,
    @c_2("product")
    val product: Product?
) {
    data class Listing(
        @c_2("area_unit")
        val areaUnit: AreaUnit?,
        @c_2("beds")
        val beds: Int?,
        @c_2("currency")
        val currency: String?,
        @c_2("expiry_date")
        val expiryDate: String?,
        @c_2("id")
        val id: Int?,
        @c_2("image")
        val image: Image?,
        @c_2("price")
        val price: Int?,
        @c_2("purpose")
        val purpose: Purpose?,
        @c_2("type")
        val type: Type?,
        @c_2("location")
        var location : Location?,
    ) {
        data class AreaUnit(
            @c_2("id")
            val id: Int?,
            @c_2("value")
            val value: Double?
        )
        /**
         * Purpose and Type have the same fields; they stay separate classes so the two cannot be
         * swapped by mistake.
         */
        data class Purpose(
            @c_2("id")
            val id: Int?,
            @c_2("title")
            val title: String?,
            @c_2("title_l1")
            val titleL1: String?
        )
        data class Type(
            @c_2("id")
            val id: Int?,
            @c_2("title")
            val title: String?,
            @c_2("title_l1")
            val titleL1: String?
        )
        data class Image(
            @c_2("full")
            val full: String?,
            @c_2("large")
            val large: String?,
            @c_2("medium")
            val medium: String?,
            @c_2("small")
            val small: String?
        )
    }
    data class Location(
        @c_2("id")
        val id: Int?,
        @c_2("title")
        val title: String?,
        @c_2("breadcrumb")
        val breadcrumb: List<Breadcrumb>?
    )
    /**
     * All fields default to null and are mutable, so a breadcrumb can be created empty and filled
     * in later.
     */
    data class Breadcrumb(
        @c_2("id")
        var id: Int? = null,
        @c_2("title")
        var title: String? = null,
        @c_2("title_l1")
        var title_l1: String? = null,
        @c_2("level")
        var level: Int? = null,
    )
    data class Product(
        @c_2("id")
        val id: Int?,
        @c_2("name")
        val name: String?,
        @c_2("slug")
        val slug: String?,
        @c_2("name_l1")
        val nameL1: String?
    ) {
        // Secondary language uses nameL1; any other or missing language falls back to name.
        fun getProductName(le: LanguageEnum?): String? {
            return if (le != null) {
                // Languages are matched by their value rather than by enum identity, so any
                // LanguageEnum whose value equals the primary one selects name.
                if (le.value == LanguageEnum.PRIMARY_LANGUAGE.value) name
                else if (le.value == LanguageEnum.SECONDARY_LANGUAGE.value) nameL1
                else name
            } else name
        }
    }
}
