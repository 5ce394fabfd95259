/*
 * Builds a PlotFinderRepository by field injection rather than constructor injection. newInstance
 * calls the no-argument constructor, then get sets networkUtils and plotFinderService through the
 * static setters of PlotFinderRepository_MembersInjector.
 */
package com.talrinia.pm.repository;

import com.talrinia.common.util.NetworkUtils;
import com.talrinia.networking.plotfinderapi.PlotFinderService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PlotFinderRepository_Factory implements Factory<PlotFinderRepository> {
    private final Provider<NetworkUtils> networkUtilsProvider;

    private final Provider<PlotFinderService> plotFinderServiceProvider;

    public PlotFinderRepository_Factory(Provider<NetworkUtils> networkUtilsProvider, Provider<PlotFinderService> plotFinderServiceProvider) {
        this.networkUtilsProvider = networkUtilsProvider;
        this.plotFinderServiceProvider = plotFinderServiceProvider;
    }

    @Override
    public PlotFinderRepository get() {
        // The object exists before its two fields are set, so the repository constructor cannot
        // rely on this factory having assigned networkUtils or plotFinderService.
        PlotFinderRepository instance = newInstance();
        // networkUtils is set before plotFinderService. If the second provider throws, the
        // half-filled instance is dropped and never returned.
        PlotFinderRepository_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
        PlotFinderRepository_MembersInjector.injectPlotFinderService(instance, plotFinderServiceProvider.get());
        return instance;
    }

    public static PlotFinderRepository_Factory create(Provider<NetworkUtils> networkUtilsProvider, Provider<PlotFinderService> plotFinderServiceProvider) {
        return new PlotFinderRepository_Factory(networkUtilsProvider, plotFinderServiceProvider);
    }

    public static PlotFinderRepository newInstance() {
        return new PlotFinderRepository();
    }
}
