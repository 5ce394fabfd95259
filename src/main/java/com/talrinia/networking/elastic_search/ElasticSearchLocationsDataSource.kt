/*
 * Runs location lookups against Elasticsearch. Each public method asks
 * ElasticSearchLocationQueryBuilder for a query that returns the first page of up to 25 hits from
 * the configured index, then sends it through getResults. getResults posts the body and logs any
 * thrown exception. From a successful reply it unwraps responses[0].hits into a Resource.
 */
package com.talrinia.networking.elastic_search

import com.talrinia.common.model.Resource
import com.talrinia.common.util.Logger
import com.talrinia.common.util.StringUtils
import com.talrinia.networking.utils.ConfigurationNW
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONObject

class ElasticSearchLocationsDataSource(
    private val elasticSearchApi: ElasticSearchApi,
) {

    companion object {
        /**
         * Radius passed to the coordinate search, sent as "2 km".
         */
        private const val RADIOUS_FOR_NEARBY_LOCATIONS_IN_KM = 2
    }

    /**
     * If the call throws, response stays null and the error message becomes the text "null". A
     * reply that isn't successful yields its HTTP message. A success can still carry a null object
     * when responses, its first entry or hits is missing.
     */
    private suspend fun getResults(query: String): Resource<JSONObject?> {
        val postBody: RequestBody = RequestBody.create(query.toMediaTypeOrNull(), query)
        val response = try {
            elasticSearchApi.searchForResults(postBody)
        } catch (e: Exception) {
            Logger.logCrashlyticsException(e)
            null
        }
        if (response?.isSuccessful == true) {
            val jsonObject =
                JSONObject(response.body()?.string().orEmpty()).optJSONArray("responses")
                    ?.optJSONObject(0)
                    ?.optJSONObject("hits")
            return Resource.success(jsonObject)
        }
        return Resource.error(response?.message().toString())
    }

    suspend fun getLocationBySlug(slugs: List<String>): Resource<JSONObject?> {
        return getResults(
            ElasticSearchLocationQueryBuilder.getSearchBySlugsQueryString(
                1,
                25,
                slugs,
                indexBeingUsed
            )
        )

    }

    /**
     * Read from ConfigurationNW on each access rather than stored, so every query uses the value
     * current at call time.
     */
    val indexBeingUsed: String
        get() = ConfigurationNW.ELASTIC_SEARCH_LOCATION_INDEX


    suspend fun getLocationsByIds(ids: List<String>): Resource<JSONObject?> {
        return getResults(
            ElasticSearchLocationQueryBuilder.getSearchByIdsQueryString(
                1,
                25,
                ids,
                indexBeingUsed
            )
        )

    }

    suspend fun getLocationsByLatLong(lat: String?, lng: String?): Resource<JSONObject?> {
        return getResults(
            ElasticSearchLocationQueryBuilder.getSearchByLatLngQueryString(
                1,
                25,
                StringUtils.toDouble(lat, 0.0),
                StringUtils.toDouble(lng, 0.0),
                RADIOUS_FOR_NEARBY_LOCATIONS_IN_KM,
                indexBeingUsed
            )
        )
    }

    /**
     * A null or empty title produces a search sorted by ads count instead of a text match.
     */
    suspend fun getLocationsByTitle(title: String?): Resource<JSONObject?> {
        return getResults(
            ElasticSearchLocationQueryBuilder.getSearchByTitleQueryString(
                1,
                25,
                title,
                indexBeingUsed
            )
        )
    }

}
