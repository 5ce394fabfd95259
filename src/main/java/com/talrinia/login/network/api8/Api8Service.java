package com.talrinia.login.network.api8;

import java.util.Map;

import okhttp3.ResponseBody;

import x00.d_2;
import x00.g0_2;

import z00.b_2;
import z00.j_2;
import z00.s_2;

/**
 * Both methods delete the same user path; one returns a call object and the other suspends through
 * the continuation.
 */
public interface Api8Service {
    @b_2("users/{user}")
    d_2<ResponseBody> deleteAccount(@s_2("user") String userName, @j_2 Map<String, String> hashMap);

    @b_2("users/{user}")
    Object deleteAccountSync(@s_2("user") String userName, @j_2 Map<String, String> hashMap, qy.d_2<? super g0_2<ResponseBody>> continuation);
}
