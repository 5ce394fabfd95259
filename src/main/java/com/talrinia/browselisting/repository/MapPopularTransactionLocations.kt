/*
 * Converts a raw HTTP result into a list of popular transaction locations: it parses the body with
 * Gson and keeps at most ten child entries, while error and loading results pass through with the
 * same content.
 */
package com.talrinia.browselisting.repository

import com.talrinia.browselisting.transactions.model.TransactionsPopularLocationsModel
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.LocationInfo
import com.google.gson.Gson
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import okhttp3.ResponseBody

internal fun mapPopularTransactionLocations(result : ApiResult<ResponseBody>): ApiResult<List<TransactionsPopularLocationsModel>> {
    when (result) {
        is ApiSuccess -> {
            // string() reads the whole body in one go, and an OkHttp body can only be consumed
            // once.
            val body = result.data.string()
            val jsonObject: JsonObject = Gson().fromJson(body, JsonObject::class.java)
            // A missing key gives null, and an explicit JSON null is filtered out here, so both
            // cases end as an empty list rather than a cast failure.
            val childLocationsArray =
                jsonObject.get("childLocationsPropertyMarketAnalysis").takeIf { it !is JsonNull }
                    ?.asJsonArray
            // Only the first ten children are mapped, so a response with fifteen children yields
            // ten models.
            val locationInfoModels = childLocationsArray?.take(10)?.map { childLocation ->
                val slug = childLocation.asJsonObject.get("location").asJsonObject.get("slug").asString
                val locationInfo = LocationInfo()
                val adcount = childLocation.asJsonObject.get("adcount").asInt
                TransactionsPopularLocationsModel("", slug, locationInfo, adcount)
            } ?: emptyList()
            return ApiSuccess(locationInfoModels)
        }

        is ApiError -> {
            val error = result.error
            val message = result.message
            val errorMessageResId = result.errorMessageResId
            val code = result.code
            val callType = result.callType
            return ApiError(error, message, errorMessageResId, code, callType)
        }

        ApiLoading -> return ApiLoading
    }
}
