/*
 * Builds the OkHttpClient for search requests with equal connect, read and write timeouts and the
 * search interceptor. Full body logging is added only when Configuration.DEBUG and API_LOGGING are
 * both true.
 */
package com.talrinia.networking.elastic_search;

import com.talrinia.common.util.Configuration;
import com.talrinia.networking.utils.ConfigurationNW;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ElasticSearchHttpClient {
    /**
     * Each call builds a new client with its own connection pool.
     */
    public final OkHttpClient getHTTPClient() {
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder()
                .connectTimeout(ConfigurationNW.CONNECTION_TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(ConfigurationNW.CONNECTION_TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(ConfigurationNW.CONNECTION_TIME_OUT, TimeUnit.SECONDS)
                .addInterceptor(new ElasticSearchInterceptor());
        if (Configuration.API_LOGGING && Configuration.DEBUG) {
            // Added after ElasticSearchInterceptor, so it logs each request as that interceptor
            // passes it on.
            okHttpClientBuilder.addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY));
        }
        return okHttpClientBuilder.build();
    }
}
