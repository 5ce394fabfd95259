/*
 * Retrofit interface for two Geoapify geocoding GET calls, autocomplete and reverse lookup, each
 * returning the raw response as a Gson JsonObject.
 */
package com.talrinia.networking.geoapify;

import com.google.gson.JsonObject;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GeoapifyService {

    /**
     * The fixed query asks for JSON and at most 30 results; Retrofit appends text, apiKey, filter
     * and lang, and leaves out any passed as null.
     */
    @GET("geocode/autocomplete?format=json&limit=30")
    Call<JsonObject> getGeocodeAutocompleteResults(@Query("text") String query, @Query("apiKey") String apiKey, @Query("filter") String filter, @Query("lang") String lang);

    /**
     * Reverse lookup always asks for English results, and the coordinates go in as strings, so the
     * caller formats them.
     */
    @GET("geocode/reverse?format=json&lang=en")
    Call<JsonObject> getGeocodeReverseLookupResult(@Query("lat") String latitude, @Query("lon") String longitude, @Query("apiKey") String apiKey);
}
