/*
 * Declares two Retrofit calls on an agent: a JSON PATCH of a key-value map to agents/{agentId} and
 * a GET of agents/{agentId}/profile. Each takes a Kotlin Continuation, so Kotlin callers await it
 * as a suspend call and get back the raw Response body.
 */
package com.talrinia.login.networking.toblerone;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Response;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.Path;

public interface ApiTobleronAuthService {

    @Headers("Content-Type: application/json")
    @PATCH("agents/{agentId}")
    Object updateProfile(@Path("agentId") String agentId, @Body HashMap<String, Object> map, Continuation<? super Response<ResponseBody>> continuation);

    @GET("agents/{agentId}/profile")
    Object getPhoneVerificationStatus(@Path("agentId") int agentId, Continuation<? super Response<ResponseBody>> continuation);
}
