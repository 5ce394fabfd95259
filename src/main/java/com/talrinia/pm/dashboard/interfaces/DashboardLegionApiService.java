/*
 * Retrofit endpoints behind the seller dashboard: listing, credit and quota summaries, recent
 * listings, performance trends and per-listing stats over a date range, and turning auto-renewal
 * on or off for a product. Each is a suspending call that yields a Response, so HTTP errors arrive
 * as a status on it rather than as a thrown exception.
 */
package com.talrinia.pm.dashboard.interfaces;

import com.talrinia.common.model.ui.AdInfo;
import com.talrinia.networking.api6.ArrayListWithTotalResultCount;
import com.talrinia.pm.dashboard.models.AutoRenewalResponseModel;
import com.talrinia.pm.dashboard.models.CreditStatsModel;
import com.talrinia.pm.dashboard.models.ListingStatsModel;
import com.talrinia.pm.dashboard.models.UserQuotaModel;
import com.talrinia.pm.dashboard.models.performance.PerformanceStatsModel;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface DashboardLegionApiService {

    @GET("dashboard/listing_stats")
    Object getListingStats(Continuation<? super Response<ListingStatsModel>> $completion);

    /**
     * An array value repeats the key, so {"1","2"} becomes category_ids[]=1&category_ids[]=2;
     * user_external_ids is a single String, so it adds one parameter.
     */
    @GET("ovation/stats/trends")
    Object getPerformanceStats(
        @Query("start_date") String start_date,
        @Query("end_date") String end_date,
        @Query("category_ids[]") String[] categories_ids,
        @Query("user_external_ids[]") String user_external_ids,
        Continuation<? super Response<PerformanceStatsModel>> $completion
    );

    @GET("ovation/stats/product_stats")
    Object getPerformanceGraphData(
        @Query("start_date") String start_date,
        @Query("end_date") String end_date,
        @Query("category_ids[]") String[] categories_ids,
        @Query("user_external_ids[]") String user_external_ids,
        Continuation<? super Response<JsonObject>> $completion
    );

    /**
     * Each List repeats its key once per element, and a null list leaves that key out.
     */
    @GET("ovation/stats")
    Object getListingOvationStats(
        @Query("start_date") String start_date,
        @Query("end_date") String end_date,
        @Query("category_ids[]") List<String> categories_ids,
        @Query("ad_external_ids[]") List<String> external_ids,
        @Query("user_external_ids[]") List<String> user_external_ids,
        @Query("group_by[]") List<String> group_by,
        Continuation<? super Response<JsonObject>> $completion
    );

    @GET("credits/summary")
    Object getCreditStats(Continuation<? super Response<CreditStatsModel>> $completion);

    /**
     * Page and size are fixed in the path, so this always fetches the first 10 listings.
     */
    @GET("listings?per_page=10&page=1")
    Object getRecentListings(Continuation<? super Response<ArrayListWithTotalResultCount<AdInfo>>> $completion);

    @GET("dashboard/qc_summary")
    Object getUserQuota(Continuation<? super Response<UserQuotaModel>> $completion);

    @POST("auto_renewable_items")
    Object updateRenewalStatus(@Body HashMap<String, Object> payload, Continuation<? super Response<AutoRenewalResponseModel>> $completion);

    /**
     * productId is inserted into the URL path in place of {productId}.
     */
    @DELETE("auto_renewable_items/{productId}")
    Object disableRenewalStatus(@Path("productId") String productId, Continuation<? super Response<AutoRenewalResponseModel>> $completion);
}
