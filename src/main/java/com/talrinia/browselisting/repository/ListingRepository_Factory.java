/*
 * Builds ListingRepository objects in two stages. First, eighteen dependencies go through
 * newInstance into the constructor; then a ProjectParser is set on the built object through
 * ListingRepository_MembersInjector. The factory holds nineteen providers, one per dependency, and
 * get() reads each of them once per call and casts the raw values to their types. create wraps all
 * the providers. newInstance on its own returns a repository without the parser, so any caller
 * that skips get() must set that field itself.
 */
package com.talrinia.browselisting.repository;

import com.talrinia.browselisting.dao.ActivityLogDao;
import com.talrinia.browselisting.dao.ActivityLogSearchQueryDao;
import com.talrinia.browselisting.dao.PropertySearchQueryDao;
import com.talrinia.browselisting.dao.RecentlyViewedPropertiesDao;
import com.talrinia.browselisting.dao.UniqueLeadsEventsDao;
import com.talrinia.browselisting.network.StratService;
import com.talrinia.browselisting.parser.ProjectParser;
import com.talrinia.common.UserManager;
import com.talrinia.common.dao.PropertyTypesDao;
import com.talrinia.common.manager.AlgoliaManagerBase;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.repositories.CurrencyRepository;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.common.util.PropertyTypeUtils;
import com.talrinia.locations.LocationsRepository;
import com.talrinia.networking.api7.Api7Service;
import com.talrinia.networking.legion.LegionApiService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ListingRepository_Factory implements Factory {
    private final Provider propertyTypesDaoProvider;

    private final Provider algoliaManagerProvider;

    private final Provider networkUtilsProvider;

    /**
     * Supplies the LegionApiService, which is passed as the fourth constructor argument.
     */
    private final Provider legionServiceProvider;

    private final Provider api7ServiceProvider;

    private final Provider stratServiceProvider;

    private final Provider preferenceHandlerProvider;

    /**
     * Supplies a FavouritesRepository, so building a ListingRepository also obtains another
     * repository through this provider.
     */
    private final Provider favouritesRepositoryProvider;

    private final Provider userManagerProvider;

    /**
     * Its value is cast to CurrencyRepository in get(), so the binding behind it must yield a
     * CurrencyRepository.
     */
    private final Provider currencyUtilsProvider;

    /**
     * Its value is cast to AreaRepository in get(), so the binding behind it must yield an
     * AreaRepository.
     */
    private final Provider areaUtilsProvider;

    private final Provider locationsRepositoryProvider;

    private final Provider recentlyViewedPropertiesDaoProvider;

    private final Provider propertyTypeUtilsProvider;

    private final Provider uniqueLeadsEventsDaoProvider;

    private final Provider activityLogDaoProvider;

    private final Provider activityLogSearchQueryDaoProvider;

    private final Provider propertySearchQueryDaoProvider;

    /**
     * The only provider that is not passed to the constructor; its ProjectParser is assigned to
     * the repository after construction.
     */
    private final Provider projectParserProvider;

    /**
     * Takes the providers in the order that newInstance and the field injection use them, with the
     * project parser last. It only stores them and resolves nothing.
     */
    public ListingRepository_Factory(Provider propertyTypesDaoProvider, Provider algoliaManagerProvider, Provider networkUtilsProvider, Provider legionServiceProvider, Provider api7ServiceProvider, Provider stratServiceProvider, Provider preferenceHandlerProvider, Provider favouritesRepositoryProvider, Provider userManagerProvider, Provider currencyUtilsProvider, Provider areaUtilsProvider, Provider locationsRepositoryProvider, Provider recentlyViewedPropertiesDaoProvider, Provider propertyTypeUtilsProvider, Provider uniqueLeadsEventsDaoProvider, Provider activityLogDaoProvider, Provider activityLogSearchQueryDaoProvider, Provider propertySearchQueryDaoProvider, Provider projectParserProvider) {
        this.propertyTypesDaoProvider = propertyTypesDaoProvider;
        this.algoliaManagerProvider = algoliaManagerProvider;
        this.networkUtilsProvider = networkUtilsProvider;
        this.legionServiceProvider = legionServiceProvider;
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

    public static ListingRepository_Factory create(Provider propertyTypesDaoProvider, Provider algoliaManagerProvider, Provider networkUtilsProvider, Provider legionServiceProvider, Provider api7ServiceProvider, Provider stratServiceProvider, Provider preferenceHandlerProvider, Provider favouritesRepositoryProvider, Provider userManagerProvider, Provider currencyUtilsProvider, Provider areaUtilsProvider, Provider locationsRepositoryProvider, Provider recentlyViewedPropertiesDaoProvider, Provider propertyTypeUtilsProvider, Provider uniqueLeadsEventsDaoProvider, Provider activityLogDaoProvider, Provider activityLogSearchQueryDaoProvider, Provider propertySearchQueryDaoProvider, Provider projectParserProvider) {
        return new ListingRepository_Factory(propertyTypesDaoProvider, algoliaManagerProvider, networkUtilsProvider, legionServiceProvider, api7ServiceProvider, stratServiceProvider, preferenceHandlerProvider, favouritesRepositoryProvider, userManagerProvider, currencyUtilsProvider, areaUtilsProvider, locationsRepositoryProvider, recentlyViewedPropertiesDaoProvider, propertyTypeUtilsProvider, uniqueLeadsEventsDaoProvider, activityLogDaoProvider, activityLogSearchQueryDaoProvider, propertySearchQueryDaoProvider, projectParserProvider);
    }

    /**
     * Builds the repository from eighteen resolved values. This path supplies no ProjectParser;
     * get() sets it separately afterwards through the members injector.
     */
    public static ListingRepository newInstance(PropertyTypesDao propertyTypesDao, AlgoliaManagerBase algoliaManagerBase, NetworkUtils networkUtils, LegionApiService legionApiService, Api7Service api7Service, StratService stratService, PreferenceHandler preferenceHandler, FavouritesRepository favouritesRepository, UserManager userManager, CurrencyRepository currencyRepository, AreaRepository areaRepository, LocationsRepository locationsRepository, RecentlyViewedPropertiesDao recentlyViewedPropertiesDao, PropertyTypeUtils propertyTypeUtils, UniqueLeadsEventsDao uniqueLeadsEventsDao, ActivityLogDao activityLogDao, ActivityLogSearchQueryDao activityLogSearchQueryDao, PropertySearchQueryDao propertySearchQueryDao) {
        return new ListingRepository(propertyTypesDao, algoliaManagerBase, networkUtils, legionApiService, api7Service, stratService, preferenceHandler, favouritesRepository, userManager, currencyRepository, areaRepository, locationsRepository, recentlyViewedPropertiesDao, propertyTypeUtils, uniqueLeadsEventsDao, activityLogDao, activityLogSearchQueryDao, propertySearchQueryDao);
    }

    /**
     * Construction has to come before injection, because the parser is assigned to the object that
     * was just built. As a result, code in the ListingRepository constructor cannot use the parser
     * from this factory. The eighteen constructor providers are read left to right, and the parser
     * provider is read last.
     */
    @Override
    public ListingRepository get() {
        ListingRepository listingRepository = newInstance((PropertyTypesDao) this.propertyTypesDaoProvider.get(), (AlgoliaManagerBase) this.algoliaManagerProvider.get(), (NetworkUtils) this.networkUtilsProvider.get(), (LegionApiService) this.legionServiceProvider.get(), (Api7Service) this.api7ServiceProvider.get(), (StratService) this.stratServiceProvider.get(), (PreferenceHandler) this.preferenceHandlerProvider.get(), (FavouritesRepository) this.favouritesRepositoryProvider.get(), (UserManager) this.userManagerProvider.get(), (CurrencyRepository) this.currencyUtilsProvider.get(), (AreaRepository) this.areaUtilsProvider.get(), (LocationsRepository) this.locationsRepositoryProvider.get(), (RecentlyViewedPropertiesDao) this.recentlyViewedPropertiesDaoProvider.get(), (PropertyTypeUtils) this.propertyTypeUtilsProvider.get(), (UniqueLeadsEventsDao) this.uniqueLeadsEventsDaoProvider.get(), (ActivityLogDao) this.activityLogDaoProvider.get(), (ActivityLogSearchQueryDao) this.activityLogSearchQueryDaoProvider.get(), (PropertySearchQueryDao) this.propertySearchQueryDaoProvider.get());
        // Assigns projectParser directly on the new instance. Without this step the field would
        // keep whatever value the constructor left in it.
        ListingRepository_MembersInjector.injectProjectParser(listingRepository, (ProjectParser) this.projectParserProvider.get());
        return listingRepository;
    }
}
