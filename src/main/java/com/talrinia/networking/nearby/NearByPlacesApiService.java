/*
 * Declares one Retrofit GET call to the relative path "search", turning each argument into a query
 * parameter and the response body into NearbyDataWrapper.
 */
package com.talrinia.networking.nearby;

import com.talrinia.common.model.api7.NearbyDataWrapper;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface NearByPlacesApiService {

    /**
     * limit is a primitive int, so it is always sent; a String argument passed as null is left out
     * of the query.
     */
    @Headers("Content-Type: application/json")
    @GET("search")
    Call<NearbyDataWrapper> getNearby(
            @Query("access_token") String token,
            @Query("type") String type,
            @Query("fields") String fields,
            @Query("limit") int limit,
            @Query("center") String center, //latLong
            @Query("categories") String categories,
            @Query("q") String keywordFilter,
            @Query("distance") String distance);
}
