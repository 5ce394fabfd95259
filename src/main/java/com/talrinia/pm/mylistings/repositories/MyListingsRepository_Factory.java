/*
 * Builds MyListingsRepository objects for Dagger. create only stores the two providers and fetches
 * nothing. Each get call then asks the network utils provider and the API service provider for a
 * value, in that order, and passes both to newInstance, which calls the repository constructor.
 * Whether two get calls return repositories sharing the same dependencies depends only on what
 * those providers return.
 */
package com.talrinia.pm.mylistings.repositories;

import com.talrinia.common.util.NetworkUtils;
import com.talrinia.pm.dashboard.interfaces.DashboardLegionApiService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MyListingsRepository_Factory implements Factory {
    private final Provider dashboardLegionApiServiceProvider;
    private final Provider networkUtilsProvider;

    /**
     * Parameter order is network utils first, then the API service. Callers must keep this order
     * even though the fields are declared the other way round.
     */
    public MyListingsRepository_Factory(Provider networkUtilsProvider, Provider dashboardLegionApiServiceProvider) {
        this.networkUtilsProvider = networkUtilsProvider;
        this.dashboardLegionApiServiceProvider = dashboardLegionApiServiceProvider;
    }

    @Override
    public MyListingsRepository get() {
        // The providers are raw, so these casts are checked only at run time. A provider that
        // yields the wrong type fails here with ClassCastException.
        return newInstance((NetworkUtils) this.networkUtilsProvider.get(), (DashboardLegionApiService) this.dashboardLegionApiServiceProvider.get());
    }

    public static MyListingsRepository_Factory create(Provider networkUtilsProvider, Provider dashboardLegionApiServiceProvider) {
        return new MyListingsRepository_Factory(networkUtilsProvider, dashboardLegionApiServiceProvider);
    }

    public static MyListingsRepository newInstance(NetworkUtils networkUtils, DashboardLegionApiService dashboardLegionApiService) {
        return new MyListingsRepository(networkUtils, dashboardLegionApiService);
    }
}
