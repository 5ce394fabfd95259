/*
 * Builds ConsumerFavouritesRepository objects for Dagger from four providers: a favourites DAO,
 * network utilities, the Strat service and a preference handler. create and the constructor only
 * store the providers. Each get call reads one value from every provider, casts it and hands the
 * four to newInstance, which calls the repository constructor directly.
 */
package com.ixrotor.main.browselisting.repository;

import com.talrinia.browselisting.dao.FavouritesDao;
import com.talrinia.browselisting.network.StratService;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.util.NetworkUtils;

public final class FavouritesRepositoryFactory implements dagger.internal.Factory {
    /**
     * The providers are raw types, so get must cast each value; a provider bound to another type
     * fails with a ClassCastException only when get runs.
     */
    private final javax.inject.Provider favouritesDaoProvider;

    private final javax.inject.Provider networkUtilsProvider;

    private final javax.inject.Provider stratServiceProvider;

    private final javax.inject.Provider preferenceHandlerProvider;

    public FavouritesRepositoryFactory(javax.inject.Provider favouritesDaoProvider, javax.inject.Provider networkUtilsProvider, javax.inject.Provider stratServiceProvider, javax.inject.Provider preferenceHandlerProvider) {
        this.favouritesDaoProvider = favouritesDaoProvider;
        this.networkUtilsProvider = networkUtilsProvider;
        this.stratServiceProvider = stratServiceProvider;
        this.preferenceHandlerProvider = preferenceHandlerProvider;
    }

    public static FavouritesRepositoryFactory create(javax.inject.Provider favouritesDaoProvider, javax.inject.Provider networkUtilsProvider, javax.inject.Provider stratServiceProvider, javax.inject.Provider preferenceHandlerProvider) {
        return new FavouritesRepositoryFactory(favouritesDaoProvider, networkUtilsProvider, stratServiceProvider, preferenceHandlerProvider);
    }

    /**
     * Bypasses the providers, so a caller can pass ready objects in the constructor's order: DAO,
     * network utilities, Strat service, preference handler.
     */
    public static ConsumerFavouritesRepository newInstance(FavouritesDao favouritesDao, NetworkUtils networkUtils, StratService stratService, PreferenceHandler preferenceHandler) {
        return new ConsumerFavouritesRepository(favouritesDao, networkUtils, stratService, preferenceHandler);
    }

    @Override
    public ConsumerFavouritesRepository get() {
        // Java evaluates the arguments left to right, so the providers are read in declaration
        // order; if one throws, no repository is built.
        return newInstance((FavouritesDao) favouritesDaoProvider.get(), (NetworkUtils) networkUtilsProvider.get(), (StratService) stratServiceProvider.get(), (PreferenceHandler) preferenceHandlerProvider.get());
    }
}
