/*
 * Fetches listing search results from Elasticsearch, either for a filter model or for a list of
 * listing ids. Each path builds a newline-separated request body with
 * ElasticSearchAdsQueryBuilder, posts it through elasticSearchApi, and unwraps the "hits" object
 * of the first entry in the "responses" array. On the model path, a missing parent slug is first
 * filled in from propertyTypesDao and a default sort configuration is fetched from
 * SortScriptHandler. Exceptions thrown by the request are logged and reported as an error
 * Resource.
 */
package com.talrinia.networking.elastic_search

import com.talrinia.common.dao.PropertyTypesDao
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.Resource
import com.talrinia.common.preference.PreferenceHandler
import com.talrinia.common.util.Logger
import com.talrinia.networking.utils.ConfigurationNW
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

internal class ElasticSearchAdsDataSource(private val elasticSearchApi: ElasticSearchApi,
                                          private val propertyTypesDao: PropertyTypesDao,
                                          userPreferenceHandler: PreferenceHandler) {

    /**
     * Shares the same API and user preferences; here it is only asked for the default sort
     * configuration by id.
     */
    private val sortScriptHandler = SortScriptHandler(userPreferenceHandler = userPreferenceHandler,
        elasticSearchApi = elasticSearchApi)

    private suspend fun setParentSlugIfNotSet(model: PropertySearchQueryModel?) {
        if (model == null)
            return

        if (model.propertyType == null)
            return

        // Only parent ids above 1 trigger a lookup. The slug is written into the caller's model,
        // so it stays set after this call.
        if (model.propertyType.parentId > 1 && model.propertyType.parentSlug == null) {
            model.propertyType.parentSlug = propertyTypesDao.getSlugById(model.propertyType.parentId)
        }
    }

    suspend fun getListings(from: Int, size: Int, model: PropertySearchQueryModel?): Resource<JSONObject> {
        // Must run before the body is built, so the query sees the filled-in parent slug.
        setParentSlugIfNotSet(model)
        val index = ConfigurationNW.ELASTIC_SEARCH_LISTING_INDEX

        // A null model passes a null id to getDefaultSortScript.
        val defaultSort = sortScriptHandler.getDefaultSortScript(model?.sortScriptId)
        val bodyRequest = ElasticSearchAdsQueryBuilder.getQueryString(from, size, model, defaultSort, index)
        val requestBody = RequestBody.create(bodyRequest.toMediaTypeOrNull(), bodyRequest)

        var response: Response<ResponseBody>? = null
        try {
            response = elasticSearchApi.searchForResults(requestBody)
        } catch (e: Exception) {
            Logger.logCrashlyticsException(e)
        }

        // A caught exception leaves response null and lands in the error branch. With no error
        // body the message is the string "null".
        return if (response?.isSuccessful == true) {
            // Each opt call yields null if its key or index is missing, so success can wrap a null
            // hits object.
            Resource.success(JSONObject(response.body()?.string())
                .optJSONArray("responses")
                ?.optJSONObject(0)
                ?.optJSONObject("hits"))
        } else {
            Resource.error(response?.errorBody()?.string().toString())
        }

    }

    /**
     * Looks up specific listings whose idType field matches listingIds; from is a page index, not
     * an offset.
     */
    suspend fun getListings(from: Int, size: Int, listingIds: List<String>, idType: String): Resource<JSONObject?> {
        val index = ConfigurationNW.ELASTIC_SEARCH_LISTING_INDEX
        val bodyRequest = ElasticSearchAdsQueryBuilder.getQueryString(from, size, listingIds, idType, index)
        val requestBody = RequestBody.create(bodyRequest.toMediaTypeOrNull(), bodyRequest)

        var response: Response<ResponseBody>? = null
        try {
            response = elasticSearchApi.searchForResults(requestBody)
        } catch (e: Exception) {
            Logger.logCrashlyticsException(e)
        }

        return if (response?.isSuccessful == true) {
            // Unlike the model overload, "responses" is read with getJSONArray, so a missing key
            // raises JSONException to the caller instead of yielding null.
            Resource.success(JSONObject(response.body()?.string() ?: "")
                .getJSONArray("responses")
                .optJSONObject(0)
                .optJSONObject("hits"))
        } else {
            Resource.error(response?.errorBody()?.string().toString())
        }
    }

    companion object

}
