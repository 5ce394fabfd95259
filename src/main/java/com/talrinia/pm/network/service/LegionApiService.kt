/*
 * Declares the Retrofit endpoints for listings and their supporting data: amenities, credit and
 * quota use, listing create, edit, delete and upgrade, packages, trends, pre-signed upload URLs,
 * user data and traffic stats. Most methods are suspend functions returning Response<T>, so an
 * HTTP error status comes back as a value to check, while transport failures are thrown. The rest
 * return Call<T>, which sends nothing until it is executed or enqueued. Relative paths resolve
 * against the Retrofit base URL, except the two uploads, which take a full URL such as one
 * returned by a pre_signed_url endpoint.
 */
package com.talrinia.pm.network.service

import com.talrinia.common.model.QuotaCreditsInfo
import com.talrinia.common.model.api7.Trend
import com.talrinia.common.model.browsebycategory.BrowseByCategoryModel
import com.talrinia.common.model.legion.CreditsResponseModel
import com.talrinia.common.model.legion.QuotaResponseModel
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.networking.api6.ArrayListWithTotalResultCount
import com.talrinia.networking.models.PriceCheckModel
import com.talrinia.networking.models.legion.PreSignedUrls
import com.talrinia.networking.models.legion.QuickDeleteModel
import com.talrinia.pm.agent_profile.dto.AnalyzeResponseDto
import com.talrinia.pm.model.DeleteReasonResponseModel
import com.talrinia.pm.model.PackageResponseModel
import com.talrinia.pm.network.deserializers.FeatureResponseLegion
import com.talrinia.pm.network.dto.RegAdIdResponse
import com.talrinia.pm.network.response.NationalAddressResponse
import com.talrinia.pm.repository.MediaUploadRepositoryLegion
import com.google.gson.JsonObject
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url
import java.util.HashMap

/**
 * Holds no state; each method builds an independent request whose HTTP method, path, headers and
 * parameters come only from its annotations and arguments.
 */
interface LegionApiService {
    @GET("amenities")
    suspend fun getAmenities(@Query("purpose_id") purposeId: Int): Response<FeatureResponseLegion>

    @GET("credits/consumption")
    suspend fun creditsConsumption(
        @Query("listing_id") listingId: Int,
        @Query("product_id") productId: Int,
        @Query("subject_id") subjectId: String,
    ): Response<CreditsResponseModel>

    /**
     * The address is sent as a URL-encoded address query parameter, and the coordinates come back
     * nested inside NationalAddressResponse.
     */
    @GET("locations/google_location")
    suspend fun getLocationFromNationalAddress(
        @Query("address") nationalAddress: String
    ): Response<NationalAddressResponse>

    @GET("quotas/consumption")
    suspend fun quotaConsumption(
        @Query("location_id") locationId: String, @Query("user_id") userId: String
    ): Response<QuotaResponseModel>

    /**
     * This uses the same edit path as getMyListingDetail but omits user_id; Retrofit
     * percent-encodes path values, so a slash in listingId cannot add a path segment.
     */
    @GET("listings/{listing_id}/edit")
    suspend fun getListingDetail(@Path("listing_id") listingId: String): Response<AdInfo>

    /**
     * Each map entry becomes one query parameter written through its value's toString, so an entry
     * of page to 2 yields page=2; the result pairs the list with a total count.
     */
    @GET("listings")
    suspend fun getMyAdsSync(@QueryMap params: HashMap<String, Any>): Response<ArrayListWithTotalResultCount<AdInfo>>

    /**
     * The body comes back raw, so the caller parses it and must close the ResponseBody to release
     * the connection.
     */
    @GET("listings/summary")
    suspend fun getListingFirmStateCountSummary(
        @Query("q[posted_on_zameen_true]") postedOnZameenTrue: Boolean
    ): Response<ResponseBody>

    /**
     * Retrofit's DELETE annotation cannot carry a body, so the generic HTTP annotation with
     * hasBody sends the map as the JSON body alongside the subject_id query.
     */
    @HTTP(method = "DELETE", path = "listings/{listing}", hasBody = true)
    @Headers("Content-Type: application/json")
    suspend fun deleteListingAd(
        @Path("listing") listing: String, @Query("subject_id") subjectId: String, @Body body: HashMap<String, Any>
    ): Response<ResponseBody>

    /**
     * This returns a Call, so nothing is sent until execute or enqueue; a Call runs only once, and
     * a retry needs clone.
     */
    @HTTP(method = "DELETE", path = "listing_images/bulk_delete", hasBody = true)
    @Headers("Content-Type: application/json")
    fun deleteImages(@Body request: MediaUploadRepositoryLegion.DeleteImagesRequest): Call<ResponseBody>

    @POST("listings")
    suspend fun postListing(@Body params: HashMap<String, Any>): Response<AdInfo>

    @PUT("listings/{listingsId}")
    suspend fun updateListing(
        @Path("listingsId") listingsId: String, @Body params: HashMap<String, Any>
    ): Response<AdInfo>


    /**
     * Both path values are inserted into the URL, so listingId "42" with credit "c" sends PATCH
     * listings/42/c?subject_id=...; omitting params sends an empty map as the body.
     */
    @PATCH("listings/{listing_id}/{credit}")
    suspend fun upgradeProperty(
        @Path("listing_id") listingId: String,
        @Path("credit") credit: String,
        @Query("subject_id") subjectId: String,
        @Body params: HashMap<String, Any> = hashMapOf(),
    ): Response<AdInfo>

    /**
     * The outer map wraps inner maps, so the JSON body is an object whose values are themselves
     * objects.
     */
    @POST("mortgage_leads")
    suspend fun applyLoanForProperty(@Body params: HashMap<String, HashMap<String, Any>>): Response<ResponseBody>

    /**
     * reasonType defaults to "deletion", so a caller passing only listingPurpose sends
     * q[reason_type_eq]=deletion.
     */
    @GET("reasons")
    suspend fun getDeleteRegaReasons(
        @Query("q[reason_type_eq]") reasonType: String = "deletion", @Query("q[listing_purpose_eq]") listingPurpose: String
    ): Response<DeleteReasonResponseModel>

    /**
     * This POST carries only query parameters and has no request body.
     */
    @POST("listings/quick_downgrade")
    fun quickDelete(
        @QueryMap params: HashMap<String, Any>
    ): Call<QuickDeleteModel>

    @GET("packages")
    suspend fun getPackages(
        @Query("page") page: Int, @Query("q[duration_in_months_eq]") durationInMonths: Int
    ): Response<PackageResponseModel>

    @POST("listings/{listing_id}/post_to_zameen")
    suspend fun postToZameen(
        @Path("listing_id") listingId: String, @Body jsonObject: HashMap<String, String>
    ): Response<AdInfo>

    @GET("listings/{listing}/edit")
    suspend fun getMyListingDetail(
        @Path("listing") listing: String, @Query("user_id") userId: String
    ): Response<AdInfo>

    /**
     * locationsLimit defaults to 10; the response is a map from string keys to lists of Trend.
     */
    @GET("external/trends/top_locations")
    suspend fun getTrends(
        @Query("listing_id") listingId: String, @Query("locations_limit") locationsLimit: Int = 10
    ): Response<HashMap<String, ArrayList<Trend>>>

    @GET("users/analyse_profile_image")
    suspend fun analyzeProfileImage(@Query("uuid") uuid: String): Response<AnalyzeResponseDto>

    /**
     * The four pre-signed URL methods split two ways: assets versus attachments paths, and suspend
     * versus Call. noOfUrls is passed as a string query value.
     */
    @GET("assets/pre_signed_url")
    suspend fun getPreSignedUrlAssetSuspend(
        @Query("category") category: String, @Query("no_of_urls") noOfUrls: String
    ): Response<PreSignedUrls>

    @GET("assets/pre_signed_url")
    fun getPreSignedUrlAsset(
        @Query("category") category: String, @Query("no_of_urls") noOfUrls: String
    ): Call<PreSignedUrls>

    @GET("attachments/pre_signed_url")
    suspend fun getPreSignedUrlSuspend(
        @Query("category") category: String, @Query("no_of_urls") noOfUrls: String
    ): Response<PreSignedUrls>

    @GET("attachments/pre_signed_url")
    fun getPreSignedUrl(
        @Query("category") category: String, @Query("no_of_urls") noOfUrls: String
    ): Call<PreSignedUrls>

    // Uploads go to the full pre-signed URL and are marked to skip authorization
    @Headers("isAuthorizable:false")
    @PUT("")
    suspend fun postImageToS3Suspend(
        @Url url: String, @Body file: RequestBody
    ): Response<ResponseBody>

    /**
     * This is the Call form of the same upload; the request is not sent until the caller executes
     * or enqueues it.
     */
    @Headers("isAuthorizable:false")
    @PUT("")
    fun postImageToS3(@Url url: String, @Body file: RequestBody): Call<ResponseBody>

    @GET("users/{userID}")
    suspend fun getUserInformation(@Path("userID") userId: String): Response<JsonObject>

    @GET("external/browse_by_category")
    suspend fun getBrowseByCategoryData(
        @Query("city_id") cityId: String,
        @Query("purpose_id") purpose: String
    ): Response<BrowseByCategoryModel>

    @GET("dashboard/qc_summary")
    suspend fun getQuotaCreditsInfo(
        @Query("subject_id") subjectId: String
    ): Response<QuotaCreditsInfo>

    @GET("listings/price_check")
    suspend fun getPriceCheck(@QueryMap params: HashMap<String, Any>): Response<PriceCheckModel>

    @GET("listings/new_listing_data")
    suspend fun getRegaAdDetailByAdvId(@Query("ad_license_number") adId: String): Response<RegAdIdResponse>

    /**
     * There is no body parameter; the visibility change is identified only by the listing path
     * value.
     */
    @Headers("Content-Type: application/json")
    @PATCH("listings/{listing}/toggle_visibility")
    suspend fun toggleAdVisibility(@Path("listing") adId: String): Response<ResponseBody>

    /**
     * The three stats methods return Call, so each caller decides whether to run it blocking or
     * enqueue it; each map is serialized as the request body.
     */
    @POST("external/stats/listing_traffic")
    fun recordListingViewsImpressions(@Body params: HashMap<String, Any>): Call<ResponseBody>

    @POST("external/stats/story_traffic")
    fun recordStoryViewsImpressions(@Body params: HashMap<String, Any>): Call<ResponseBody>

    @POST("external/stats/listing_lead")
    fun recordLeadStats(@Body params: HashMap<String, Any>): Call<ResponseBody>
}
