/*
 * Fills three fields of an existing LocationsRepository from providers. injectMembers asks each
 * provider once per call and writes the fields in a fixed order. The static inject methods are
 * also called by LocationsRepository_Factory after construction, so both paths set the fields in
 * the same way.
 */
package com.talrinia.locations;

import com.talrinia.common.manager.AlgoliaManagerBase;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.locations.dao.RecentCitiesDao;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class LocationsRepository_MembersInjector implements MembersInjector<LocationsRepository> {
    /**
     * RecentLocationsDao has no provider here, because the repository receives it through its
     * constructor.
     */
    private final Provider<RecentCitiesDao> recentCitiesDaoProvider;

    private final Provider<AlgoliaManagerBase> algoliaManagerProvider;

    private final Provider<NetworkUtils> networkUtilsProvider;

    public LocationsRepository_MembersInjector(Provider<RecentCitiesDao> recentCitiesDaoProvider,
                                               Provider<AlgoliaManagerBase> algoliaManagerProvider,
                                               Provider<NetworkUtils> networkUtilsProvider) {
        this.recentCitiesDaoProvider = recentCitiesDaoProvider;
        this.algoliaManagerProvider = algoliaManagerProvider;
        this.networkUtilsProvider = networkUtilsProvider;
    }

    @Override
    public void injectMembers(LocationsRepository instance) {
        // Overwrites whatever the fields already hold, so calling this again replaces all three
        // values with fresh provider results.
        injectRecentCitiesDao(instance, recentCitiesDaoProvider.get());
        injectAlgoliaManager(instance, algoliaManagerProvider.get());
        injectNetworkUtils(instance, networkUtilsProvider.get());
    }

    public static MembersInjector<LocationsRepository> create(
            Provider<RecentCitiesDao> recentCitiesDaoProvider,
            Provider<AlgoliaManagerBase> algoliaManagerProvider,
            Provider<NetworkUtils> networkUtilsProvider) {
        return new LocationsRepository_MembersInjector(recentCitiesDaoProvider, algoliaManagerProvider, networkUtilsProvider);
    }

    /**
     * Assigns the field directly, so the field must stay accessible from this package for this to
     * compile.
     */
    public static void injectRecentCitiesDao(LocationsRepository instance,
                                             RecentCitiesDao recentCitiesDao) {
        instance.recentCitiesDao = recentCitiesDao;
    }

    public static void injectAlgoliaManager(LocationsRepository instance,
                                            AlgoliaManagerBase algoliaManager) {
        instance.algoliaManager = algoliaManager;
    }

    public static void injectNetworkUtils(LocationsRepository instance, NetworkUtils networkUtils) {
        instance.networkUtils = networkUtils;
    }
}
