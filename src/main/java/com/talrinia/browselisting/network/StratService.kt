package com.talrinia.browselisting.network

import com.talrinia.browselisting.model.AgentClaimDealResponse
import com.talrinia.browselisting.model.ClaimDealURLAndAccessFieldsResponse
import com.talrinia.browselisting.model.ProjectDetailResponseWrapper
import com.talrinia.browselisting.repository.ClaimedDealsRequest
import com.talrinia.browselisting.smartshare.model.SmartShare
import com.talrinia.browselisting.smartshare.model.SmartShareRecommendation
import com.talrinia.browselisting.transactions.model.TransactionsItemResponse
import com.talrinia.common.model.Agent
import com.talrinia.common.model.FloorPlanTree
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.api7.Alerts
import com.talrinia.common.model.api7.InlineLocationsResponseModel
import com.talrinia.common.model.api7.ManageAlertsResponseModel
import com.talrinia.common.model.api7.NearbyDataWrapper
import com.talrinia.common.model.api7.SearchCountModel
import com.talrinia.common.model.api7.TrendResponseModel
import com.talrinia.common.model.graphdata.SearchIndexData
import com.talrinia.networking.models.api6.SavedSearchInfo
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Retrofit interface for the listing back end of the browse-listing module: property details,
 * favourites, saved searches, alerts, agents and agencies, smart share and deal claims. Calls that
 * return Call are enqueued by the repositories; suspend calls run on their IO dispatcher.
 */
interface StratService {

    // Property details

    @GET("api/listing/{externalID}/")
    @Headers("Content-Type: application/json")
    fun getPropertyDetail(@Path("externalID") propertyId: String): Call<PropertyInfo>

    @GET("api/listing/slug/{slug}/")
    @Headers("Content-Type: application/json")
    fun getPropertyDetailBySlug(@Path("slug") propertySlug: String): Call<PropertyInfo>

    @GET("api/listing/{externalID}/searchIndex/")
    fun getSearchIndex(@Path("externalID") propertyId: String, @Query("purpose") purpose: String): Call<SearchIndexData>

    @GET("api/listing/{externalID}/trends/")
    fun getTrends(
        @Path("externalID") propertyId: String,
        @Query("category") propertyType: String,
        @Query("purpose") purpose: String
    ): Call<TrendResponseModel?>

    @GET("api/listing/{externalID}/floorPlans/")
    fun getFloorPlanTree(@Path("externalID") listingID: String, @Query("filter") filterName: String): Call<FloorPlanTree>

    @GET("api/floorPlans/{floorPlanID}/")
    fun getFloorPlanDetail(@Path("floorPlanID") floorPlanId: String, @Query("filter") filterName: String): Call<FloorPlanTree>

    @GET("api/listing/{externalID}/stats/")
    fun fetchPropertyStats(
        @Path("externalID") id: String,
        @Query("daily") daily: Boolean,
        @Query("since") since: Long,
        @Query("page") page: Int
    ): Call<ResponseBody>

    @POST("api/listing/{externalID}/report/")
    fun reportProperty(@Path("externalID") propertyId: String, @Body body: JsonObject): Call<ResponseBody>

    @POST
    fun propertyFeedback(@Url apiUrl: String, @Body body: JsonObject): Call<JsonObject>

    @POST("api/listing/inactive/")
    suspend fun getPropertyDetailForInactiveFavouriteProperties(@Body body: JsonObject): Response<List<PropertyInfo>>

    @GET("api/listing/nearby/")
    fun getNearby(
        @Query("lat") lat: String,
        @Query("lng") lng: String,
        @Query("type") placeType: String,
        @Query("radius") radius: String
    ): Call<NearbyDataWrapper>

    // Search

    @GET("api/search/inlineFilters/locations/")
    fun getInlineFilterLocations(
        @Query("purpose") purpose: String,
        @Query("location") locationSlug: String,
        @Query("category") society: String?,
        @Query("beds") beds: String?,
        @Query("language") language: String
    ): Call<InlineLocationsResponseModel>

    @GET("api/search/inlineFilters/projects/")
    suspend fun getInlineProjectDetail(
        @Query("locale") locale: String,
        @Query("page") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("locationIDs") locationIds: String?,
        @Query("beds") beds: String?,
        @Query("baths") baths: String?,
        @Query("completionStatus") completionStatus: Int?
    ): Response<ResponseBody>

    /**
     * The body is MessagePack, read as raw bytes.
     */
    @GET("api/search/map/")
    suspend fun getMapBaseSearchResult(@Query("purpose") purpose: String, @Query("categoryID") categoryId: Int): Response<ResponseBody>

    @GET("api/search/seoDeepLink/")
    suspend fun getSEODeepLinkFilters(@Query("url") searchQuery: String): Response<ResponseBody>

    @GET("api/search/count/")
    suspend fun getPropertiesTotalCount(
        @Query("purpose") purposeSlug: String,
        @Query("location") locationSlug: String,
        @Query("category") category: String
    ): Response<SearchCountModel>

    @GET("api/areaGuideLink")
    suspend fun getPropertySiteRedirectionLink(@Query("communityID") communityId: String?, @Query("language") language: String): String

    /**
     * The body is read through the registered project detail deserializer.
     */
    @GET("api/projects/details/")
    suspend fun getProjectDetails(@Query("projectID") projectId: String?, @Query("locationID") locationId: String): Response<ProjectDetailResponseWrapper>

    /**
     * GeoJSON feature collection of travel-time contours around the point.
     */
    // Fields of a category, filtered by the given query parameters
    @GET("api/categoryFields/")
    suspend fun getCategoryFieldsInfo(@QueryMap queryMap: Map<String, String>): Response<JsonArray>

    // Contact form of a listing, sent as form fields in the order SendEmailApi7 passes them
    @FormUrlEncoded
    @POST("api/sendEmail/")
    suspend fun sendEmail(
        @Field("email") email: String?,
        @Field("name") name: String?,
        @Field("phone") phone: String?,
        @Field("adExternalID") propertyId: String,
        @Field("message") message: String?,
        @Field("sendEmailFrom") sendEmailFrom: String,
        @Field("utm_source") utmSource: String,
        @Field("utm_medium") utmMedium: String,
        @Field("platform") platform: String,
        @Field("utm_campaign") utmCampaign: String,
        @Field("referenceNumber") propRefId: String
    ): Response<ResponseBody>

    @GET("api/commute/isochrones/")
    fun getIsochrones(@Query("lat") latitude: Double, @Query("lng") longitude: Double): Call<JsonObject>

    @GET("api/transactions/popularLocations/")
    suspend fun fetchPopularTransactionLocations(
        @Query("purpose") purpose: String,
        @Query("category") category: String,
        @Query("location") location: String,
        @Query("beds") beds: String?
    ): Response<ResponseBody>

    // Filters left null are not sent; the page starts at "from" and the version selects the response layout
    @GET("api/transactions/")
    suspend fun fetchTransactions(
        @Query("purpose") purpose: String?,
        @Query("category") categoryExternalID: String?,
        @Query("completionStatus") completionStatus: String?,
        @Query("timeSinceCreation") timeSinceCreation: String?,
        @Query("contractRenewalStatus") contractRenewalStatus: String?,
        @Query("area") areaRange: String?,
        @Query("price") priceRange: String?,
        @Query("beds") beds: List<String?>?,
        @Query("locationExternalIDs") locationExternalIds: List<String>?,
        @Query("locationLevels") locationLevels: List<String>?,
        @Query("from") from: Int,
        @Query("sortBy") sortByFieldName: String,
        @Query("sortOrder") sortByFieldOrder: String,
        @Query("version") version: String
    ): Response<TransactionsItemResponse>

    // Favourites

    @GET("api/favorites/")
    suspend fun getUserFavorites(): Response<List<Long>>

    @GET("api/favorites/inactive/")
    suspend fun getUserInactiveFavorites(): Response<List<String>>

    @POST("api/favorites/sync/")
    suspend fun syncFavoritePropertyIds(@Body body: JsonObject): Response<ResponseBody>

    @POST("api/favorites/toggle/")
    suspend fun toggleFavorite(@Body body: JsonObject): Response<ResponseBody>

    @GET("api/users/{externalID}/favorites/")
    suspend fun getUserFavoritesKeyCloak(@Path("externalID") userExternalId: String): Response<JsonArray>

    @GET("api/users/{externalID}/favorites/inactive/")
    suspend fun getUserInactiveFavoritesKeyCloak(@Path("externalID") userExternalId: String): Response<ResponseBody>

    @POST("api/users/{externalID}/favorites/sync/")
    suspend fun syncFavoritePropertyIdsKeyCloak(@Path("externalID") userExternalId: String, @Body body: JsonObject?): Response<ResponseBody>

    @POST("api/users/{externalID}/favorites/{adExternalID}/toggle/")
    suspend fun toggleFavoriteKeyCloak(@Path("externalID") userExternalId: String, @Path("adExternalID") externalId: String): Response<JsonArray>

    // Saved searches

    @GET("api/savedSearches/")
    suspend fun getSavedSearches(): Response<List<SavedSearchInfo>>

    @POST("api/savedSearches/")
    suspend fun submitSavedSearch(@Body body: HashMap<String, Any?>): Response<SavedSearchInfo>

    @DELETE("api/savedSearches/{id}/")
    suspend fun deleteSavedSearch(@Path("id") savedSearchId: String): Response<Any>

    @GET("api/users/{externalID}/savedSearches/")
    suspend fun getSavedSearchesKeyCloak(@Path("externalID") userExternalId: String): Response<List<SavedSearchInfo>?>

    @POST("api/users/{externalID}/savedSearches/")
    suspend fun submitSavedSearchKeyCloak(@Path("externalID") userExternalId: String, @Body body: HashMap<String, Any>): Response<SavedSearchInfo>

    @DELETE("api/users/{externalID}/savedSearches/{id}/")
    suspend fun deleteSavedSearchKeyCloak(@Path("externalID") userExternalId: String, @Path("id") savedSearchId: String): Response<Any>

    // Alerts

    @get:GET("api/alerts/")
    val alerts: Call<List<Alerts>>

    @POST("api/alerts/")
    fun setUpAlert(@Body body: JsonObject?): Call<List<Alerts>>

    @POST("api/alerts/auto/")
    fun setupAutoAlert(@Body body: JsonObject): Call<ResponseBody>

    @POST("api/alerts/{notificationType}/")
    fun createNewAlert(@Path("notificationType") notificationType: String, @Query("language") lang: String, @Body body: JsonObject): Call<List<Alerts>>

    @DELETE("api/alerts/{id}/")
    fun deleteAlert(@Path("id") alertID: String?): Call<ResponseBody>

    @GET("api/alerts/subscriptions/")
    fun getAllSubscriptions(): Call<ManageAlertsResponseModel?>

    @PATCH("api/alerts/subscriptions/")
    fun updateManageAlert(@Body body: JsonObject?): Call<Alerts>

    @POST("api/alerts/{type}/optOut/")
    suspend fun optOutAlerts(@Path("type") type: String, @Body body: HashMap<String, String>): Response<ResponseBody>

    // Smart share and recommendations

    @GET("api/smartShare/{leadID}/")
    fun fetchSmartShareData(@Path("leadID") leadId: String): Call<SmartShare>

    @GET("api/smartShare/{leadID}/recommendations/")
    fun fetchSmartShareRecommendations(@Path("leadID") leadId: String): Call<List<SmartShareRecommendation>>

    @POST("api/smartShare/link/")
    fun createSmartShareLink(
        @Query("leadID") leadId: String?,
        @Query("adID") adId: String?,
        @Query("userID") userId: String?,
        @Query("language") language: String?,
        @Query("leadType") leadType: String?
    ): Call<ResponseBody>

    @POST("api/smartShare/recommendations/")
    fun addNewRecommendations(@Body body: JsonObject): Call<ResponseBody>

    @POST("api/smartShare/recommendations/hide/")
    fun toggleRecommendationHidden(@Body body: JsonObject): Call<ResponseBody>

    @PUT("api/smartShare/recommendations/{id}/")
    fun updateRecommendationStatus(@Path("id") recommendationId: Int, @Query("status") status: String): Call<ResponseBody>

    @POST("api/shortLink/")
    suspend fun generateShortLink(@Body body: JsonObject): Response<JsonObject>

    // Anti-bot challenge

    @GET("api/challenge/")
    fun generateJsChallenge(): Call<ResponseBody>

    @POST("api/challenge/")
    fun validateJsChallenge(@Body body: RequestBody, @Header("x-challenge-secret") secret: String): Call<ResponseBody>

    // Agents and agencies

    @GET("api/agents/{externalID}/")
    suspend fun getAgentDetail(@Path("externalID") agentId: String, @Query("showIncompleteProfile") showIncompleteProfile: Boolean): Response<Agent>

    @GET("api/agents/{externalID}/")
    suspend fun getAgentDetailsFromId(@Path("externalID") externalId: String): Response<ResponseBody>

    @GET("api/agents/slug/{slug}/")
    suspend fun getAgentDetails(@Path("slug") slug: String): Response<ResponseBody>

    @GET("api/agents/{externalID}/reviews/")
    suspend fun getAgentReviews(@Path("externalID") agentExternalId: String, @Query("page") page: Int, @Query("pageSize") pageSize: Int): Response<ResponseBody>

    @GET("api/agents/{externalID}/reviews/count/")
    fun getAgentReviewsCount(@Path("externalID") agentExternalID: String): Call<JsonObject>

    @GET("api/tru_points")
    suspend fun getAgentPointsDetail(): Response<ResponseBody>

    @POST("api/agents/transactions/statusCount/")
    suspend fun getAgentTransactionsStatusCount(@Body body: JsonObject): Response<ResponseBody>

    @POST("api/agents/transactions/countByPurpose/")
    suspend fun getAgentTransactionsCountByPurpose(@Body body: JsonObject): Response<ResponseBody>

    @POST("api/agents/transactions/amount/")
    suspend fun getAgentTransactionsAmount(@Body body: JsonObject): Response<ResponseBody>

    @POST("api/agents/closedDeals/")
    suspend fun getAgentClosedDeals(@Body body: ClaimedDealsRequest): Response<ResponseBody>

    @POST("api/users/trubroker/leader_board")
    suspend fun fetchTruBrokerRanking(@Body body: JsonElement): Response<ResponseBody>

    @GET("api/agencies/{externalID}/")
    suspend fun getAgencyDetails(@Path("externalID") externalId: String): Response<ResponseBody>

    @GET("api/agencies/{externalID}/reviews/")
    suspend fun getAgencyReviews(@Path("externalID") agencyExternalId: String, @Query("page") page: Int, @Query("pageSize") pageSize: Int): Response<ResponseBody>

    @GET("api/agencies/{externalID}/agents/")
    suspend fun getAgents(@Path("externalID") agencyExternalId: String): Response<ResponseBody>

    @POST("api/transactions/")
    suspend fun getTransactions(@Query("level") level: Int, @Body transactionIds: List<String>): Response<ResponseBody>

    // Deal claims

    @GET("api/claims/uploadFields/")
    suspend fun getURLAndAccessFields(): Response<ClaimDealURLAndAccessFieldsResponse>

    @POST("api/claims/search/")
    suspend fun getClaimDealsForAgent(@Body params: JsonObject): Response<AgentClaimDealResponse>

    @POST("api/claims/")
    suspend fun registerClaimToTransaction(@Body params: JsonObject): Response<ResponseBody>

    @Multipart
    @POST
    suspend fun postImageToS3Bucket(
        @Url url: String,
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part image: MultipartBody.Part
    ): Response<ResponseBody>
}
