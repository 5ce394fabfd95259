/*
 * Creates LocationsRepository instances for Dagger. The constructor receives a RecentLocationsDao,
 * and three more fields are then set through the static methods of
 * LocationsRepository_MembersInjector. The providers are kept and queried inside get, so each get
 * call builds a new repository and asks every provider again.
 */
package com.talrinia.locations;

import com.talrinia.common.manager.AlgoliaManagerBase;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.locations.dao.RecentCitiesDao;
import com.talrinia.locations.dao.RecentLocationsDao;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LocationsRepository_Factory implements Factory {
    /**
     * Providers are stored without being resolved; each one is asked for its value only inside
     * get.
     */
    private final Provider<RecentLocationsDao> recentLocationsDaoProvider;

    private final Provider<RecentCitiesDao> recentCitiesDaoProvider;

    private final Provider<AlgoliaManagerBase> algoliaManagerProvider;

    private final Provider<NetworkUtils> networkUtilsProvider;

    public LocationsRepository_Factory(Provider<RecentLocationsDao> recentLocationsDaoProvider,
                                       Provider<RecentCitiesDao> recentCitiesDaoProvider,
                                       Provider<AlgoliaManagerBase> algoliaManagerProvider,
                                       Provider<NetworkUtils> networkUtilsProvider) {
        this.recentLocationsDaoProvider = recentLocationsDaoProvider;
        this.recentCitiesDaoProvider = recentCitiesDaoProvider;
        this.algoliaManagerProvider = algoliaManagerProvider;
        this.networkUtilsProvider = networkUtilsProvider;
    }

    @Override
    public LocationsRepository get() {
        // The repository is constructed first and the fields are set afterwards, because field
        // injection needs an existing instance. Until those three calls finish, the three fields
        // are unset.
        LocationsRepository instance = newInstance(recentLocationsDaoProvider.get());
        LocationsRepository_MembersInjector.injectRecentCitiesDao(instance, recentCitiesDaoProvider.get());
        LocationsRepository_MembersInjector.injectAlgoliaManager(instance, algoliaManagerProvider.get());
        LocationsRepository_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
        return instance;
    }

    /**
     * Gives the same result as calling the constructor with these four providers.
     */
    public static LocationsRepository_Factory create(
            Provider<RecentLocationsDao> recentLocationsDaoProvider,
            Provider<RecentCitiesDao> recentCitiesDaoProvider,
            Provider<AlgoliaManagerBase> algoliaManagerProvider,
            Provider<NetworkUtils> networkUtilsProvider) {
        return new LocationsRepository_Factory(recentLocationsDaoProvider, recentCitiesDaoProvider, algoliaManagerProvider, networkUtilsProvider);
    }

    /**
     * Supplies only the constructor argument. The caller must still inject the three fields, as
     * get does.
     */
    public static LocationsRepository newInstance(RecentLocationsDao recentLocationsDao) {
        return new LocationsRepository(recentLocationsDao);
    }
}
