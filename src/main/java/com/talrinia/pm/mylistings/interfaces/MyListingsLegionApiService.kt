/*
 * Retrofit interface for the listings, licenses, user and stats endpoints, resolved against the
 * base URL of whichever Retrofit instance builds it. Each function suspends and returns a Response
 * wrapper, so callers check the HTTP status and a nullable body themselves. Three functions share
 * the listings/new path and differ only in their query parameters, and two share the PUT
 * listings/{listingId} path with different body types. The interface holds no state, so calls can
 * be made in any order.
 */
package com.talrinia.pm.mylistings.interfaces

import com.talrinia.common.model.legion.PermittedActionsResponseModel
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.networking.api6.ArrayListWithTotalResultCount
import com.talrinia.pm.model.AddBookingRequest
import com.talrinia.pm.model.BookingResponse
import com.talrinia.pm.model.PostAdInfoLegion
import com.talrinia.pm.mylistings.models.LicensesResponse
import com.talrinia.pm.mylistings.models.ListingStatesModel
import com.talrinia.pm.mylistings.models.UiAdInfoMetadata
import com.talrinia.pm.network.deserializers.AdInfoLegionV1
import com.talrinia.pm.network.deserializers.legion.AdTitleAndDescription
import com.google.gson.JsonObject
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface MyListingsLegionApiService {

    /**
     * Each map entry becomes one query parameter, with its value converted to a string by
     * Retrofit, so callers choose the paging and filter keys; the total result count comes back
     * alongside the list.
     */
    @GET("listings")
    @Headers("Content-Type: application/json")
    suspend fun getUserListings(
        @QueryMap params: HashMap<String, Any>
    ): Response<ArrayListWithTotalResultCount<AdInfo>>


    @GET("licenses/applicable_licenses")
    suspend fun getAvailableLicenses(): Response<LicensesResponse>




    // Get property detail REGA
    @GET("listings/new")
    suspend fun getRegaAdInfo(
        @Query("ad_license_number") ad_license_number: String,
        @Query("license_number") license_number: String
    ): Response<AdInfoLegionV1>

    // Create DRP listing
    @GET("listings/new")
    suspend fun createDailyRentalAd(
        @Query("permit_number") permit_number: String,
        @Query("legal_id") legalId: String,
        @Query("is_daily_rental") isDrpEnabled: Boolean = true
    ): Response<AdInfoLegionV1>


    // Get property detail REGA
    @GET("listings/new")
    suspend fun getRegaAdDetailByAdvId(
        @Query("license_type") licenseType: String,
        @Query("advertiser_id") advertiserId: String,
        @Query("ad_license_number") adLicenseNumber: String
    ): Response<AdInfoLegionV1>

    /**
     * Retrofit URL-encodes listingId and puts it in place of the listing_id placeholder.
     */
    @GET("listings/{listing_id}/edit")
    suspend fun getListingDetailRega(
        @Path("listing_id") listingId: String
    ): Response<UiAdInfoMetadata>

    // Get property detail from qr code
    @GET("listings/data_by_qr_code_link")
    suspend fun getRegaAdInfoFromQr(@Query("url") url: String): Response<AdInfoLegionV1>

    /**
     * The converter set on the Retrofit instance serializes the body, and the created listing is
     * parsed as AdInfoLegionV1.
     */
    @POST("listings")
    suspend fun uploadAd(@Body ad: PostAdInfoLegion): Response<AdInfoLegionV1>


    /**
     * The query key filters on platform slug; callers that omit the argument send the default
     * slug.
     */
    @GET("listings/summary")
    suspend fun getListingStates(
        @Query("q[platform_slug_eq]") platformSlug: String = "bayut"
    ): Response<ListingStatesModel>


    /**
     * The body comes back unparsed as a ResponseBody, so the caller must read it and close it.
     */
    @PUT("listings/{listingId}")
    suspend fun updateAd(
        @Path("listingId") listingId: String,
        @Body ad: PostAdInfoLegion
    ): Response<ResponseBody>

    /**
     * Hits the same PUT path as updateAd but sends only booking data, and parses the reply as
     * BookingResponse.
     */
    @PUT("listings/{listingId}")
    suspend fun updateBookingDates(
        @Path("listingId") listingId: String,
        @Body booking: AddBookingRequest
    ): Response<BookingResponse>

    @GET("listings/permitted_actions_mapping")
    suspend fun getPermittedActionsMapping(): Response<PermittedActionsResponseModel>


    /**
     * Retrofit repeats the key for each list element, so [3, 7] sends
     * feature_ids[]=3&feature_ids[]=7, and an empty list sends no key at all; params adds any
     * further keys.
     */
    @GET("listings/generate_content")
    suspend fun getAdTitle(
        @Query("feature_ids[]") feature_ids: List<Int>,
        @QueryMap params: HashMap<String, Any>
    ): Response<AdTitleAndDescription>


    @GET("listings/{listingId}/title_and_description")
    suspend fun getAutoTitleAndDescription(
        @Path("listingId") listingId: String
    ): Response<AdTitleAndDescription>


    /**
     * Overload of getAdTitle scoped to an existing listing through the path, with the same feature
     * and extra parameters.
     */
    @GET("listings/{listing_id}/generate_content")
    suspend fun getAdTitle(
        @Path("listing_id") listingId: String,
        @Query("feature_ids[]") feature_ids: List<Int>,
        @QueryMap params: HashMap<String, Any>
    ): Response<AdTitleAndDescription>

    /**
     * The body is returned raw, so the caller parses the package details from the current user
     * payload.
     */
    @GET("users/current")
    suspend fun getUserPackageDetail(): Response<ResponseBody>


    /**
     * Each list is sent as a repeated array key, and the dates go out as the caller formats them;
     * the stats stay an untyped JsonObject.
     */
    @GET("ovation/stats")
    suspend fun getListingOvationStats(
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String,
        @Query("category_ids[]") categoryIds: List<String>,
        @Query("ad_external_ids[]") adExternalIds: List<String>,
        @Query("user_external_ids[]") userExternalIds: List<String>,
        @Query("group_by[]") groupBys: List<String>
    ): Response<JsonObject>
}
