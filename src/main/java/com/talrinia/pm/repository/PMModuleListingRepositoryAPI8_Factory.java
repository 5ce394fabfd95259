/*
 * Builds a PMModuleListingRepositoryAPI8 by constructor injection from seven javax.inject
 * Providers, following Dagger's Factory contract. create or the constructor stores the providers.
 * Each get asks every provider once, in the order the constructor lists them, and passes the
 * results to newInstance, which calls the repository constructor. Each get call therefore returns
 * a new repository object; whether the dependencies themselves are shared depends on the providers
 * passed in.
 */
package com.talrinia.pm.repository;

import android.app.Application;

import com.talrinia.common.UserManager;
import com.talrinia.common.dao.PropertyTypesDao;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.networking.api8.Api8Service;
import com.talrinia.pm.utils.ErrorHelpers;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PMModuleListingRepositoryAPI8_Factory implements Factory<PMModuleListingRepositoryAPI8> {
    /**
     * Providers are held rather than values, so no dependency is resolved until get is called.
     */
    private final Provider<Application> applicationProvider;

    private final Provider<NetworkUtils> networkUtilsProvider;

    private final Provider<Api8Service> api8ServiceProvider;

    private final Provider<PropertyTypesDao> propertyTypesDaoProvider;

    private final Provider<PreferenceHandler> preferenceHandlerProvider;

    private final Provider<UserManager> userManagerProvider;

    private final Provider<ErrorHelpers> errorHelpersProvider;

    public PMModuleListingRepositoryAPI8_Factory(Provider<Application> applicationProvider, Provider<NetworkUtils> networkUtilsProvider, Provider<Api8Service> api8ServiceProvider, Provider<PropertyTypesDao> propertyTypesDaoProvider, Provider<PreferenceHandler> preferenceHandlerProvider, Provider<UserManager> userManagerProvider, Provider<ErrorHelpers> errorHelpersProvider) {
        this.applicationProvider = applicationProvider;
        this.networkUtilsProvider = networkUtilsProvider;
        this.api8ServiceProvider = api8ServiceProvider;
        this.propertyTypesDaoProvider = propertyTypesDaoProvider;
        this.preferenceHandlerProvider = preferenceHandlerProvider;
        this.userManagerProvider = userManagerProvider;
        this.errorHelpersProvider = errorHelpersProvider;
    }

    @Override
    public PMModuleListingRepositoryAPI8 get() {
        // Provider calls run left to right as Java evaluates arguments. If one throws, the
        // providers after it are not called and no repository is created.
        return newInstance(applicationProvider.get(), networkUtilsProvider.get(), api8ServiceProvider.get(), propertyTypesDaoProvider.get(), preferenceHandlerProvider.get(), userManagerProvider.get(), errorHelpersProvider.get());
    }

    public static PMModuleListingRepositoryAPI8_Factory create(Provider<Application> applicationProvider, Provider<NetworkUtils> networkUtilsProvider, Provider<Api8Service> api8ServiceProvider, Provider<PropertyTypesDao> propertyTypesDaoProvider, Provider<PreferenceHandler> preferenceHandlerProvider, Provider<UserManager> userManagerProvider, Provider<ErrorHelpers> errorHelpersProvider) {
        return new PMModuleListingRepositoryAPI8_Factory(applicationProvider, networkUtilsProvider, api8ServiceProvider, propertyTypesDaoProvider, preferenceHandlerProvider, userManagerProvider, errorHelpersProvider);
    }

    /**
     * Lets callers that already hold the seven values build the repository without any providers.
     * The argument order must match the repository constructor, which here starts with application
     * and ends with errorHelpers.
     */
    public static PMModuleListingRepositoryAPI8 newInstance(Application application,
            NetworkUtils networkUtils, Api8Service api8Service, PropertyTypesDao propertyTypesDao,
            PreferenceHandler preferenceHandler, UserManager userManager,
            ErrorHelpers errorHelpers) {
        return new PMModuleListingRepositoryAPI8(application, networkUtils, api8Service, propertyTypesDao, preferenceHandler, userManager, errorHelpers);
    }
}
