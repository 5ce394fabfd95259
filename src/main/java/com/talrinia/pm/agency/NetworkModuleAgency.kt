/*
 * Builds the agency API service from a supplied Retrofit instance and keeps no state.
 */
package com.talrinia.pm.agency

import retrofit2.Retrofit

class NetworkModuleAgency {

    fun provideAgencyApiService(httpClient: Retrofit): AgencyApiService {
        return httpClient.create(AgencyApiService::class.java)
    }
}
