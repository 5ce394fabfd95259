/*
 * Retrofit interface for posting a chat message and feedback. Each call sends caller-supplied
 * headers and a JSON body, and the trailing Continuation lets Kotlin callers use both as suspend
 * functions.
 */
package com.talrinia.networking.gpt;

import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.ResponseBody;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Streaming;

public interface GptChatService {
    @POST("chat")
    @Streaming
    Object sendMessage(
            @HeaderMap Map<String, String> headers,
            @Body JsonObject body,
            Continuation<? super ResponseBody> continuation
    );

    @POST("feedback")
    Object sendFeedback(
            @HeaderMap Map<String, String> headers,
            @Body JsonObject body,
            Continuation<? super Response<JsonObject>> continuation
    );
}
