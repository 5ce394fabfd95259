/*
 * Builds request bodies for an Elasticsearch multi-search over a location index. Each public
 * method returns two newline-terminated JSON lines: an index header from buildIndex, then a search
 * body in SimpleEsQueryWrapper with from/size paging. The id and slug lookups share
 * getTermsQueryString. The coordinate and title searches build their own bool query, and both
 * require a level of at least MIN_LOC_LEVEL_TO_SHOW. The nested data classes only give Gson the
 * JSON shape, with SerializedName for the snake_case keys.
 */
package com.talrinia.networking.elastic_search

import com.talrinia.networking.elastic_search.models.AdsCountDescSort
import com.talrinia.networking.elastic_search.models.EsIndex
import com.talrinia.networking.elastic_search.models.MultiMatch
import com.talrinia.networking.elastic_search.models.RangeValues
import com.talrinia.networking.elastic_search.models.SortFilters
import com.talrinia.networking.elastic_search.models.TermsQuery
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

object ElasticSearchLocationQueryBuilder {
    /**
     * Lowest location level returned by the coordinate and title searches; it goes through
     * BigDecimal and serializes as the number 3 in a range that has only gte.
     */
    private const val MIN_LOC_LEVEL_TO_SHOW = 3.0
    /**
     * Field names used as the terms key by the id and slug lookups.
     */
    const val EXTERNAL_ID = "externalID"
    const val SLUG = "slug"

    /**
     * Header line naming the index that the following search body runs against; a new Gson is made
     * on each call.
     */
    private fun buildIndex(locationIndex: String): String {
        return Gson().toJson(EsIndex(locationIndex))
    }

    private fun getAdsCountSortFilters(): List<SortFilters> {
        val adsCountDescSort = AdsCountDescSort.build()
        return listOf(adsCountDescSort)
    }

    /**
     * Shared by the id and slug lookups: the only must clause is a terms match of values on the
     * termsType field, and no level range is applied.
     */
    private fun getTermsQueryString(
        pageCount: Int,
        maxSize: Int,
        values: List<String>,
        termsType: String,
        locationIndex: String
    ): String {
        val builder = StringBuilder()
        builder.append(buildIndex(locationIndex)).append("\n")
        val mustBoolQueriesList = mutableListOf<Any>()
        // makeTermsQuery may return null; the must list is then sent empty, so the search has no
        // terms restriction.
        val termsQuery = TermsQuery.makeTermsQuery(termsType, values)
        if (termsQuery != null) {
            mustBoolQueriesList.add(termsQuery)
        }
        // The offset is the pages before this one times the page size, so pageCount 1 gives from
        // 0, and pageCount 3 with maxSize 25 gives from 50.
        val searchWrapper = SimpleEsQueryWrapper(
            from = (pageCount - 1) * maxSize,
            size = maxSize,
            query = EsQuery(bool = QueryFilters(must = mustBoolQueriesList))
        )
        // The trailing newline ends the body line, because the newline-delimited multi-search
        // format needs a newline after the last line as well.
        return builder.append(Gson().toJson(searchWrapper)).append("\n").toString()
    }

    fun getSearchByIdsQueryString(
        pageCount: Int,
        maxSize: Int,
        locationIds: List<String>,
        locationIndex: String
    ): String {
        return getTermsQueryString(pageCount, maxSize, locationIds, EXTERNAL_ID, locationIndex)
    }

    fun getSearchByLatLngQueryString(
        pageCount: Int,
        maxSize: Int,
        latitude: Double,
        longitude: Double,
        maxRadius: Int,
        locationIndex: String
    ): String {
        val builder = StringBuilder()
        builder.append(buildIndex(locationIndex)).append("\n")
        val filterLatLngQueries = mutableListOf<Any>()
        // Coordinates go in the filter context, which limits hits to maxRadius km without
        // affecting scoring; the level range stays in must.
        filterLatLngQueries.add(GeoDistanceFilter.build(maxRadius, latitude, longitude))
        val mustBoolQueriesList = mutableListOf<Any>()
        mustBoolQueriesList.add(
            RangeQuery(
                range = LevelRange(
                    level = RangeValues(gte = BigDecimal(MIN_LOC_LEVEL_TO_SHOW), lte = null)
                )
            )
        )
        val searchWrapper = SimpleEsQueryWrapper(
            from = (pageCount - 1) * maxSize,
            size = maxSize,
            query = EsQuery(bool = QueryFilters(must = mustBoolQueriesList, filter = filterLatLngQueries))
        )
        return builder.append(Gson().toJson(searchWrapper)).append("\n").toString()
    }

    fun getSearchBySlugsQueryString(
        pageCount: Int,
        maxSize: Int,
        locationSlugs: List<String>,
        locationIndex: String
    ): String {
        return getTermsQueryString(pageCount, maxSize, locationSlugs, SLUG, locationIndex)
    }

    fun getSearchByTitleQueryString(
        pageCount: Int,
        maxSize: Int,
        keyword: String?,
        locationIndex: String,
    ): String {
        val builder = StringBuilder()
        builder.append(buildIndex(locationIndex)).append("\n")
        val mustBoolQueriesList = mutableListOf<Any>()
        val shouldBoolQueriesList = mutableListOf<Any>()
        var sortQuery: List<SortFilters>? = null
        // With no keyword there is nothing to rank by text, so hits are ordered by ads count,
        // descending. With a keyword, sort stays null and results follow multi-match relevance.
        if (keyword.isNullOrEmpty()) {
            sortQuery = getAdsCountSortFilters()
        } else {
            shouldBoolQueriesList.addAll(MultiMatch.buildMultiSearchQueryForLocation(listOf(keyword)))
        }
        mustBoolQueriesList.add(
            RangeQuery(
                range = LevelRange(
                    level = RangeValues(gte = BigDecimal(MIN_LOC_LEVEL_TO_SHOW), lte = null)
                )
            )
        )
        // An empty should list is sent as null so Gson omits the key. minimum_should_match is 1
        // only when keyword clauses exist, so at least one must match; with 0, the level range
        // alone selects hits.
        val searchWrapper = SimpleEsQueryWrapper(
            from = (pageCount - 1) * maxSize,
            size = maxSize,
            query = EsQuery(
                bool = QueryFilters(
                    should = shouldBoolQueriesList.ifEmpty { null },
                    must = mustBoolQueriesList,
                    minimumShouldMatch = if (shouldBoolQueriesList.isNotEmpty()) 1 else 0
                )
            ),
            sort = sortQuery,
        )
        return builder.append(Gson().toJson(searchWrapper)).append("\n").toString()
    }

    /**
     * Top-level search body. track_total_hits of 1000 counts matches exactly up to 1000. A null
     * sort is left out by Gson's default serialization.
     */
    data class SimpleEsQueryWrapper(
        val from: Int,
        val size: Int,
        @SerializedName("track_total_hits")
        val trackTotalHits: Int = 1000,
        val query: EsQuery,
        val sort: List<SortFilters>? = null
    )

    data class RangeQuery(val range: LevelRange)

    data class EsQuery(val bool: QueryFilters)

    /**
     * Parts of the bool query. A null list is omitted from the JSON, so callers set only the
     * clauses they use. minimum_should_match is always written and defaults to 0.
     */
    data class QueryFilters(
        val should: List<Any>? = null,
        val must: List<Any>? = null,
        val filter: List<Any>? = null,
        @SerializedName("minimum_should_match")
        val minimumShouldMatch: Int = 0
    )

    data class LevelRange(
        val level: RangeValues
    )

    data class GeoDistance(
        val distance: String,
        @SerializedName("geo_point")
        val geoPoint: List<Double>
    )

    /**
     * distance is the radius with a km unit, so build(2, lat, lng) yields "2 km".
     */
    data class GeoDistanceFilter(
        @SerializedName("geo_distance")
        val geoDistance: GeoDistance
    ) {
        companion object {

            // The geo point is written longitude first.
            fun build(radius: Int, lat: Double, lng: Double) = GeoDistanceFilter(
                GeoDistance(
                    distance = "$radius km",
                    geoPoint = listOf(lng, lat)
                )
            )
        }
    }
}
