/*
 * Dagger factory that builds an AdManagementRepository from three providers. create stores the
 * providers, and each get() call asks every provider for an instance and passes the three results
 * to newInstance, which calls the repository constructor directly. Whether a dependency is shared
 * or new on each call is decided by its provider, not here.
 */
package com.talrinia.pm.network.repos;

import com.talrinia.common.util.NetworkUtils;
import com.talrinia.pm.mylistings.interfaces.MyListingsLegionApiService;
import com.talrinia.pm.network.service.LegionApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdManagementRepository_Factory implements Factory<AdManagementRepository> {
    private final Provider<NetworkUtils> networkUtilsProvider;

    private final Provider<MyListingsLegionApiService> apiServiceLegionPmProvider;

    private final Provider<LegionApiService> legionServiceAppProvider;

    public AdManagementRepository_Factory(Provider<NetworkUtils> networkUtilsProvider,
                                          Provider<MyListingsLegionApiService> apiServiceLegionPmProvider,
                                          Provider<LegionApiService> legionServiceAppProvider) {
        this.networkUtilsProvider = networkUtilsProvider;
        this.apiServiceLegionPmProvider = apiServiceLegionPmProvider;
        this.legionServiceAppProvider = legionServiceAppProvider;
    }

    public static AdManagementRepository_Factory create(Provider<NetworkUtils> networkUtilsProvider,
                                                        Provider<MyListingsLegionApiService> apiServiceLegionPmProvider,
                                                        Provider<LegionApiService> legionServiceAppProvider) {
        return new AdManagementRepository_Factory(networkUtilsProvider, apiServiceLegionPmProvider, legionServiceAppProvider);
    }

    /**
     * Arguments are positional and matched by type: the third, named apiServiceLegionPmProvider,
     * is a LegionApiService, and get() fills it from legionServiceAppProvider.
     */
    public static AdManagementRepository newInstance(NetworkUtils networkUtils,
                                                     MyListingsLegionApiService apiServiceLegion,
                                                     LegionApiService apiServiceLegionPmProvider) {
        return new AdManagementRepository(networkUtils, apiServiceLegion, apiServiceLegionPmProvider);
    }

    @Override
    public AdManagementRepository get() {
        // Calls the providers in constructor order; a new repository is built on every call, and
        // this factory keeps no instance of its own.
        return newInstance(this.networkUtilsProvider.get(), this.apiServiceLegionPmProvider.get(), this.legionServiceAppProvider.get());
    }
}
