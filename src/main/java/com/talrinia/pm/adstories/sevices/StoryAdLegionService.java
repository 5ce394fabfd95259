/*
 * Retrofit calls in Kotlin suspend form, each with a trailing Continuation, that post a story ad
 * and delete one by ID.
 */
package com.talrinia.pm.adstories.sevices;

import com.talrinia.common.model.story.StoryInfo;

import java.util.HashMap;

import okhttp3.ResponseBody;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface StoryAdLegionService {

    /**
     * With no leading slash, the path is appended to the base URL's own path.
     */
    @POST("stories")
    Object postStoryAd(
            @Body() HashMap<String, Object> body,
            Continuation<? super Response<StoryInfo>> continuation
    );

    @DELETE("stories/{storyId}")
    Object deleteStoryAd(
            @Path("storyId") String storyId,
            Continuation<? super Response<ResponseBody>> continuation);
}
