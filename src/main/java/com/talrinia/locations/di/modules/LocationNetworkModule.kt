package com.talrinia.locations.di.modules

import com.talrinia.common.util.Configuration
import com.talrinia.locations.TobleroneService

import qw.j0_2

import rw.a_2

class LocationNetworkModule {

    fun provideTobleroneService(): TobleroneService {
        // Builds a new instance on every call against Configuration.BASE_URL_TOBLERONE, so callers
        // should keep the result rather than calling repeatedly.
        val retrofit =
            j0_2.b_2().b(Configuration.BASE_URL_TOBLERONE).a(a_2.f()).d()
                .b(
                    TobleroneService::class.java
                )
        return retrofit
    }
}
