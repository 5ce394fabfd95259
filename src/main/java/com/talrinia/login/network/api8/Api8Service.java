/*
 * Declares account deletion on DELETE users/{user}: userName fills the path segment and each map
 * entry becomes a request header. deleteAccount returns a Call to execute or enqueue, and
 * deleteAccountSync is the suspend form.
 */
package com.talrinia.login.network.api8;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import retrofit2.http.DELETE;
import retrofit2.http.HeaderMap;
import retrofit2.http.Path;
import kotlin.coroutines.Continuation;

public interface Api8Service {
    @DELETE("users/{user}")
    Call<ResponseBody> deleteAccount(@Path("user") String userName, @HeaderMap Map<String, String> hashMap);

    @DELETE("users/{user}")
    Object deleteAccountSync(@Path("user") String userName, @HeaderMap Map<String, String> hashMap, Continuation<? super Response<ResponseBody>> continuation);
}
