/*
 * Declares the Retrofit endpoints for the account flows: password, Facebook and Google login,
 * implicit and full registration, logout and password reset, each a POST with a JSON body. Methods
 * returning Call run only when the caller executes or enqueues them. Those taking a trailing
 * Continuation are Kotlin suspend functions that resume with the Response. Every login and
 * registration endpoint carries AllowStratCookieCache; logout and reset do not.
 */
package com.talrinia.login.networking.strat;

import com.talrinia.common.interfaces.AllowStratCookieCache;
import com.talrinia.common.model.useraccounts.UserDataInfo;
import com.google.gson.JsonObject;

import java.util.HashMap;

import okhttp3.ResponseBody;

import kotlin.coroutines.Continuation;

import retrofit2.Call;
import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface ApiStratAuthService {
    @AllowStratCookieCache
    @Headers("Content-Type: application/json")
    @POST("/api/login")
    Call<UserDataInfo> loginTest(@Body HashMap<String, String> loginParameters);

    /**
     * Same endpoint as loginTest, but as a suspend call with an extra static header. The Response
     * wrapper lets callers read the status code and headers as well as the parsed user.
     */
    @AllowStratCookieCache
    @Headers({"Content-Type: application/json","Set-Cookie: 0"})
    @POST("/api/login")
    Object login(@Body HashMap<String, String> loginParameters, Continuation<? super Response<UserDataInfo>> continuation);

    @AllowStratCookieCache
    @Headers("Content-Type: application/json")
    @POST("/api/loginWithFacebook")
    Object loginWithFacebook(@Body HashMap<String, String> loginParameters, Continuation<? super Response<UserDataInfo>> continuation);


    @AllowStratCookieCache
    @Headers("Content-Type: application/json")
    @POST("/api/loginWithGoogle")
    Object loginWithGoogle(@Body JsonObject jsonObject, Continuation<? super Response<UserDataInfo>> continuation);

    @AllowStratCookieCache
    @Headers("Content-Type: application/json")
    @POST("/api/implicitRegister/")
    Call<UserDataInfo> implicitRegister(@Body HashMap<String, String> loginParameters);


    @AllowStratCookieCache
    @Headers("Content-Type: application/json")
    @POST("/api/register")
    Object register(@Body JsonObject jsonObject, Continuation<? super Response<UserDataInfo>> continuation);


    /**
     * Entries in headersMap are added per call on top of the two static headers. The raw
     * ResponseBody is returned unparsed.
     */
    @Headers({"Content-Type: application/json","Set-Cookie: 0"})
    @POST("/api/logout")
    Object logout(@Body HashMap<String, String> loginParameters, @HeaderMap HashMap<String, String> headersMap, Continuation<? super Response<ResponseBody>> continuation);


    @Headers("Content-Type: application/json")
    @POST("/api/resetPassword?")
    Object forgetPassword(@Body HashMap<String, String> loginParameters, Continuation<? super Response<String>> continuation);

}
