/*
 * Declares Retrofit suspend POST calls against search indices, using either a single-query _search
 * or a multi-query _msearch endpoint. Every call defaults its headers to one shared map from
 * ConfigurationBL. Most calls also pin a filter_path query so the server returns only the JSON
 * paths their response model reads. Typed request objects are serialized by the Retrofit
 * converter, while RequestBody arguments are sent unchanged. Results come wrapped in Response, so
 * callers check status and body themselves.
 */
package com.talrinia.browselisting.detail.network

import com.talrinia.browselisting.ConfigurationBL
import com.talrinia.browselisting.detail.model.ProjectInformationModel
import com.talrinia.browselisting.detail.model.ProjectInformationRequest
import com.talrinia.browselisting.detail.model.ServiceChargesRequest
import com.talrinia.browselisting.detail.model.SimilarTransactionResponse
import com.talrinia.browselisting.model.FilterRequestModel
import com.talrinia.browselisting.model.FilterResponseModel
import com.talrinia.browselisting.model.PopularPropertyType
import com.talrinia.browselisting.transactions.model.TransactionMapItemsResponse
import com.talrinia.browselisting.transactions.model.TransactionsMapClusterRequest
import com.talrinia.browselisting.transactions.model.TransactionsMapClusterResponse
import com.talrinia.browselisting.transactions.model.TransactionsMapItemRequest
import com.talrinia.browselisting.transactions.model.TransactionsOverviewModelWrapper
import com.talrinia.browselisting.transactions.model.TransactionsWrapperModel
import com.talrinia.common.model.detailSearch.buildingDetail.BuildingDetailRequest
import com.talrinia.common.model.detailSearch.buildingDetail.BuildingDetailResponse
import com.talrinia.common.model.detailSearch.matchedProperty.MatchedPropertyRequest
import com.talrinia.common.model.detailSearch.matchedProperty.MatchedPropertyResponse
import com.talrinia.common.model.detailSearch.monthy.MonthlyPriceTrendRequest
import com.talrinia.common.model.detailSearch.monthy.MonthlyPriceTrendResponse
import com.talrinia.common.model.detailSearch.quarterly.QuarterlyPriceTrendRequest
import com.talrinia.common.model.detailSearch.quarterly.QuarterlyPriceTrendResponse
import com.talrinia.common.model.detailSearch.transactionDetail.TransactionDetailRequest
import com.talrinia.common.model.detailSearch.transactionDetail.TransactionDetailResponse
import com.talrinia.networking.utils.IgnoreAppCheckAuth
import com.google.gson.JsonObject
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface DLDService {
    /**
     * The public constants are visible outside the interface, so callers can pass them as values
     * for the path parameters below.
     */
    companion object {
        private const val SEARCH = "_search"
        private const val M_SEARCH = "_msearch"
        private const val FILTER_PATH = "filter_path"
        private const val SORT = "sort"
        const val DLD_TRANSACTION_DETAILS = "dld_transaction_details_prod_alias"
        const val DLD_BUILDING_DETAIL = "dld_building_details_prod_alias"
        const val DLD_TRANSACTION_MONTHLY_SALE = "dld_transaction_monthly_trends_prod_alias"
        const val DLD_TRANSACTION_MONTHLY_RENT = "dld_rent_transaction_monthly_trends_prod_alias"
        const val DLD_MATCHED_PROPERTY_DETAIL = "dld_matched_property_details_prod_alias"
        /**
         * This is read once, when the companion initializes, and is the default headers value for
         * every method. A caller passing its own map replaces it rather than merging with it.
         */
        private val header = ConfigurationBL.DLDHEADERS
    }

    /**
     * The caller picks the index through the path. The filter keeps both raw hits and
     * aggregations, which TransactionsOverviewModelWrapper is built from.
     */
    @POST("/{index}/$SEARCH")
    suspend fun fetchTransactionsAggregate(
        @HeaderMap headers: Map<String, String> = header,
        @Path("index") index: String,
        @Body body: RequestBody,
        @Query(FILTER_PATH) field: String = "hits.hits,aggregations"
    ): Response<TransactionsOverviewModelWrapper>

    /**
     * This multi-search runs at the root path, so each query in the caller-built body must name
     * its own index. The filter paths start with responses because results come back as one entry
     * per query.
     */
    @POST("/$M_SEARCH")
    suspend fun fetchDubaiTransactionsMultiQueries(
        @HeaderMap headers: Map<String, String> = header,
        @Body body: RequestBody,
        @Query(FILTER_PATH) field: String = "responses.hits.hits,responses.aggregations"
    ): Response<TransactionsWrapperModel>

    @POST("/property_filters_metadata_prod_alias/$M_SEARCH")
    suspend fun fetchPopularMultiQueries(
        @HeaderMap headers: Map<String, String> = header,
        @Body body: RequestBody,
        @Query(FILTER_PATH) field: String = "responses.aggregations.group.buckets"
    ): Response<PopularPropertyType>

    /**
     * Clusters come only from aggregations.cluster.buckets, so individual hits are dropped from
     * the payload.
     */
    @POST("/$DLD_TRANSACTION_DETAILS/$SEARCH")
    suspend fun fetchTransactionsMapClusterAggregate(
        @HeaderMap headers: Map<String, String> = header,
        @Body request: TransactionsMapClusterRequest,
        @Query(FILTER_PATH) field: String = "aggregations.cluster.buckets"
    ): Response<TransactionsMapClusterResponse>


    /**
     * The result is raw JSON because the filter keeps two differently shaped results, hit sources
     * and suggestion options, which the caller must separate.
     */
    @POST("/$M_SEARCH")
    suspend fun fetchUnitNumbers(
        @HeaderMap headers: Map<String, String> = header,
        @Body body: RequestBody,
        @Query(FILTER_PATH) field: String = "responses.hits.hits._source,responses.suggest.suggestions.options._source"
    ): Response<JsonObject>

    /**
     * No filter_path is sent, so the full search response is parsed. The caller supplies the index
     * through the path.
     */
    @IgnoreAppCheckAuth
    @POST("/{quarterlyPriceTrend}/$SEARCH")
    suspend fun fetchQuarterlyPriceTrends(
        @HeaderMap headers: Map<String, String> = header,
        @Body request: QuarterlyPriceTrendRequest,
        @Path("quarterlyPriceTrend") quarterlyPriceTrend: String
    ): Response<QuarterlyPriceTrendResponse>

    /**
     * This works like the quarterly call. DLD_TRANSACTION_MONTHLY_SALE or
     * DLD_TRANSACTION_MONTHLY_RENT can be passed as the path value.
     */
    @IgnoreAppCheckAuth
    @POST("/{monthlyPriceTrend}/$SEARCH")
    suspend fun fetchMonthlyPriceTrends(
        @HeaderMap headers: Map<String, String> = header,
        @Body request: MonthlyPriceTrendRequest,
        @Path("monthlyPriceTrend") monthlyPriceTrend: String
    ): Response<MonthlyPriceTrendResponse>

    /**
     * Only recommended_listing_id values survive the filter, so the JsonObject holds ids, not
     * listings.
     */
    @POST("/{recommended_search}/$SEARCH")
    suspend fun fetchRecommendedPropertiesIds(
        @HeaderMap headers: Map<String, String> = header,
        @Path("recommended_search") recommendedSearch: String,
        @Body request: JsonObject,
        @Query(FILTER_PATH) field: String = "hits.hits._source.recommended_listing_id"
    ): Response<JsonObject>

    /**
     * sort has no default and travels as a URL query parameter beside the body, so every caller
     * must supply a sort expression.
     */
    @POST("/$DLD_TRANSACTION_DETAILS/$SEARCH")
    suspend fun fetchTransactionItemsForMap(
        @HeaderMap headers: Map<String, String> = header,
        @Body request: TransactionsMapItemRequest,
        @Query(SORT) sort: String,
        @Query(FILTER_PATH) field: String = "hits.hits._source"
    ): Response<TransactionMapItemsResponse>

    /**
     * The filter leaves hits.hits._source, which is the shape ProjectInformationDeserializer reads
     * from the first hit.
     */
    @POST("/dld_projects_with_off_plan_live_listings_prod_alias/$SEARCH")
    suspend fun fetchProjectInformation(
        @HeaderMap headers: Map<String, String> = header,
        @Body requestContentItem: ProjectInformationRequest,
        @Query(FILTER_PATH) field: String = "hits.hits._source"
    ): Response<ProjectInformationModel>

    @POST("/dld_service_charges_details_prod_alias/$SEARCH")
    suspend fun fetchServiceChargesDetails(
        @HeaderMap headers: Map<String, String> = header,
        @Body requestContentItem: ServiceChargesRequest,
        @Query(FILTER_PATH) field: String = "hits.hits._source.service_charge_sqft"
    ): Response<JsonObject>

    /**
     * No filter is applied, so the whole search response returns as raw JSON.
     */
    @IgnoreAppCheckAuth
    @POST("/dld_trakheesi_permits_prod_alias/$SEARCH")
    suspend fun fetchTrakheesiPermitStatus(
        @HeaderMap headers: Map<String, String> = header,
        @Body requestBody: JsonObject
    ): Response<JsonObject>

    @IgnoreAppCheckAuth
    @POST("/$DLD_BUILDING_DETAIL/$SEARCH")
    suspend fun fetchDLDBuildingDetails(
        @HeaderMap headers: Map<String, String> = header,
        @Body request: BuildingDetailRequest
    ): Response<BuildingDetailResponse>

    /**
     * This uses the same index as the map calls but sends no filter_path, so the full response is
     * parsed into TransactionDetailResponse.
     */
    @IgnoreAppCheckAuth
    @POST("/$DLD_TRANSACTION_DETAILS/$SEARCH")
    suspend fun fetchDLDTransactionDetailsV1(
        @HeaderMap headers: Map<String, String> = header,
        @Body request: TransactionDetailRequest
    ): Response<TransactionDetailResponse>

    @IgnoreAppCheckAuth
    @POST("/$DLD_TRANSACTION_DETAILS/$M_SEARCH")
    suspend fun fetchDLDSimilarTransactionDetails(
        @HeaderMap headers: Map<String, String> = header,
        @Body body: RequestBody
    ): Response<SimilarTransactionResponse>

    @IgnoreAppCheckAuth
    @POST("/$DLD_MATCHED_PROPERTY_DETAIL/$SEARCH")
    suspend fun fetchDLDMatchedPropertyDetails(
        @HeaderMap headers: Map<String, String> = header,
        @Body request: MatchedPropertyRequest
    ): Response<MatchedPropertyResponse>

    /**
     * This is a single search on the same metadata index as fetchPopularMultiQueries, with a typed
     * body and no response filter.
     */
    @IgnoreAppCheckAuth
    @POST("/property_filters_metadata_prod_alias/$SEARCH")
    suspend fun fetchFilterAggregate(
        @HeaderMap headers: Map<String, String> = header,
        @Body model: FilterRequestModel
    ): Response<FilterResponseModel>
}
