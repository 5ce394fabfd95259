/*
 * Creates the Retrofit-backed ElasticSearchApi against the Elasticsearch base URL, using the
 * client from ElasticSearchHttpClient and a default Gson converter. Each call builds a new
 * Retrofit instance and a new HTTP client.
 */
package com.talrinia.networking.elastic_search

import com.talrinia.networking.utils.ConfigurationNW
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ElasticSearchDiModule {
    private fun buildGson(): Gson {
        return GsonBuilder().create()
    }

    fun provideElasticSearchService(): ElasticSearchApi {
        return Retrofit.Builder()
            .baseUrl(ConfigurationNW.BASE_URL_ELASTIC_SEARCH)
            .client(ElasticSearchHttpClient().getHTTPClient())
            .addConverterFactory(GsonConverterFactory.create(buildGson()))
            .build()
            .create(ElasticSearchApi::class.java)
    }
}
