/*
 * Fetches a user's quota and credit summary, and quota or credits consumption for a property, from
 * the Legion API service, and wraps each outcome in a Resource. Each suspend method first checks
 * connectivity through the networkUtils inherited from the base class. It then calls legionService
 * and maps a success to Resource.success. A failure becomes Resource.error, with a message taken
 * from handleError or from the HTTP status text. handleError reads the error body as JSON and
 * falls back to a localized string resource.
 */
package com.talrinia.pm.repository

import android.app.Application
import androidx.lifecycle.LiveData
import com.talrinia.common.model.QuotaCreditsInfo
import com.talrinia.common.model.Resource
import com.talrinia.common.model.legion.CreditsResponseModel
import com.talrinia.common.model.legion.QuotaResponseModel
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.util.NetworkUtils
import com.talrinia.pm.R
import com.talrinia.pm.network.service.LegionApiService
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import java.util.HashMap

class QuotaAndCreditsLegionRepository(
    networkUtils: NetworkUtils,
    private val application: Application,
    private val legionService: LegionApiService
) : QuotaAndCreditsRepository(networkUtils) {

    override fun getQuotaAndZoneFactorDetails(
        header: HashMap<String, String>,
        purposeId: String,
        locationId: String,
        extraId: String?
    ): LiveData<*> {
        TODO("Not yet implemented")
    }

    override fun getZoneFactorByProductId(
        header: HashMap<String, String>,
        productId: String,
        adId: String,
        type: Int
    ): LiveData<*> {
        TODO("Not yet implemented")
    }

    override fun postUpgradeProduct(
        header: HashMap<String, String>,
        adInfo: AdInfo,
        productName: String,
        userId: String
    ): LiveData<*> {
        TODO("Not yet implemented")
    }

    override fun postUpgradeProduct(
        header: HashMap<String, String>,
        adInfo: AdInfo,
        productName: String,
        userId: String,
        staffId: String
    ): LiveData<*> {
        TODO("Not yet implemented")
    }

    /**
     * Connectivity is checked inside the try, so the errorNoInternet return exits before any
     * service call. A null userId throws at the !!, and the catch turns it into Resource.error
     * with an empty message, as it does any exception from the call or from handleError's JSON
     * parsing.
     */
    suspend fun getUserQuotaAndCredits(userId:String?):Resource<QuotaCreditsInfo?>{
        return try {
            if (!networkUtils.isConnectedToInternet())
                return Resource.errorNoInternet("")

            val response = legionService.getQuotaCreditsInfo(userId!!)
            if (response.isSuccessful ) {
                 Resource.success(
                    response.body()
                )
            } else {
                // Unlike the two consumption methods, every failed status goes through handleError
                // here, and no HTTP code is attached to the result.
                Resource.error(handleError(response.errorBody()))
            }
        } catch (e: Exception) {
            Resource.error("")
        }
    }

    /**
     * A 2xx with a body returns success with the HTTP code. A 422 with an error body uses the
     * server's first error message. Other failures use the status message and code, and any
     * exception, including a null type or userId at the !!, gives code -1. Example: a 404 yields
     * Resource.error(response.message(), 404).
     */
    suspend fun getPropertyQuotaConsumption(type:String?,userId: String?):Resource<QuotaResponseModel>{
        var resource:Resource<QuotaResponseModel>  = Resource.loading()
        // This check sits outside the try, so an exception thrown by it propagates to the caller
        // instead of becoming an error Resource.
        if (!networkUtils.isConnectedToInternet())
            return Resource.errorNoInternet("")
        return try {
            val response = legionService.quotaConsumption(type!!,userId!!)
            if (response.isSuccessful) {
                if (response.body() != null) {
                    resource = Resource.success(response.body(), response.code())
                }
                resource
            }else {
                if (response.code() ==422 && response.errorBody() != null){
                    Resource.error( handleError(response.errorBody() ),422)
                }else{
                    Resource.error( response.message(),response.code())
                }
            }
        }catch (e:Exception){
            Resource.error("",-1)
        }
    }

    /**
     * Uses the same result mapping as getPropertyQuotaConsumption, here for one product on one
     * property. Only type can fail the !! check, since both ids are non-null Ints.
     */
    suspend fun getPropertyCreditsConsumption(productId: Int,propertyId:Int,type:String?):Resource<CreditsResponseModel>{
        var resource:Resource<CreditsResponseModel>  = Resource.loading()
        if (!networkUtils.isConnectedToInternet())
            return Resource.errorNoInternet("")
        return try {
            val response = legionService.creditsConsumption(productId,propertyId,type!!)
            if (response.isSuccessful) {
                if (response.body() != null) {
                    resource = Resource.success(response.body(), response.code())
                }
                resource
            }else {
                if (response.code() ==422 && response.errorBody() != null){
                    Resource.error( handleError(response.errorBody() ),422)
                }else{
                    Resource.error( response.message(),response.code())
                }
            }
        }catch (e:Exception){
            Resource.error("",-1)
        }
    }

    // Returns the first entry of the "errors" array, or a generic server error message.
    private fun handleError(body: ResponseBody?):String
    {
        // This fallback is kept when body is null, when the JSON has no errors key, when that
        // array is empty, or when its first entry is null or stringifies to an empty string.
        var errorMsg = application.getString(R.string.STR_SERVER_NOT_REACHABLE_ERROR)
        body?.let {
            // string() consumes the response body, so it can be read only once. Malformed JSON
            // throws JSONException, which the calling method's catch turns into an error result.
            val json = JSONObject(it.string())
            if (json.has("errors")) {
                // An errors value that is an object or a plain string, not an array, is ignored
                // and the fallback stays. Example: {"errors":["Quota exceeded"]} returns "Quota
                // exceeded".
                if (json.get("errors") is JSONArray) {
                    val jsonArray = json.getJSONArray("errors")
                    if (jsonArray.length() > 0) {
                        val error = jsonArray[0]
                        if (error!=null && error.toString().isNotEmpty()) {
                            errorMsg = error.toString()
                        }
                    }
                }
            }
        }
        return errorMsg
    }

}
