/*
 * Builds AgencyRepository objects for Dagger: the factory stores five providers, and each get()
 * pulls one value from every provider and passes them to the static newInstance, which calls the
 * AgencyRepository constructor. create is a static way to wrap the providers. newInstance can also
 * be called directly with ready-made dependencies, which skips the providers. The providers are
 * raw types, so each value is cast to its parameter type when it is fetched.
 */
package com.talrinia.browselisting.repository;

import com.talrinia.browselisting.dao.RecentAgenciesDao;
import com.talrinia.browselisting.network.StratService;
import com.talrinia.common.manager.AlgoliaManagerBase;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.util.NetworkUtils;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AgencyRepository_Factory implements Factory {
    /**
     * Supplies the StratService and, like the other four providers, is queried once per get()
     * call.
     */
    private final Provider stratServiceProvider;

    private final Provider networkUtilsProvider;

    private final Provider preferenceHandlerProvider;

    private final Provider algoliaManagerProvider;

    private final Provider recentAgenciesDaoProvider;

    /**
     * Only stores the providers. Nothing is fetched until get() runs, so building the factory
     * resolves no dependency.
     */
    public AgencyRepository_Factory(Provider stratServiceProvider, Provider networkUtilsProvider, Provider preferenceHandlerProvider, Provider algoliaManagerProvider, Provider recentAgenciesDaoProvider) {
        this.stratServiceProvider = stratServiceProvider;
        this.networkUtilsProvider = networkUtilsProvider;
        this.preferenceHandlerProvider = preferenceHandlerProvider;
        this.algoliaManagerProvider = algoliaManagerProvider;
        this.recentAgenciesDaoProvider = recentAgenciesDaoProvider;
    }

    public static AgencyRepository_Factory create(Provider stratServiceProvider, Provider networkUtilsProvider, Provider preferenceHandlerProvider, Provider algoliaManagerProvider, Provider recentAgenciesDaoProvider) {
        return new AgencyRepository_Factory(stratServiceProvider, networkUtilsProvider, preferenceHandlerProvider, algoliaManagerProvider, recentAgenciesDaoProvider);
    }

    /**
     * Arguments must stay in this order (service, network utils, preferences, Algolia manager,
     * recent-agencies DAO) to match the AgencyRepository constructor.
     */
    public static AgencyRepository newInstance(StratService stratService, NetworkUtils networkUtils, PreferenceHandler preferenceHandler, AlgoliaManagerBase algoliaManagerBase, RecentAgenciesDao recentAgenciesDao) {
        return new AgencyRepository(stratService, networkUtils, preferenceHandler, algoliaManagerBase, recentAgenciesDao);
    }

    /**
     * Each call builds a new AgencyRepository. Arguments are evaluated left to right, so the
     * StratService provider is asked first and the DAO provider last. A provider value of the
     * wrong type fails at its cast with a ClassCastException, before the constructor runs.
     */
    @Override
    public AgencyRepository get() {
        return newInstance((StratService) this.stratServiceProvider.get(), (NetworkUtils) this.networkUtilsProvider.get(), (PreferenceHandler) this.preferenceHandlerProvider.get(), (AlgoliaManagerBase) this.algoliaManagerProvider.get(), (RecentAgenciesDao) this.recentAgenciesDaoProvider.get());
    }
}
