package com.talrinia.networking.api7.interceptors

import com.talrinia.common.model.ResponseCodeEvent
import okhttp3.Interceptor
import okhttp3.Response
import org.greenrobot.eventbus.EventBus

/*
* This interceptor will send broadcast with response code and url
* so that clients can handle accordingly
* */

class ResponseCodeInterceptor : Interceptor {
    /**
     * Posts on the default EventBus for every response, including non-2xx codes. No event is
     * posted when proceed throws.
     */
    private fun sendStatusCodeBroadcast(url: String, responseCode: Int) {

        EventBus.getDefault().post(ResponseCodeEvent(url, responseCode));
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        sendStatusCodeBroadcast(request.url.toString(), response.code)
        return response
    }
}
