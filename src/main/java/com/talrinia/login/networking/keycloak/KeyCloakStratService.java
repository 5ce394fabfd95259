/*
 * Fetches full user profiles as a JSON array. Retrofit appends externalIDs to the query already in
 * the path, so the request becomes api/users/search/?format=full&externalIDs= followed by the
 * encoded argument.
 */
package com.talrinia.login.networking.keycloak;

import com.google.gson.JsonArray;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface KeyCloakStratService {

    @GET("api/users/search/?format=full")
    @Headers("Content-Type: application/json")
    Object fetchUserProfile(@Query("externalIDs") String externalIDs,
                            Continuation<? super Response<JsonArray>> continuation);

}
