/*
 * Declares the two Retrofit calls made to the search service as Kotlin suspend functions, which is
 * why each ends in a Continuation and returns Object.
 */
package com.talrinia.networking.elastic_search;

import com.talrinia.networking.elastic_search.models.EsSortScriptResponse;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ElasticSearchApi {

    /**
     * The body is sent as application/x-ndjson, so callers must build newline-delimited JSON.
     */
    @Headers("Content-Type: application/x-ndjson")
    @POST(" ")
    Object searchForResults(@Body RequestBody requestBody, Continuation<? super Response<ResponseBody>> continuation);

    @GET
    Object getSortScript(@Url String path, Continuation<? super Response<EsSortScriptResponse>> continuation);

}
