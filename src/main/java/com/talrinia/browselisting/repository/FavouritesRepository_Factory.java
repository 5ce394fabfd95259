/*
 * Builds FavouritesRepository objects from four providers: the favourites DAO, network utils, the
 * StratService and the preference handler. Each get() reads all four providers in that order,
 * casts their values and passes them to newInstance, which calls the constructor. create and the
 * constructor only store the providers, so no dependency is resolved until get() runs.
 */
package com.talrinia.browselisting.repository;

import com.talrinia.browselisting.dao.FavouritesDao;
import com.talrinia.browselisting.network.StratService;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.util.NetworkUtils;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FavouritesRepository_Factory implements Factory {
    private final Provider favouritesDaoProvider;

    private final Provider networkUtilsProvider;

    private final Provider stratServiceProvider;

    private final Provider preferenceHandlerProvider;

    public FavouritesRepository_Factory(Provider favouritesDaoProvider, Provider networkUtilsProvider, Provider stratServiceProvider, Provider preferenceHandlerProvider) {
        this.favouritesDaoProvider = favouritesDaoProvider;
        this.networkUtilsProvider = networkUtilsProvider;
        this.stratServiceProvider = stratServiceProvider;
        this.preferenceHandlerProvider = preferenceHandlerProvider;
    }

    public static FavouritesRepository_Factory create(Provider favouritesDaoProvider, Provider networkUtilsProvider, Provider stratServiceProvider, Provider preferenceHandlerProvider) {
        return new FavouritesRepository_Factory(favouritesDaoProvider, networkUtilsProvider, stratServiceProvider, preferenceHandlerProvider);
    }

    /**
     * The order is DAO, network utils, service, preferences. It has to match the
     * FavouritesRepository constructor.
     */
    public static FavouritesRepository newInstance(FavouritesDao favouritesDao, NetworkUtils networkUtils, StratService stratService, PreferenceHandler preferenceHandler) {
        return new FavouritesRepository(favouritesDao, networkUtils, stratService, preferenceHandler);
    }

    /**
     * Returns a new repository per call; a provider that yields the wrong type fails at its cast.
     */
    @Override
    public FavouritesRepository get() {
        return newInstance((FavouritesDao) this.favouritesDaoProvider.get(), (NetworkUtils) this.networkUtilsProvider.get(), (StratService) this.stratServiceProvider.get(), (PreferenceHandler) this.preferenceHandlerProvider.get());
    }
}
