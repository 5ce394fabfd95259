/*
 * Builds a detail-screen view model for Dagger by combining constructor injection with base-class
 * member injection. Seventeen providers are captured once through create or the constructor. Each
 * call to get reads every provider, passes the first nine values to newInstance to run the view
 * model's constructor, and hands the other eight to BaseViewModel_MembersInjector to set the
 * inherited fields. Because member injection only happens after newInstance returns, the
 * constructor runs before any of those eight base-class dependencies are assigned. Providers are
 * raw, so each value is cast to its expected type only at the point of use.
 */
package com.talrinia.browselisting.detail.viewmodel;

import com.talrinia.browselisting.leadsButtonModule.GetLeadsUseCase;
import com.talrinia.browselisting.repository.AgencyRepository;
import com.talrinia.browselisting.repository.FavouritesRepository;
import com.talrinia.browselisting.repository.ListingRepository;
import com.talrinia.common.UserManager;
import com.talrinia.common.base.BaseViewModel_MembersInjector;
import com.talrinia.common.dao.UserDataInfoDao;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.repositories.CurrencyRepository;
import com.talrinia.common.repositories.PropertyTypesRepository;
import com.talrinia.common.util.LanguageConfigurationUtils;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.common.util.PropertyTypeUtils;
import com.talrinia.locations.LocationsRepository;
import com.talrinia.recommenderovation.ovations.repository.OvationRepository;
import com.talrinia.recommenderovation.recommender.repository.RecommenderRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Implements the raw Factory interface, so get narrows the return type to
 * DetailActivityViewModelBase only through this class's override; the casts inside get throw
 * ClassCastException if a provider yields the wrong type.
 */
public final class DetailActivityViewModelBase_Factory implements Factory {
    /**
     * Fields are declared in a different order from the constructor parameters; they are assigned
     * by name, so only the parameter order of the constructor and of create matters to callers.
     */
    private final Provider applicationProvider;
    private final Provider listingRepositoryProvider;

    private final Provider agencyRepositoryProvider;
    private final Provider locationsRepositoryProvider;
    private final Provider favouritesRepositoryProvider;
    private final Provider ovationRepositoryProvider;
    private final Provider recommenderRepositoryProvider;
    private final Provider propertyTypeUtilsProvider;
    private final Provider leadsUseCaseProvider;
    private final Provider currencyRepositoryProvider;
    private final Provider areaRepositoryProvider;
    private final Provider propertyTypesUtilsProvider;
    private final Provider networkUtilsProvider;
    private final Provider preferenceHandlerProvider;
    private final Provider languageConfigurationUtilsProvider;
    private final Provider userManagerProvider;
    private final Provider userDataInfoDaoProvider;

    /**
     * Parameters are positional: application, locations, favourites, agency, ovation, recommender,
     * property type utils, listing and leads, then the eight base-class dependencies. All are raw
     * Provider, so swapping two of them still compiles and fails only later, when get casts the
     * value.
     */
    public DetailActivityViewModelBase_Factory(Provider applicationProvider, Provider locationsRepositoryProvider, Provider favouritesRepositoryProvider, Provider agencyRepositoryProvider, Provider ovationRepositoryProvider, Provider recommenderRepositoryProvider, Provider propertyTypeUtilsProvider, Provider listingRepositoryProvider, Provider leadsUseCaseProvider, Provider currencyRepositoryProvider, Provider areaRepositoryProvider,
                                               Provider propertyTypesUtilsProvider,
                                               Provider networkUtilsProvider,
                                               Provider preferenceHandlerProvider,
                                               Provider languageConfigurationUtilsProvider,
                                               Provider userManagerProvider,
                                               Provider userDataInfoDaoProvider) {
        this.applicationProvider = applicationProvider;
        this.locationsRepositoryProvider = locationsRepositoryProvider;
        this.favouritesRepositoryProvider = favouritesRepositoryProvider;
        this.agencyRepositoryProvider = agencyRepositoryProvider;
        this.ovationRepositoryProvider = ovationRepositoryProvider;
        this.recommenderRepositoryProvider = recommenderRepositoryProvider;
        this.propertyTypeUtilsProvider = propertyTypeUtilsProvider;
        this.listingRepositoryProvider = listingRepositoryProvider;
        this.leadsUseCaseProvider = leadsUseCaseProvider;
        this.currencyRepositoryProvider = currencyRepositoryProvider;
        this.areaRepositoryProvider = areaRepositoryProvider;
        this.propertyTypesUtilsProvider = propertyTypesUtilsProvider;
        this.networkUtilsProvider = networkUtilsProvider;
        this.preferenceHandlerProvider = preferenceHandlerProvider;
        this.languageConfigurationUtilsProvider = languageConfigurationUtilsProvider;
        this.userManagerProvider = userManagerProvider;
        this.userDataInfoDaoProvider = userDataInfoDaoProvider;

    }

    /**
     * Static entry point that only forwards its arguments, in the same order, to the constructor;
     * no provider is read until get is called.
     */
    public static DetailActivityViewModelBase_Factory create(Provider applicationProvider, Provider locationsRepositoryProvider, Provider favouritesRepositoryProvider, Provider agencyRepositoryProvider, Provider ovationRepositoryProvider, Provider recommenderRepositoryProvider, Provider propertyTypeUtilsProvider, Provider listingRepositoryProvider, Provider leadsUseCaseProvider, Provider currencyRepositoryProvider, Provider areaRepositoryProvider,
                                                             Provider propertyTypesUtilsProvider,
                                                             Provider networkUtilsProvider,
                                                             Provider preferenceHandlerProvider,
                                                             Provider languageConfigurationUtilsProvider,
                                                             Provider userManagerProvider,
                                                             Provider userDataInfoDaoProvider) {
        return new DetailActivityViewModelBase_Factory(applicationProvider,
                locationsRepositoryProvider,
                favouritesRepositoryProvider,
                agencyRepositoryProvider,
                ovationRepositoryProvider,
                recommenderRepositoryProvider,
                propertyTypeUtilsProvider,
                listingRepositoryProvider,
                leadsUseCaseProvider,
                currencyRepositoryProvider,
                areaRepositoryProvider,
                propertyTypesUtilsProvider,
                networkUtilsProvider,
                preferenceHandlerProvider,
                languageConfigurationUtilsProvider,
                userManagerProvider,
                userDataInfoDaoProvider);
    }

    /**
     * Runs the view model's constructor directly with already resolved values, without reading any
     * provider; this method does not set any base-class field, which is left to the injection
     * steps in get or to a members injector.
     */
    public static DetailActivityViewModelBase newInstance(android.app.Application application,
                                                          LocationsRepository locationsRepositoryProvider,
                                                          FavouritesRepository favouritesRepositoryProvider,
                                                          AgencyRepository agencyRepositoryProvider,
                                                          OvationRepository ovationRepositoryProvider,
                                                          RecommenderRepository recommenderRepositoryProvider,
                                                          PropertyTypeUtils propertyTypeUtils,
                                                          ListingRepository listingRepository,
                                                          GetLeadsUseCase getLeadsUseCase) {
        return new DetailActivityViewModelBase(application,
                locationsRepositoryProvider,
                favouritesRepositoryProvider,
                agencyRepositoryProvider,
                ovationRepositoryProvider,
                recommenderRepositoryProvider,
                propertyTypeUtils,
                listingRepository,
                getLeadsUseCase);
    }

    @Override
    public DetailActivityViewModelBase get() {
        // Each provider is read once per get call; whether that yields a new object or a shared
        // one depends on the provider passed in, not on this factory.
        DetailActivityViewModelBase instance = newInstance((android.app.Application) this.applicationProvider.get(),
                (LocationsRepository) this.locationsRepositoryProvider.get(),
                (FavouritesRepository) this.favouritesRepositoryProvider.get(),
                (AgencyRepository) this.agencyRepositoryProvider.get(),
                (OvationRepository) this.ovationRepositoryProvider.get(),
                (RecommenderRepository) this.recommenderRepositoryProvider.get(),
                (PropertyTypeUtils) propertyTypeUtilsProvider.get(),
                (ListingRepository) listingRepositoryProvider.get(),
                (GetLeadsUseCase) leadsUseCaseProvider.get());
        // The eight base-class setters run in sequence after construction: currency, area,
        // property types, network, preferences, language configuration, user manager and user data
        // DAO. Code run from the constructor therefore sees these fields before this step assigns
        // them.
        BaseViewModel_MembersInjector.injectCurrencyRepository(instance, (CurrencyRepository) currencyRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectAreaRepository(instance, (AreaRepository) areaRepositoryProvider.get());
        // The value from propertyTypesUtilsProvider is cast to PropertyTypesRepository, so that
        // provider must supply that type or get throws here.
        BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance,
                (PropertyTypesRepository) propertyTypesUtilsProvider.get());
        BaseViewModel_MembersInjector.injectNetworkUtils(instance,
                (NetworkUtils) networkUtilsProvider.get());
        BaseViewModel_MembersInjector.injectPreferenceHandler(instance,
                (PreferenceHandler) preferenceHandlerProvider.get());
        BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance,
                (LanguageConfigurationUtils) languageConfigurationUtilsProvider.get());
        BaseViewModel_MembersInjector.injectUserManager(instance,
                (UserManager) userManagerProvider.get());
        BaseViewModel_MembersInjector.injectUserDataInfoDao(instance,
                (UserDataInfoDao) userDataInfoDaoProvider.get());

        // The instance is returned only after all eight setters have run; if any provider or cast
        // throws first, the exception leaves get and no instance is returned.
        return instance;
    }
}
