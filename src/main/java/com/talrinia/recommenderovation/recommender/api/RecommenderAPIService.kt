/*
 * Declares the Retrofit endpoints of a recommendation backend: lookups return property ids as
 * lists of Double, and tracking posts return raw bodies. Call methods must be enqueued or executed
 * by the caller. Suspend variants run inside a coroutine and return the Response directly. Several
 * lookups share one path and differ only in which query parameter they send.
 */
package com.talrinia.recommenderovation.recommender.api

import com.google.gson.JsonObject
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface RecommenderAPIService {

    @POST("api/v1/recommender/store_and_fetch/")
    @Headers("Content-Type: application/json")
    fun getRecommendedPropertiesIds(@Body params: JsonObject): Call<List<Double>>

    /**
     * Shares its path with both email lookups; only the sessionID query parameter separates the
     * two kinds of lookup.
     */
    @GET("api/v1/recommender/recommender/")
    @Headers("Content-Type: application/json")
    fun getRecommendedPropertiesIdsBySessionId(@Query("sessionID") sessionID: String): Call<List<Double>>

    @GET("api/v1/recommender/recommender/")
    @Headers("Content-Type: application/json")
    suspend fun getRecommendedPropertiesIdsBySessionIdSuspend(@Query("sessionID") sessionID: String): Response<List<Double>>

    @GET("api/v1/recommender/recommender/")
    @Headers("Content-Type: application/json")
    fun getRecommendedPropertiesIdsByEmail(@Query("email") email: String): Call<List<Double>>

    @GET("api/v1/recommender/recommender/")
    @Headers("Content-Type: application/json")
    suspend fun getRecommendedPropertiesIdsByEmailSuspend(@Query("email") email: String): Response<List<Double>>

    /**
     * Kotlin callers that leave out count pass the default, so the request still carries count=15.
     */
    @GET("api/v1/recommender/fuzzy_recommender/")
    @Headers("Content-Type: application/json")
    suspend fun getSimilarPropertiesIds(@Query("clientID") clientID: String, @Query("count") count: Int = 15): Response<List<Double>>

    /**
     * Enqueued variant of the property-interaction post; the suspend method below targets the same
     * endpoint with the same JSON body.
     */
    @POST("api/tracker/property_interaction/")
    @Headers("Content-Type: application/json")
    fun trackPropertyInteractionForRecommendation(@Body params: JsonObject): Call<ResponseBody>

    @POST("api/tracker/property_interaction/")
    @Headers("Content-Type: application/json")
    suspend fun suspendTrackPropertyInteractionForRecommendation(@Body params: JsonObject): Response<ResponseBody>

    @POST("api/tracker/search_interaction/")
    @Headers("Content-Type: application/json")
    fun trackSearchInteractionForRecommendation(@Body params: JsonObject): Call<ResponseBody>
}
