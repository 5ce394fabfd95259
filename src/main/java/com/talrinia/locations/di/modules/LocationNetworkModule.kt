/*
 * Creates the TobleroneService client: Retrofit at Configuration's base URL, with Gson converting
 * JSON bodies.
 */
package com.talrinia.locations.di.modules

import com.talrinia.common.util.Configuration
import com.talrinia.locations.TobleroneService

import retrofit2.Retrofit

import retrofit2.converter.gson.GsonConverterFactory

class LocationNetworkModule {

    fun provideTobleroneService(): TobleroneService {
        // Each call builds a fresh Retrofit instance; the variable holds the service proxy, not
        // Retrofit itself.
        val retrofit =
            Retrofit.Builder().baseUrl(Configuration.BASE_URL_TOBLERONE).addConverterFactory(GsonConverterFactory.create()).build()
                .create(
                    TobleroneService::class.java
                )
        return retrofit
    }
}
