/*
 * Retrofit interface that fetches locations filtered by id, with an include list, and returns the
 * raw unparsed response body.
 */
package com.talrinia.locations;

import okhttp3.ResponseBody;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TobleroneService {
    @GET("locations")
    Call<ResponseBody> getNeighbourhoodForLocation(@Query("filter[id]") String id, @Query("include") String include);
}
