package com.talrinia.login.networking.toblerone;

import java.util.HashMap;

import okhttp3.ResponseBody;

import qw.Response;

import ru.Continuation;

import sw.Body;
import sw.Get;
import sw.Headers;
import sw.Patch;
import sw.Path;

/**
 * Endpoint paths are relative, so the base URL of the client that builds this interface decides
 * which host receives them.
 */
public interface ApiTobleronAuthService {

    @Headers("Content-Type: application/json")
    @Patch("agents/{agentId}")
    Object updateProfile(@Path("agentId") String agentId, @Body HashMap<String, Object> map, Continuation<? super Response<ResponseBody>> continuation);

    @Get("agents/{agentId}/profile")
    Object getPhoneVerificationStatus(@Path("agentId") int agentId, Continuation<? super Response<ResponseBody>> continuation);
}
