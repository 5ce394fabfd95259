/*
 * Builds a QuotaAndCreditsLegionRepository by constructor injection from three providers:
 * networkUtils, application and legionService. get resolves the three providers once per call, in
 * that order, and passes them to newInstance, so every call constructs a separate repository.
 */
package com.talrinia.pm.repository;

import android.app.Application;

import com.talrinia.common.util.NetworkUtils;
import com.talrinia.pm.network.service.LegionApiService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class QuotaAndCreditsLegionRepository_Factory implements Factory<QuotaAndCreditsLegionRepository> {
    /**
     * Providers are stored instead of their values, so nothing is resolved until get runs.
     */
    private final Provider<NetworkUtils> networkUtilsProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<LegionApiService> legionServiceProvider;

    public QuotaAndCreditsLegionRepository_Factory(Provider<NetworkUtils> networkUtilsProvider, Provider<Application> applicationProvider, Provider<LegionApiService> legionServiceProvider) {
        this.networkUtilsProvider = networkUtilsProvider;
        this.applicationProvider = applicationProvider;
        this.legionServiceProvider = legionServiceProvider;
    }

    @Override
    public QuotaAndCreditsLegionRepository get() {
        // If a provider throws, the providers after it are not called and no repository is built.
        return newInstance(networkUtilsProvider.get(), applicationProvider.get(), legionServiceProvider.get());
    }

    public static QuotaAndCreditsLegionRepository_Factory create(Provider<NetworkUtils> networkUtilsProvider, Provider<Application> applicationProvider, Provider<LegionApiService> legionServiceProvider) {
        return new QuotaAndCreditsLegionRepository_Factory(networkUtilsProvider, applicationProvider, legionServiceProvider);
    }

    /**
     * Builds the repository from already-resolved values, bypassing the providers.
     */
    public static QuotaAndCreditsLegionRepository newInstance(NetworkUtils networkUtils,
            Application application, LegionApiService legionService) {
        return new QuotaAndCreditsLegionRepository(networkUtils, application, legionService);
    }
}
