/*
 * Holds search filters that Gson reads from JSON, with nested types for category, location, offer
 * type and URL mapping. Any field whose key is absent stays null. getLocation builds a
 * slash-joined path from the location slugs, and UrlMapper builds a full https address from its
 * target path.
 */
package com.talrinia.networking.models

import kotlin.text.Regex

import com.google.gson.annotations.SerializedName

class OmniQueryFilters {

    @SerializedName("category")
    var category: Category? = null

    @SerializedName("city")
    var city: LocationInfo? = null

    @SerializedName("region")
    var region: LocationInfo? = null

    @SerializedName("area")
    var area: LocationInfo? = null

    @SerializedName("offer_type")
    var offerType: OfferType? = null

    @SerializedName("price")
    var price: List<Long>? = null

    @SerializedName("bedroom")
    var bedroom: List<String>? = null

    @SerializedName("bathroom")
    var bathroom: List<String>? = null

    @SerializedName("keywords")
    var keywords: String? = null

    @SerializedName("url_mapper")
    var urlMapper: UrlMapper? = null

    @SerializedName("foreclosure")
    var foreclosure: String? = null

    // Joins the slugs of area, city and region with "/"
    fun getLocation(): String {
        var location = ""
        if (area != null) {
            location += area!!.slug
        }
        // The "/" goes before city and region, so with area null the result starts with a slash:
        // city "x" and region "y" give "/x/y". With none set, the result is empty.
        if (city != null) {
            location += "/${city!!.slug}"
        }
        if (region != null) {
            location += "/${region!!.slug}"
        }
        return location
    }

    class Category {

        @SerializedName("id")
        var id: String? = null

        @SerializedName("@id")
        var externalId: String? = null

        /**
         * The JSON key "name" fills slug here, while the other nested types read "slug".
         */
        @SerializedName("name")
        var slug: String? = null

        @SerializedName("@type")
        var type: String? = null
    }

    class LocationInfo {

        @SerializedName("id")
        var id: String? = null

        /**
         * Private, so callers read it only through getExternalId.
         */
        @SerializedName("@id")
        private var externalId: String? = null

        // Keeps only the digits of the "@id" value
        fun getExternalId(): String? {
            // For example, "loc-42" becomes "42". A value with no digits becomes empty, and null
            // stays null.
            return externalId?.let { Regex("[^0-9]").replace(it, "") }
        }

        @SerializedName("slug")
        var slug: String? = null

        @SerializedName("@type")
        var type: String? = null

    }

    class OfferType {

        @SerializedName("id")
        var id: String? = null

        @SerializedName("@id")
        var externalId: String? = null

        @SerializedName("slug")
        var slug: String? = null

        @SerializedName("@type")
        var type: String? = null

        @SerializedName("label")
        var label: String? = null

        @SerializedName("offer")
        var offer: String? = null
    }

    class UrlMapper {
        @SerializedName("url_from")
        var urlFrom: String? = null

        @SerializedName("url_to")
        var urlTo: String? = null

        fun getCompleteUrlTo(baseUrl: String): String {
            return "https://$baseUrl$urlTo"
        }
    }
}
