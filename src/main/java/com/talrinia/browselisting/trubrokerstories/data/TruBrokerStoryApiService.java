/*
 * Retrofit endpoint declarations for broker stories: searching, checking availability, fetching
 * metrics, marking a story as seen and reporting a story. Each method takes a Continuation, which
 * makes it a Kotlin suspend call. Four of the five return the raw Response with a ResponseBody
 * that the caller parses itself.
 */
package com.talrinia.browselisting.trubrokerstories.data;

import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.ResponseBody;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import kotlin.Unit;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface TruBrokerStoryApiService {


    @GET("api/agent/stories/search")
    @Headers({"accept: application/json", "Content-Type: application/json"})
    Object getStories(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> queryParams, Continuation<? super Response<ResponseBody>> continuation);

    @GET("api/agent/stories/check")
    @Headers({"accept: application/json", "Content-Type: application/json"})
    Object getStoriesAvailability(@QueryMap Map<String, Object> queryParams, Continuation<? super Response<ResponseBody>> continuation);

    /**
     * All ids go in a single externalIDs query value, so callers must join them into one string.
     */
    @GET("api/agentAdStory/reports/metrics")
    Object getStoryMetrics(@Query("externalIDs") String externalIds, Continuation<? super Response<ResponseBody>> continuation);

    @Headers({"Content-Type: application/json"})
    @POST("api/agentAdStory/markSeen")
    Object markStoryAsSeen(@HeaderMap Map<String, String> headers, @Body JsonObject jsonObject, Continuation<? super Response<Unit>> continuation);


    @POST("api/agent/stories/{storyId}/complaint/")
    Object reportStory(@Path("storyId") String storyId, @Body JsonObject jsonObject, Continuation<? super Response<ResponseBody>> continuation);

}
