/*
 * Builds a PropertyUploadRepositoryApi8 by constructor injection from four providers. get resolves
 * each provider once per call and passes the values to newInstance, which constructs a new
 * repository each time.
 */
package com.talrinia.pm.repository;

import android.app.Application;

import com.talrinia.common.util.NetworkUtils;
import com.talrinia.networking.api8.Api8Service;
import com.talrinia.pm.utils.ErrorHelpers;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PropertyUploadRepositoryApi8_Factory implements Factory<PropertyUploadRepositoryApi8> {
    /**
     * Unlike the listing factories, networkUtils comes before application here. The field,
     * parameter and argument order follows this repository's own constructor.
     */
    private final Provider<NetworkUtils> networkUtilsProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<Api8Service> api8ServiceProvider;

    private final Provider<ErrorHelpers> errorHelpersProvider;

    public PropertyUploadRepositoryApi8_Factory(Provider<NetworkUtils> networkUtilsProvider, Provider<Application> applicationProvider, Provider<Api8Service> api8ServiceProvider, Provider<ErrorHelpers> errorHelpersProvider) {
        this.networkUtilsProvider = networkUtilsProvider;
        this.applicationProvider = applicationProvider;
        this.api8ServiceProvider = api8ServiceProvider;
        this.errorHelpersProvider = errorHelpersProvider;
    }

    @Override
    public PropertyUploadRepositoryApi8 get() {
        // Providers are asked left to right, so a failure in one leaves the later ones uncalled
        // and returns no repository.
        return newInstance(networkUtilsProvider.get(), applicationProvider.get(), api8ServiceProvider.get(), errorHelpersProvider.get());
    }

    public static PropertyUploadRepositoryApi8_Factory create(Provider<NetworkUtils> networkUtilsProvider, Provider<Application> applicationProvider, Provider<Api8Service> api8ServiceProvider, Provider<ErrorHelpers> errorHelpersProvider) {
        return new PropertyUploadRepositoryApi8_Factory(networkUtilsProvider, applicationProvider, api8ServiceProvider, errorHelpersProvider);
    }

    /**
     * Takes resolved values directly, so the repository can be built without providers when all
     * four values are already held.
     */
    public static PropertyUploadRepositoryApi8 newInstance(NetworkUtils networkUtils,
            Application application, Api8Service api8Service, ErrorHelpers errorHelpers) {
        return new PropertyUploadRepositoryApi8(networkUtils, application, api8Service, errorHelpers);
    }
}
