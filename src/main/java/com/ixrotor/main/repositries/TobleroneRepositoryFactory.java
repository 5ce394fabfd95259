/*
 * Supplies AccountRepository instances to Dagger by resolving a NetworkUtils and a
 * TobleroneService from stored providers and passing both to the repository constructor.
 */
package com.ixrotor.main.repositries;

import com.talrinia.common.util.NetworkUtils;
import com.talrinia.networking.toblerone.TobleroneService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TobleroneRepositoryFactory implements Factory<AccountRepository> {
    private final Provider<NetworkUtils> networkUtilsProvider;
    private final Provider<TobleroneService> tobleroneServiceProvider;

    public TobleroneRepositoryFactory(Provider<NetworkUtils> networkUtilsProvider, Provider<TobleroneService> tobleroneServiceProvider) {
        this.networkUtilsProvider = networkUtilsProvider;
        this.tobleroneServiceProvider = tobleroneServiceProvider;
    }

    public static TobleroneRepositoryFactory create(
            Provider<NetworkUtils> networkUtilsProvider, Provider<TobleroneService> tobleroneServiceProvider
    ) {
        return new TobleroneRepositoryFactory(networkUtilsProvider, tobleroneServiceProvider);
    }

    /**
     * Static construction path for already-resolved dependencies, network utils first, then the
     * service, matching the constructor.
     */
    public static AccountRepository newInstance(NetworkUtils networkUtils, TobleroneService tobleroneService) {
        return new AccountRepository(networkUtils, tobleroneService);
    }

    @Override
    public AccountRepository get() {
        // Produces a new repository on every call, resolving both providers each time.
        return newInstance(networkUtilsProvider.get(), tobleroneServiceProvider.get());
    }
}
