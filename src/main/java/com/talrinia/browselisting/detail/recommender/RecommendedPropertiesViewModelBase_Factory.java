/*
 * Builds RecommendedPropertiesViewModelBase instances for Dagger. Each get() call takes four
 * constructor arguments from their providers, constructs the view model, then sets eight more
 * dependencies on it through BaseViewModel_MembersInjector. The twelve providers are stored once
 * and reused by every get() call. Whether each view model gets fresh or shared dependency objects
 * therefore depends on those providers, not on this class. Construction has to come first because
 * the injector methods need an existing object.
 */
package com.talrinia.browselisting.detail.recommender;

import android.app.Application;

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
import com.talrinia.recommenderovation.recommender.repository.RecommenderRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RecommendedPropertiesViewModelBase_Factory implements Factory<RecommendedPropertiesViewModelBase> {
    private final Provider<Application> applicationProvider;
    private final Provider<AreaRepository> areaRepositoryProvider;
    private final Provider<CurrencyRepository> currencyRepositoryProvider;
    private final Provider<FavouritesRepository> favouritesRepositoryProvider;
    private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;
    private final Provider<ListingRepository> listingRepositoryProvider;
    private final Provider<NetworkUtils> networkUtilsProvider;
    private final Provider<PreferenceHandler> preferenceHandlerProvider;
    private final Provider<PropertyTypesRepository> propertyTypesUtilsProvider;
    private final Provider<RecommenderRepository> recommenderRepositoryProvider;
    private final Provider<UserDataInfoDao> userDataInfoDaoProvider;
    private final Provider<UserManager> userManagerProvider;

    /**
     * Parameters follow the order used by create: the four constructor dependencies first, then
     * the eight that get() injects, in the order the injection calls run.
     */
    public RecommendedPropertiesViewModelBase_Factory(Provider<Application> applicationProvider, Provider<ListingRepository> listingRepositoryProvider, Provider<RecommenderRepository> recommenderRepositoryProvider, Provider<FavouritesRepository> favouritesRepositoryProvider, Provider<CurrencyRepository> currencyRepositoryProvider, Provider<AreaRepository> areaRepositoryProvider, Provider<PropertyTypesRepository> propertyTypesUtilsProvider, Provider<NetworkUtils> networkUtilsProvider, Provider<PreferenceHandler> preferenceHandlerProvider, Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider, Provider<UserManager> userManagerProvider, Provider<UserDataInfoDao> userDataInfoDaoProvider) {
        this.applicationProvider = applicationProvider;
        this.listingRepositoryProvider = listingRepositoryProvider;
        this.recommenderRepositoryProvider = recommenderRepositoryProvider;
        this.favouritesRepositoryProvider = favouritesRepositoryProvider;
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
     * Static equivalent of the constructor that only stores the providers; no provider's get() is
     * called here, so no dependency is resolved until get() runs.
     */
    public static RecommendedPropertiesViewModelBase_Factory create(Provider<Application> applicationProvider, Provider<ListingRepository> listingRepositoryProvider, Provider<RecommenderRepository> recommenderRepositoryProvider, Provider<FavouritesRepository> favouritesRepositoryProvider, Provider<CurrencyRepository> currencyRepositoryProvider, Provider<AreaRepository> areaRepositoryProvider, Provider<PropertyTypesRepository> propertyTypesUtilsProvider, Provider<NetworkUtils> networkUtilsProvider, Provider<PreferenceHandler> preferenceHandlerProvider, Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider, Provider<UserManager> userManagerProvider, Provider<UserDataInfoDao> userDataInfoDaoProvider) {
        return new RecommendedPropertiesViewModelBase_Factory(applicationProvider, listingRepositoryProvider, recommenderRepositoryProvider, favouritesRepositoryProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider);
    }

    /**
     * Uses only the four constructor arguments, so an instance made here has none of the eight
     * base-class members injected; a caller using it directly must inject them separately, for
     * example with RecommendedPropertiesViewModelBase_MembersInjector.
     */
    public static RecommendedPropertiesViewModelBase newInstance(Application application, ListingRepository listingRepository, RecommenderRepository recommenderRepository, FavouritesRepository favouritesRepository) {
        return new RecommendedPropertiesViewModelBase(application, listingRepository, recommenderRepository, favouritesRepository);
    }

    @Override
    public RecommendedPropertiesViewModelBase get() {
        // Every provider's get() is called once per invocation, so with unscoped providers each
        // view model receives its own dependency objects.
        RecommendedPropertiesViewModelBase newInstance = newInstance(this.applicationProvider.get(), this.listingRepositoryProvider.get(), this.recommenderRepositoryProvider.get(), this.favouritesRepositoryProvider.get());
        // The base-class members are assigned only after the constructor has returned, so code
        // running inside the constructor does not see values from this path.
        BaseViewModel_MembersInjector.injectCurrencyRepository(newInstance, this.currencyRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectAreaRepository(newInstance, this.areaRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectPropertyTypesUtils(newInstance, this.propertyTypesUtilsProvider.get());
        BaseViewModel_MembersInjector.injectNetworkUtils(newInstance, this.networkUtilsProvider.get());
        BaseViewModel_MembersInjector.injectPreferenceHandler(newInstance, this.preferenceHandlerProvider.get());
        BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(newInstance, this.languageConfigurationUtilsProvider.get());
        BaseViewModel_MembersInjector.injectUserManager(newInstance, this.userManagerProvider.get());
        BaseViewModel_MembersInjector.injectUserDataInfoDao(newInstance, this.userDataInfoDaoProvider.get());
        return newInstance;
    }
}
