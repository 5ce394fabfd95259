/*
 * Supplies AlgoliaLocationsRepository instances to Dagger. The constructor receives a
 * RecentLocationsDao and an AlgoliaSearchManager. Three further values, a RecentCitiesDao, an
 * AlgoliaManagerBase and a NetworkUtils, are then passed to the static methods of
 * LocationsRepository_MembersInjector from the locations module. Five providers are stored, and
 * all are resolved only when get() runs.
 */
package com.ixrotor.main.repositries;

import com.ixrotor.main.managers.AlgoliaSearchManager;
import com.talrinia.common.manager.AlgoliaManagerBase;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.locations.LocationsRepository_MembersInjector;
import com.talrinia.locations.dao.RecentCitiesDao;
import com.talrinia.locations.dao.RecentLocationsDao;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LocationsRepositoryFactory implements Factory<AlgoliaLocationsRepository> {
    private final Provider<RecentLocationsDao> recentLocationsDaoProvider;
    /**
     * Feeds the constructor; it is a separate binding from algoliaManagerProvider below, which
     * supplies an AlgoliaManagerBase to the post-construction step.
     */
    private final Provider<AlgoliaSearchManager> algoliaSearchManagerProvider;
    private final Provider<RecentCitiesDao> recentCitiesDaoProvider;
    private final Provider<AlgoliaManagerBase> algoliaManagerProvider;

    private final Provider<NetworkUtils> networkUtilsProvider;

    public LocationsRepositoryFactory(Provider<RecentLocationsDao> recentLocationsDaoProvider,
                                      Provider<AlgoliaSearchManager> algoliaSearchManagerProvider,
                                      Provider<RecentCitiesDao> recentCitiesDaoProvider,
                                      Provider<AlgoliaManagerBase> algoliaManagerProvider,
                                      Provider<NetworkUtils> networkUtilsProvider) {
        this.recentLocationsDaoProvider = recentLocationsDaoProvider;
        this.algoliaSearchManagerProvider = algoliaSearchManagerProvider;
        this.recentCitiesDaoProvider = recentCitiesDaoProvider;
        this.algoliaManagerProvider = algoliaManagerProvider;
        this.networkUtilsProvider = networkUtilsProvider;
    }

    public static LocationsRepositoryFactory create(
            Provider<RecentLocationsDao> recentLocationsDaoProvider,
            Provider<AlgoliaSearchManager> algoliaSearchManagerProvider,
            Provider<RecentCitiesDao> recentCitiesDaoProvider,
            Provider<AlgoliaManagerBase> algoliaManagerProvider,
            Provider<NetworkUtils> networkUtilsProvider) {
        return new LocationsRepositoryFactory(recentLocationsDaoProvider, algoliaSearchManagerProvider, recentCitiesDaoProvider, algoliaManagerProvider, networkUtilsProvider);
    }

    /**
     * Builds with the two constructor dependencies only; the three later values are not applied on
     * this path.
     */
    public static AlgoliaLocationsRepository newInstance(RecentLocationsDao recentLocationsDao,
                                                         AlgoliaSearchManager algoliaManager) {
        return new AlgoliaLocationsRepository(recentLocationsDao, algoliaManager);
    }

    @Override
    public AlgoliaLocationsRepository get() {
        // Constructs first because the later static calls operate on the created repository. The
        // order of the three calls after it is the order in which their providers are resolved. A
        // new repository is returned on each get() call.
        AlgoliaLocationsRepository algoliaLocationsRepository = newInstance(recentLocationsDaoProvider.get(), algoliaSearchManagerProvider.get());
        LocationsRepository_MembersInjector.injectRecentCitiesDao(algoliaLocationsRepository, recentCitiesDaoProvider.get());
        LocationsRepository_MembersInjector.injectAlgoliaManager(algoliaLocationsRepository, algoliaManagerProvider.get());
        LocationsRepository_MembersInjector.injectNetworkUtils(algoliaLocationsRepository, networkUtilsProvider.get());
        return algoliaLocationsRepository;
    }
}
