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

/**
 * Factory for AlgoliaListingRepository that holds nineteen providers: eighteen feed the
 * constructor and one feeds member injection.
 */
public final class ListingRepositoryFactory implements lw.d_2 {
    private final gy.a_2 propertyTypesDaoProvider;

    private final gy.a_2 algoliaManagerProvider;

    private final gy.a_2 networkUtilsProvider;

    private final gy.a_2 legionApiServiceProvider;

    private final gy.a_2 api7ServiceProvider;

    private final gy.a_2 stratServiceProvider;

    private final gy.a_2 preferenceHandlerProvider;

    private final gy.a_2 favouritesRepositoryProvider;

    private final gy.a_2 userManagerProvider;

    /**
     * Despite the name, this provider must yield a CurrencyRepository; get() casts it to that
     * type.
     */
    private final gy.a_2 currencyUtilsProvider;

    /**
     * Despite the name, this provider must yield an AreaRepository; get() casts it to that type.
     */
    private final gy.a_2 areaUtilsProvider;

    private final gy.a_2 locationsRepositoryProvider;

    private final gy.a_2 recentlyViewedPropertiesDaoProvider;

    private final gy.a_2 propertyTypeUtilsProvider;

    private final gy.a_2 uniqueLeadsEventsDaoProvider;

    private final gy.a_2 activityLogDaoProvider;

    private final gy.a_2 activityLogSearchQueryDaoProvider;

    private final gy.a_2 propertySearchQueryDaoProvider;

    private final gy.a_2 projectParserProvider;

    /**
     * The parameter order must match the fields and create(); two providers swapped here would
     * fail only at the cast in get().
     */
    public ListingRepositoryFactory(gy.a_2 propertyTypesDaoProvider, gy.a_2 algoliaManagerProvider, gy.a_2 networkUtilsProvider, gy.a_2 legionApiServiceProvider, gy.a_2 api7ServiceProvider, gy.a_2 stratServiceProvider, gy.a_2 preferenceHandlerProvider, gy.a_2 favouritesRepositoryProvider, gy.a_2 userManagerProvider, gy.a_2 currencyUtilsProvider, gy.a_2 areaUtilsProvider, gy.a_2 locationsRepositoryProvider, gy.a_2 recentlyViewedPropertiesDaoProvider, gy.a_2 propertyTypeUtilsProvider, gy.a_2 uniqueLeadsEventsDaoProvider, gy.a_2 activityLogDaoProvider, gy.a_2 activityLogSearchQueryDaoProvider, gy.a_2 propertySearchQueryDaoProvider, gy.a_2 projectParserProvider) {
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

    public static ListingRepositoryFactory create(gy.a_2 propertyTypesDaoProvider, gy.a_2 algoliaManagerProvider, gy.a_2 networkUtilsProvider, gy.a_2 legionApiServiceProvider, gy.a_2 api7ServiceProvider, gy.a_2 stratServiceProvider, gy.a_2 preferenceHandlerProvider, gy.a_2 favouritesRepositoryProvider, gy.a_2 userManagerProvider, gy.a_2 currencyUtilsProvider, gy.a_2 areaUtilsProvider, gy.a_2 locationsRepositoryProvider, gy.a_2 recentlyViewedPropertiesDaoProvider, gy.a_2 propertyTypeUtilsProvider, gy.a_2 uniqueLeadsEventsDaoProvider, gy.a_2 activityLogDaoProvider, gy.a_2 activityLogSearchQueryDaoProvider, gy.a_2 propertySearchQueryDaoProvider, gy.a_2 projectParserProvider) {
        return new ListingRepositoryFactory(propertyTypesDaoProvider, algoliaManagerProvider, networkUtilsProvider, legionApiServiceProvider, api7ServiceProvider, stratServiceProvider, preferenceHandlerProvider, favouritesRepositoryProvider, userManagerProvider, currencyUtilsProvider, areaUtilsProvider, locationsRepositoryProvider, recentlyViewedPropertiesDaoProvider, propertyTypeUtilsProvider, uniqueLeadsEventsDaoProvider, activityLogDaoProvider, activityLogSearchQueryDaoProvider, propertySearchQueryDaoProvider, projectParserProvider);
    }

    /**
     * Takes only constructor dependencies; the project parser is not among them, so an instance
     * built here alone has no parser until one is injected.
     */
    public static AlgoliaListingRepository newInstance(PropertyTypesDao propertyTypesDao, AlgoliaSearchManager algoliaSearchManager, NetworkUtils networkUtils, LegionApiService legionApiService, Api7Service api7Service, StratService stratService, PreferenceHandler preferenceHandler, FavouritesRepository favouritesRepository, UserManager userManager, CurrencyRepository currencyRepository,AreaRepository areaRepository, LocationsRepository locationsRepository, RecentlyViewedPropertiesDao recentlyViewedPropertiesDao, PropertyTypeUtils propertyTypeUtils, UniqueLeadsEventsDao uniqueLeadsEventsDao, ActivityLogDao activityLogDao, ActivityLogSearchQueryDao activityLogSearchQueryDao, PropertySearchQueryDao propertySearchQueryDao) {
        return new AlgoliaListingRepository(propertyTypesDao, algoliaSearchManager, networkUtils, legionApiService, api7Service, stratService, preferenceHandler, favouritesRepository, userManager, currencyRepository, areaRepository, locationsRepository, recentlyViewedPropertiesDao, propertyTypeUtils, uniqueLeadsEventsDao, activityLogDao, activityLogSearchQueryDao, propertySearchQueryDao);
    }

    @Override
    public AlgoliaListingRepository get() {
        // The project parser provider is left out here on purpose: the constructor takes eighteen
        // values, and the parser is set through member injection below.
        AlgoliaListingRepository instance = newInstance((PropertyTypesDao) propertyTypesDaoProvider.get(), (AlgoliaSearchManager) algoliaManagerProvider.get(), (NetworkUtils) networkUtilsProvider.get(), (LegionApiService) legionApiServiceProvider.get(), (Api7Service) api7ServiceProvider.get(), (StratService) stratServiceProvider.get(), (PreferenceHandler) preferenceHandlerProvider.get(), (FavouritesRepository) favouritesRepositoryProvider.get(), (UserManager) userManagerProvider.get(), (CurrencyRepository) currencyUtilsProvider.get(), (AreaRepository) areaUtilsProvider.get(), (LocationsRepository) locationsRepositoryProvider.get(), (RecentlyViewedPropertiesDao) recentlyViewedPropertiesDaoProvider.get(), (PropertyTypeUtils) propertyTypeUtilsProvider.get(), (UniqueLeadsEventsDao) uniqueLeadsEventsDaoProvider.get(), (ActivityLogDao) activityLogDaoProvider.get(), (ActivityLogSearchQueryDao) activityLogSearchQueryDaoProvider.get(), (PropertySearchQueryDao) propertySearchQueryDaoProvider.get());
        // Member injection must run after construction and before the instance is returned, or
        // callers get a repository with no project parser.
        ListingRepository_MembersInjector.injectProjectParser(instance, (ProjectParser) projectParserProvider.get());
        return instance;
    }
}
