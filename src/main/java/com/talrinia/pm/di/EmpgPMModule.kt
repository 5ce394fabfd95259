/*
 * Hilt module that supplies repositories as singletons for the whole app component, building each
 * from Application, NetworkUtils, ErrorHelpers and one service interface. The two listing
 * repositories take the same collaborators and differ only in whether they receive Api8Service or
 * LegionApiService, while the TruCheck repository also takes preferences and the user manager.
 * Dagger resolves each provider parameter by type from the graph, including the Retrofit services
 * that PMNetworkModule builds. Adding a constructor dependency therefore means adding a matching
 * parameter here, and that type must be bound somewhere in the graph.
 */
package com.talrinia.pm.di

import android.app.Application

import com.talrinia.common.UserManager
import com.talrinia.common.dao.PropertyTypesDao
import com.talrinia.common.preference.PreferenceHandler
import com.talrinia.common.util.NetworkUtils
import com.talrinia.networking.api8.Api8Service
import com.talrinia.pm.mylistings.MyListingsRepositoryApp
import com.talrinia.pm.mylistings.interfaces.MyListingsLegionApiService
import com.talrinia.pm.network.service.LegionApiService
import com.talrinia.pm.repository.PMModuleListingRepositoryAPI8
import com.talrinia.pm.repository.PMModuleListingRepositoryLegion
import com.talrinia.pm.repository.PropertyUploadRepositoryApi8
import com.talrinia.pm.repository.TruCheckRepository
import com.talrinia.pm.trucheck.interfaces.TruCheckApiService
import com.talrinia.pm.utils.ErrorHelpers

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class EmpgPMModule {

    @Singleton
    @Provides
    fun provideMyListingsRepositoryApp(
        application: Application,
        networkUtils: NetworkUtils,
        myListingsLegionApiService: MyListingsLegionApiService,
    ): MyListingsRepositoryApp {
        // The constructor takes NetworkUtils before Application, the reverse of the listing
        // repositories, and because the types differ a swapped order fails at compile time rather
        // than at run time.
        return MyListingsRepositoryApp(networkUtils, application, myListingsLegionApiService)
    }

    @Singleton
    @Provides
    fun providePMModuleListingRepositoryAPI8(
        application: Application,
        networkUtils: NetworkUtils,
        stratAuthService: Api8Service,
        propertyTypesDao: PropertyTypesDao,
        preferenceHandler: PreferenceHandler,
        userManager: UserManager,
        errorHelpers: ErrorHelpers,
    ): PMModuleListingRepositoryAPI8 {
        // The Api8Service, named stratAuthService here, is the only argument that differs from the
        // Legion provider below, and the other six are the same singletons.
        return PMModuleListingRepositoryAPI8(
            application,
            networkUtils,
            stratAuthService,
            propertyTypesDao,
            preferenceHandler,
            userManager,
            errorHelpers
        )
    }

    @Singleton
    @Provides
    fun providePMModuleListingRepositoryLegion(
        application: Application,
        networkUtils: NetworkUtils,
        legionService: LegionApiService,
        propertyTypesDao: PropertyTypesDao,
        preferenceHandler: PreferenceHandler,
        userManager: UserManager,
        errorHelpers: ErrorHelpers,
    ): PMModuleListingRepositoryLegion {
        return PMModuleListingRepositoryLegion(
            application,
            networkUtils,
            legionService,
            propertyTypesDao,
            preferenceHandler,
            userManager,
            errorHelpers
        )
    }

    @Singleton
    @Provides
    fun providePropertyUploadApi8Repository(
        application: Application,
        networkUtils: NetworkUtils,
        stratAuthService: Api8Service,
        errorHelpers: ErrorHelpers,
    ): PropertyUploadRepositoryApi8 {

        // Uses the same NetworkUtils-then-Application order as the my-listings repository, with
        // Api8Service as its service.
        return PropertyUploadRepositoryApi8(
            networkUtils,
            application,
            stratAuthService,
            errorHelpers
        )
    }

    @Singleton
    @Provides
    fun provideTruCheckRepository(
        application: Application,
        networkUtils: NetworkUtils,
        trucheckApiService: TruCheckApiService,
        preferenceHandler: PreferenceHandler,
        userManager: UserManager,
        errorHelpers: ErrorHelpers
    ): TruCheckRepository {

        // Positional order is Application, NetworkUtils, service, preferences, user manager,
        // ErrorHelpers.
        return TruCheckRepository(
            application, networkUtils,
            trucheckApiService, preferenceHandler, userManager, errorHelpers
        )
    }
}
