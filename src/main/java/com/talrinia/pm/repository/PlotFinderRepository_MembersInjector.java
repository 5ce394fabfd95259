/*
 * Sets networkUtils and plotFinderService on an existing PlotFinderRepository, in one of two ways:
 * through injectMembers with the two stored providers, or through the static setters, which
 * PlotFinderRepository_Factory calls directly after construction.
 */
package com.talrinia.pm.repository;

import com.talrinia.common.util.NetworkUtils;
import com.talrinia.networking.plotfinderapi.PlotFinderService;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PlotFinderRepository_MembersInjector implements MembersInjector<PlotFinderRepository> {
    private final Provider<NetworkUtils> networkUtilsProvider;

    private final Provider<PlotFinderService> plotFinderServiceProvider;

    public PlotFinderRepository_MembersInjector(Provider<NetworkUtils> networkUtilsProvider, Provider<PlotFinderService> plotFinderServiceProvider) {
        this.networkUtilsProvider = networkUtilsProvider;
        this.plotFinderServiceProvider = plotFinderServiceProvider;
    }

    public static MembersInjector<PlotFinderRepository> create(Provider<NetworkUtils> networkUtilsProvider, Provider<PlotFinderService> plotFinderServiceProvider) {
        return new PlotFinderRepository_MembersInjector(networkUtilsProvider, plotFinderServiceProvider);
    }

    /**
     * Plain assignment with no null check; the field must be visible within this package for this
     * to compile.
     */
    public static void injectNetworkUtils(PlotFinderRepository instance, NetworkUtils networkUtils) {
        instance.networkUtils = networkUtils;
    }

    public static void injectPlotFinderService(PlotFinderRepository instance,
            PlotFinderService plotFinderService) {
        instance.plotFinderService = plotFinderService;
    }

    @Override
    public void injectMembers(PlotFinderRepository instance) {
        injectNetworkUtils(instance, networkUtilsProvider.get());
        injectPlotFinderService(instance, plotFinderServiceProvider.get());
    }
}
