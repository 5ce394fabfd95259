/*
 * Wires an AlgoliaListingRepository for Dagger from nineteen providers. create and the constructor
 * only store them. Each get call reads eighteen providers in declaration order and passes the
 * results to newInstance, which calls the repository constructor. It then reads the nineteenth,
 * the project parser, and sets it on the built object through ListingRepository_MembersInjector.
 * The parser thus reaches the repository as a member after construction, not as a constructor
 * argument.
 */
package com.ixrotor.main.browselisting.repository;

import com.ixrotor.main.managers.AlgoliaSearchManager;
import com.talrinia.browselisting.dao.ActivityLogDao;
import com.talrinia.browselisting.dao.ActivityLogSearchQueryDao;
import com.talrinia.browselisting.dao.PropertySearchQueryDao;
import com.talrinia.browselisting.dao.RecentlyViewedPropertiesDao;
import com.talrinia.browselisting.dao.UniqueLeadsEventsDao;
import com.talrinia.browselisting.network.StratService;
import com.talrinia.browselisting.parser.ProjectParser;
import com.talrinia.browselisting.repository.FavouritesRepository;
import com.talrinia.browselisting.repository.ListingRepository_MembersInjector;
import com.talrinia.common.UserManager;
import com.talrinia.common.dao.PropertyTypesDao;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.repositories.CurrencyRepository;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.common.util.PropertyTypeUtils;
import com.talrinia.locations.LocationsRepository;
import com.talrinia.networking.api7.Api7Service;
import com.talrinia.networking.legion.LegionApiService;

public final class ListingRepositoryFactory implements dagger.internal.Factory {
    private final javax.inject.Provider propertyTypesDaoProvider;

    /**
     * Its value is cast to AlgoliaSearchManager and passed as the second constructor argument.
     */
    private final javax.inject.Provider algoliaManagerProvider;

    private final javax.inject.Provider networkUtilsProvider;

    private final javax.inject.Provider legionApiServiceProvider;

    private final javax.inject.Provider api7ServiceProvider;

    private final javax.inject.Provider stratServiceProvider;

    private final javax.inject.Provider preferenceHandlerProvider;

    /**
     * get casts this value to the FavouritesRepository type, not to a concrete class.
     */
    private final javax.inject.Provider favouritesRepositoryProvider;

    private final javax.inject.Provider userManagerProvider;

    /**
     * get casts this provider's value to CurrencyRepository and passes it as the currency
     * repository argument; a binding of another type fails with a ClassCastException there.
     */
    private final javax.inject.Provider currencyUtilsProvider;

    /**
     * Likewise cast to AreaRepository and passed as the area repository argument, right after the
     * currency one.
     */
    private final javax.inject.Provider areaUtilsProvider;

    private final javax.inject.Provider locationsRepositoryProvider;

    private final javax.inject.Provider recentlyViewedPropertiesDaoProvider;

    private final javax.inject.Provider propertyTypeUtilsProvider;

    private final javax.inject.Provider uniqueLeadsEventsDaoProvider;

    private final javax.inject.Provider activityLogDaoProvider;

    private final javax.inject.Provider activityLogSearchQueryDaoProvider;

    private final javax.inject.Provider propertySearchQueryDaoProvider;

    /**
     * The only provider not handed to the constructor; get reads it last and injects its value as
     * a member.
     */
    private final javax.inject.Provider projectParserProvider;

    /**
     * The argument order must match the field list. Every parameter is a raw Provider, so the
     * compiler cannot catch two swapped providers; the mistake shows up only as a
     * ClassCastException in get.
     */
    public ListingRepositoryFactory(javax.inject.Provider propertyTypesDaoProvider, javax.inject.Provider algoliaManagerProvider, javax.inject.Provider networkUtilsProvider, javax.inject.Provider legionApiServiceProvider, javax.inject.Provider api7ServiceProvider, javax.inject.Provider stratServiceProvider, javax.inject.Provider preferenceHandlerProvider, javax.inject.Provider favouritesRepositoryProvider, javax.inject.Provider userManagerProvider, javax.inject.Provider currencyUtilsProvider, javax.inject.Provider areaUtilsProvider, javax.inject.Provider locationsRepositoryProvider, javax.inject.Provider recentlyViewedPropertiesDaoProvider, javax.inject.Provider propertyTypeUtilsProvider, javax.inject.Provider uniqueLeadsEventsDaoProvider, javax.inject.Provider activityLogDaoProvider, javax.inject.Provider activityLogSearchQueryDaoProvider, javax.inject.Provider propertySearchQueryDaoProvider, javax.inject.Provider projectParserProvider) {
        this.propertyTypesDaoProvider = propertyTypesDaoProvider;
        this.algoliaManagerProvider = algoliaManagerProvider;
        this.networkUtilsProvider = networkUtilsProvider;
        this.legionApiServiceProvider = legionApiServiceProvider;
        this.api7ServiceProvider = api7ServiceProvider;
        this.stratServiceProvider = stratServiceProvider;
        this.preferenceHandlerProvider = preferenceHandlerProvider;
        this.favouritesRepositoryProvider = favouritesRepositoryProvider;
        this.userManagerProvider = userManagerProvider;
        this.currencyUtilsProvider = currencyUtilsProvider;
        this.areaUtilsProvider = areaUtilsProvider;
        this.locationsRepositoryProvider = locationsRepositoryProvider;
        this.recentlyViewedPropertiesDaoProvider = recentlyViewedPropertiesDaoProvider;
        this.propertyTypeUtilsProvider = propertyTypeUtilsProvider;
        this.uniqueLeadsEventsDaoProvider = uniqueLeadsEventsDaoProvider;
        this.activityLogDaoProvider = activityLogDaoProvider;
        this.activityLogSearchQueryDaoProvider = activityLogSearchQueryDaoProvider;
        this.propertySearchQueryDaoProvider = propertySearchQueryDaoProvider;
        this.projectParserProvider = projectParserProvider;
    }

    /**
     * A plain static wrapper over the constructor, taking the same nineteen providers in the same
     * order.
     */
    public static ListingRepositoryFactory create(javax.inject.Provider propertyTypesDaoProvider, javax.inject.Provider algoliaManagerProvider, javax.inject.Provider networkUtilsProvider, javax.inject.Provider legionApiServiceProvider, javax.inject.Provider api7ServiceProvider, javax.inject.Provider stratServiceProvider, javax.inject.Provider preferenceHandlerProvider, javax.inject.Provider favouritesRepositoryProvider, javax.inject.Provider userManagerProvider, javax.inject.Provider currencyUtilsProvider, javax.inject.Provider areaUtilsProvider, javax.inject.Provider locationsRepositoryProvider, javax.inject.Provider recentlyViewedPropertiesDaoProvider, javax.inject.Provider propertyTypeUtilsProvider, javax.inject.Provider uniqueLeadsEventsDaoProvider, javax.inject.Provider activityLogDaoProvider, javax.inject.Provider activityLogSearchQueryDaoProvider, javax.inject.Provider propertySearchQueryDaoProvider, javax.inject.Provider projectParserProvider) {
        return new ListingRepositoryFactory(propertyTypesDaoProvider, algoliaManagerProvider, networkUtilsProvider, legionApiServiceProvider, api7ServiceProvider, stratServiceProvider, preferenceHandlerProvider, favouritesRepositoryProvider, userManagerProvider, currencyUtilsProvider, areaUtilsProvider, locationsRepositoryProvider, recentlyViewedPropertiesDaoProvider, propertyTypeUtilsProvider, uniqueLeadsEventsDaoProvider, activityLogDaoProvider, activityLogSearchQueryDaoProvider, propertySearchQueryDaoProvider, projectParserProvider);
    }

    /**
     * Takes the eighteen constructor dependencies but no ProjectParser. A caller using it directly
     * must inject the parser itself, as get does, or the repository is left without the parser
     * value from this factory.
     */
    public static AlgoliaListingRepository newInstance(PropertyTypesDao propertyTypesDao, AlgoliaSearchManager algoliaSearchManager, NetworkUtils networkUtils, LegionApiService legionApiService, Api7Service api7Service, StratService stratService, PreferenceHandler preferenceHandler, FavouritesRepository favouritesRepository, UserManager userManager, CurrencyRepository currencyRepository,AreaRepository areaRepository, LocationsRepository locationsRepository, RecentlyViewedPropertiesDao recentlyViewedPropertiesDao, PropertyTypeUtils propertyTypeUtils, UniqueLeadsEventsDao uniqueLeadsEventsDao, ActivityLogDao activityLogDao, ActivityLogSearchQueryDao activityLogSearchQueryDao, PropertySearchQueryDao propertySearchQueryDao) {
        return new AlgoliaListingRepository(propertyTypesDao, algoliaSearchManager, networkUtils, legionApiService, api7Service, stratService, preferenceHandler, favouritesRepository, userManager, currencyRepository, areaRepository, locationsRepository, recentlyViewedPropertiesDao, propertyTypeUtils, uniqueLeadsEventsDao, activityLogDao, activityLogSearchQueryDao, propertySearchQueryDao);
    }

    @Override
    public AlgoliaListingRepository get() {
        // Arguments are evaluated left to right, so every provider except the parser is read
        // before the constructor runs; an exception from any of them stops the build before a
        // repository exists.
        AlgoliaListingRepository instance = newInstance((PropertyTypesDao) propertyTypesDaoProvider.get(), (AlgoliaSearchManager) algoliaManagerProvider.get(), (NetworkUtils) networkUtilsProvider.get(), (LegionApiService) legionApiServiceProvider.get(), (Api7Service) api7ServiceProvider.get(), (StratService) stratServiceProvider.get(), (PreferenceHandler) preferenceHandlerProvider.get(), (FavouritesRepository) favouritesRepositoryProvider.get(), (UserManager) userManagerProvider.get(), (CurrencyRepository) currencyUtilsProvider.get(), (AreaRepository) areaUtilsProvider.get(), (LocationsRepository) locationsRepositoryProvider.get(), (RecentlyViewedPropertiesDao) recentlyViewedPropertiesDaoProvider.get(), (PropertyTypeUtils) propertyTypeUtilsProvider.get(), (UniqueLeadsEventsDao) uniqueLeadsEventsDaoProvider.get(), (ActivityLogDao) activityLogDaoProvider.get(), (ActivityLogSearchQueryDao) activityLogSearchQueryDaoProvider.get(), (PropertySearchQueryDao) propertySearchQueryDaoProvider.get());
        // The constructor has already run by this point, so it cannot use the parser supplied
        // here. The injector accepts the AlgoliaListingRepository instance as its target.
        ListingRepository_MembersInjector.injectProjectParser(instance, (ProjectParser) projectParserProvider.get());
        // The parser has been set by now, so callers of get always receive a repository with its
        // member already injected.
        return instance;
    }
}
