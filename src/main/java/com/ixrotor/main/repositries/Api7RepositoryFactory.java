/*
 * Supplies ContactUsRepository instances to Dagger by resolving a NetworkUtils and an Api7Service
 * from stored providers and passing both to the repository constructor. Nothing is resolved until
 * get() is called.
 */
package com.ixrotor.main.repositries;

import com.talrinia.common.util.NetworkUtils;
import com.talrinia.networking.api7.Api7Service;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class Api7RepositoryFactory implements Factory<ContactUsRepository> {
    private final Provider<NetworkUtils> networkUtilsProvider;
    private final Provider<Api7Service> api7ServiceProvider;

    public Api7RepositoryFactory(Provider<NetworkUtils> networkUtilsProvider,
                                 Provider<Api7Service> api7ServiceProvider) {
        this.networkUtilsProvider = networkUtilsProvider;
        this.api7ServiceProvider = api7ServiceProvider;
    }

    public static Api7RepositoryFactory create(
            Provider<NetworkUtils> networkUtilsProvider, Provider<Api7Service> api7ServiceProvider) {
        return new Api7RepositoryFactory(networkUtilsProvider, api7ServiceProvider);
    }

    /**
     * Kept static so the same two-argument construction can be used with already-resolved
     * dependencies, network utils first and then the service.
     */
    public static ContactUsRepository newInstance(NetworkUtils networkUtils, Api7Service api7Service) {
        return new ContactUsRepository(networkUtils, api7Service);
    }

    @Override
    public ContactUsRepository get() {
        // Resolves both providers again on each call and returns a new repository every time.
        return newInstance(networkUtilsProvider.get(), api7ServiceProvider.get());
    }
}
