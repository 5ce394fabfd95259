/*
 * Supplies CustomPackageRepository by calling PMNetworkModule.provideCustomPackageRepository with
 * a CustomPackageLegionApiService and a NetworkUtils taken from providers. The API service type is
 * the one PMNetworkModule_ProvideCustomPackageLegionServiceFactory produces, so the two can be
 * chained in one graph. get() resolves both providers, then the static helper calls the module and
 * checks the result for null.
 */
package com.talrinia.pm.di;

import com.talrinia.common.util.NetworkUtils;
import com.talrinia.pm.custom_package.data.CustomPackageLegionApiService;
import com.talrinia.pm.custom_package.domain.CustomPackageRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PMNetworkModule_ProvideCustomPackageRepositoryFactory implements Factory<CustomPackageRepository> {
    private final PMNetworkModule module;

    private final Provider<CustomPackageLegionApiService> customPackageApiServiceProvider;

    private final Provider<NetworkUtils> networkUtilsProvider;

    public PMNetworkModule_ProvideCustomPackageRepositoryFactory(
            PMNetworkModule module,
            Provider<CustomPackageLegionApiService> customPackageApiServiceProvider,
            Provider<NetworkUtils> networkUtilsProvider) {
        this.module = module;
        this.customPackageApiServiceProvider = customPackageApiServiceProvider;
        this.networkUtilsProvider = networkUtilsProvider;
    }

    /**
     * Resolves the API service before NetworkUtils on every call; nothing is cached, so each call
     * gets whatever the providers and the module return at that moment.
     */
    @Override
    public CustomPackageRepository get() {
        return provideCustomPackageRepository(module, customPackageApiServiceProvider.get(), networkUtilsProvider.get());
    }

    public static PMNetworkModule_ProvideCustomPackageRepositoryFactory create(
            PMNetworkModule module,
            Provider<CustomPackageLegionApiService> customPackageApiServiceProvider,
            Provider<NetworkUtils> networkUtilsProvider) {
        return new PMNetworkModule_ProvideCustomPackageRepositoryFactory(module, customPackageApiServiceProvider, networkUtilsProvider);
    }

    /**
     * Throws NullPointerException if the module method returns null.
     */
    public static CustomPackageRepository provideCustomPackageRepository(
            PMNetworkModule instance, CustomPackageLegionApiService customPackageApiService, NetworkUtils networkUtils) {
        return Preconditions.checkNotNullFromProvides(instance.provideCustomPackageRepository(customPackageApiService, networkUtils));
    }
}
