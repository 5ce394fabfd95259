/*
 * Retrofit endpoints that update a user's listing by sending a PUT with a free-form field map, and
 * that fetch listing types; each QueryMap entry is added as a query parameter.
 */
package com.talrinia.networking.api8;

import com.talrinia.common.model.api6.PropertyTypeInfo;
import com.talrinia.common.model.ui.AdInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface Api8Service {

    /**
     * userId and listingId fill the two path segments, and the map is serialized by the converter
     * as the body.
     */
    @PUT("users/{user}/listings/{listing}")
    Call<AdInfo> updateAd
            (@Body HashMap<String, Object> adPostingInfo,
             @Path("user") String userId,
             @Path("listing") String listingId,
             @QueryMap Map<String, String> options);


    @GET("listing-types")
    Call<List<PropertyTypeInfo>> getAdTypes
            (@QueryMap Map<String, String> options);
}
