/*
 * Builds the login repositories for the Strat, Legion and Toblerone backends, each returned as the
 * shared AuthRepository type, so callers get the same interface whichever backend is chosen. Every
 * provider takes a context, NetworkUtils and UserDataInfoDao; the Strat and Legion providers also
 * pass their backend's service on to the repository.
 */
package com.talrinia.login.di

import android.app.Application
import android.content.Context
import com.talrinia.common.dao.UserDataInfoDao
import com.talrinia.common.util.NetworkUtils
import com.talrinia.login.networking.legion.LegionApiAuthService
import com.talrinia.login.networking.strat.ApiStratAuthService
import com.talrinia.login.repositories.AuthRepository
import com.talrinia.login.networking.toblerone.ApiTobleronAuthService
import com.talrinia.login.repositories.AuthStratRepository
import com.talrinia.login.repositories.AuthTobleronRepositoryBase
import com.talrinia.login.repositories.LegionApiRepository

class EmpgLMModule {

    /**
     * Unlike the other two providers, this one accepts any Context rather than requiring an
     * Application.
     */
    fun provideLoginStratRepository(
        application: Context,
        networkUtils: NetworkUtils,
        userDataInfoDao: UserDataInfoDao,
        stratAuthService: ApiStratAuthService
    ): AuthRepository {
        // Named arguments bind the DAO and service by parameter name, so their position in the
        // repository's constructor does not matter here.
        return AuthStratRepository(application, networkUtils, userDataInfoDao = userDataInfoDao, stratAuthService = stratAuthService)
    }

    fun provideLegionApiRepository(
        application: Application,
        networkUtils: NetworkUtils,
        userDataInfoDao: UserDataInfoDao,
        legionApiAuthService: LegionApiAuthService
    ): AuthRepository {
        // The injected legionApiAuthService reaches the repository under the parameter name
        // legionApiService.
        return LegionApiRepository(application, networkUtils, userDataInfoDao = userDataInfoDao, legionApiService = legionApiAuthService)
    }

    fun provideAuthTobleronRepository(
        application: Application,
        networkUtils: NetworkUtils,
        userDataInfoDao: UserDataInfoDao,
        apiTobleronAuthService: ApiTobleronAuthService
    ): AuthRepository {
        // The Toblerone repository makes its own calls, so the service is taken only to keep the
        // provider's signature in line with the other backends.
        return AuthTobleronRepositoryBase(application, networkUtils, userDataInfoDao)
    }
}
