/*
 * Builds a PMModuleListingRepositoryLegion by constructor injection, in the same shape as the API8
 * listing factory but with a LegionApiService provider in place of the Api8Service one. The seven
 * providers are stored at creation. Each get resolves them once, in constructor order, and passes
 * the results to newInstance, so every call yields a distinct repository object. Any sharing of
 * the dependencies comes from how the providers are bound, not from this class.
 */
package com.talrinia.pm.repository;

import android.app.Application;

import com.talrinia.common.UserManager;
import com.talrinia.common.dao.PropertyTypesDao;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.pm.network.service.LegionApiService;
import com.talrinia.pm.utils.ErrorHelpers;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PMModuleListingRepositoryLegion_Factory implements Factory<PMModuleListingRepositoryLegion> {
    /**
     * No provider is called at construction; resolution waits until get.
     */
    private final Provider<Application> applicationProvider;

    private final Provider<NetworkUtils> networkUtilsProvider;

    private final Provider<LegionApiService> legionServiceProvider;

    private final Provider<PropertyTypesDao> propertyTypesDaoProvider;

    private final Provider<PreferenceHandler> preferenceHandlerProvider;

    private final Provider<UserManager> userManagerProvider;

    private final Provider<ErrorHelpers> errorHelpersProvider;

    public PMModuleListingRepositoryLegion_Factory(Provider<Application> applicationProvider, Provider<NetworkUtils> networkUtilsProvider, Provider<LegionApiService> legionServiceProvider, Provider<PropertyTypesDao> propertyTypesDaoProvider, Provider<PreferenceHandler> preferenceHandlerProvider, Provider<UserManager> userManagerProvider, Provider<ErrorHelpers> errorHelpersProvider) {
        this.applicationProvider = applicationProvider;
        this.networkUtilsProvider = networkUtilsProvider;
        this.legionServiceProvider = legionServiceProvider;
        this.propertyTypesDaoProvider = propertyTypesDaoProvider;
        this.preferenceHandlerProvider = preferenceHandlerProvider;
        this.userManagerProvider = userManagerProvider;
        this.errorHelpersProvider = errorHelpersProvider;
    }

    @Override
    public PMModuleListingRepositoryLegion get() {
        // Arguments are evaluated left to right, so a failing provider stops the later providers
        // from being asked and no repository is built.
        return newInstance(applicationProvider.get(), networkUtilsProvider.get(), legionServiceProvider.get(), propertyTypesDaoProvider.get(), preferenceHandlerProvider.get(), userManagerProvider.get(), errorHelpersProvider.get());
    }

    /**
     * Equivalent to the constructor, returning the concrete factory type.
     */
    public static PMModuleListingRepositoryLegion_Factory create(Provider<Application> applicationProvider, Provider<NetworkUtils> networkUtilsProvider, Provider<LegionApiService> legionServiceProvider, Provider<PropertyTypesDao> propertyTypesDaoProvider, Provider<PreferenceHandler> preferenceHandlerProvider, Provider<UserManager> userManagerProvider, Provider<ErrorHelpers> errorHelpersProvider) {
        return new PMModuleListingRepositoryLegion_Factory(applicationProvider, networkUtilsProvider, legionServiceProvider, propertyTypesDaoProvider, preferenceHandlerProvider, userManagerProvider, errorHelpersProvider);
    }

    /**
     * Usable without providers when all seven values are at hand. It does no checking of its own,
     * so null arguments reach the repository constructor unchanged.
     */
    public static PMModuleListingRepositoryLegion newInstance(Application application,
            NetworkUtils networkUtils, LegionApiService legionService,
            PropertyTypesDao propertyTypesDao, PreferenceHandler preferenceHandler,
            UserManager userManager, ErrorHelpers errorHelpers) {
        return new PMModuleListingRepositoryLegion(application, networkUtils, legionService, propertyTypesDao, preferenceHandler, userManager, errorHelpers);
    }
}
