/*
 * Builds a RecommendedPropertiesViewModel on each get() call from 12 providers. The first 4 feed
 * the constructor through the static newInstance, and the other 8 then go one at a time to the
 * talrinia base member-injector helper. Each provider's get() is called exactly once per call, in
 * field order, and the factory keeps only the provider references, never a view model. create
 * forwards to the constructor, and newInstance on its own skips the 8 member inject calls.
 */
package com.ixrotor.main.viewmodels;

import android.app.Application;

import com.talrinia.browselisting.repository.FavouritesRepository;
import com.talrinia.browselisting.repository.ListingRepository;
import com.talrinia.common.UserManager;
import com.talrinia.common.dao.UserDataInfoDao;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.repositories.CurrencyRepository;
import com.talrinia.common.repositories.PropertyTypesRepository;
import com.talrinia.common.util.LanguageConfigurationUtils;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.recommenderovation.recommender.repository.RecommenderRepository;

/**
 * Builds a RecommendedPropertiesViewModel. It takes 4 constructor dependencies and 8 members that
 * the common base class receives after construction. As in MainViewModelFactory, all fields share
 * the type javax.inject.Provider, and only the casts in get() tie each one to its type.
 */
public final class RecommendedListingViewModelFactory implements dagger.internal.Factory {
  /**
   * A raw provider, like all 12 fields here: get() returns Object, and the cast in this class's
   * get() is the only link to Application.
   */
  private final javax.inject.Provider applicationProvider;

  private final javax.inject.Provider listingRepositoryProvider;

  private final javax.inject.Provider recommenderRepositoryProvider;

  /**
   * Cast to the talrinia FavouritesRepository, not the ConsumerFavouritesRepository used by
   * MainViewModelFactory.
   */
  private final javax.inject.Provider favouritesRepositoryProvider;

  private final javax.inject.Provider currencyRepositoryProvider;

  private final javax.inject.Provider areaRepositoryProvider;

  /**
   * Cast to PropertyTypesRepository despite the utils name.
   */
  private final javax.inject.Provider propertyTypesUtilsProvider;

  private final javax.inject.Provider networkUtilsProvider;

  private final javax.inject.Provider preferenceHandlerProvider;

  private final javax.inject.Provider languageConfigurationUtilsProvider;

  private final javax.inject.Provider userManagerProvider;

  private final javax.inject.Provider userDataInfoDaoProvider;

  /**
   * Stores the 12 references without checks, so a null shows up only at get() as a
   * NullPointerException. A swapped pair of arguments still compiles because every parameter has
   * the same type.
   */
  public RecommendedListingViewModelFactory(javax.inject.Provider applicationProvider,
      javax.inject.Provider listingRepositoryProvider,
      javax.inject.Provider recommenderRepositoryProvider,
      javax.inject.Provider favouritesRepositoryProvider,
      javax.inject.Provider currencyRepositoryProvider,
      javax.inject.Provider areaRepositoryProvider,
      javax.inject.Provider propertyTypesUtilsProvider,
      javax.inject.Provider networkUtilsProvider,
      javax.inject.Provider preferenceHandlerProvider,
      javax.inject.Provider languageConfigurationUtilsProvider,
      javax.inject.Provider userManagerProvider, javax.inject.Provider userDataInfoDaoProvider) {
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

  @Override
  public RecommendedPropertiesViewModel get() {
    // The constructor's 4 arguments are resolved and cast first. A provider of the wrong type
    // throws ClassCastException here, before any member inject call is made.
    RecommendedPropertiesViewModel instance = newInstance((Application) applicationProvider.get(), (ListingRepository) listingRepositoryProvider.get(), (RecommenderRepository) recommenderRepositoryProvider.get(), (FavouritesRepository) favouritesRepositoryProvider.get());
    // Only the talrinia base helper is called, with the same 8 calls in the same order as in
    // MainViewModelFactory. None of the ixrotor base or main-screen inject calls are made for this
    // view model.
    com.talrinia.common.base.BaseViewModel_MembersInjector.injectCurrencyRepository(instance, (CurrencyRepository) currencyRepositoryProvider.get());
    com.talrinia.common.base.BaseViewModel_MembersInjector.injectAreaRepository(instance, (AreaRepository) areaRepositoryProvider.get());
    com.talrinia.common.base.BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, (PropertyTypesRepository) propertyTypesUtilsProvider.get());
    com.talrinia.common.base.BaseViewModel_MembersInjector.injectNetworkUtils(instance, (NetworkUtils) networkUtilsProvider.get());
    com.talrinia.common.base.BaseViewModel_MembersInjector.injectPreferenceHandler(instance, (PreferenceHandler) preferenceHandlerProvider.get());
    com.talrinia.common.base.BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, (LanguageConfigurationUtils) languageConfigurationUtilsProvider.get());
    com.talrinia.common.base.BaseViewModel_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
    com.talrinia.common.base.BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, (UserDataInfoDao) userDataInfoDaoProvider.get());
    // Reached only when all 12 provider calls and casts succeed; otherwise the exception leaves
    // get() and nothing is returned.
    return instance;
  }

  /**
   * Static shortcut that forwards the 12 providers, in the same order, to the constructor.
   */
  public static RecommendedListingViewModelFactory create(javax.inject.Provider applicationProvider,
      javax.inject.Provider listingRepositoryProvider,
      javax.inject.Provider recommenderRepositoryProvider,
      javax.inject.Provider favouritesRepositoryProvider,
      javax.inject.Provider currencyRepositoryProvider,
      javax.inject.Provider areaRepositoryProvider,
      javax.inject.Provider propertyTypesUtilsProvider,
      javax.inject.Provider networkUtilsProvider,
      javax.inject.Provider preferenceHandlerProvider,
      javax.inject.Provider languageConfigurationUtilsProvider,
      javax.inject.Provider userManagerProvider,
      javax.inject.Provider userDataInfoDaoProvider) {
    return new RecommendedListingViewModelFactory(applicationProvider, listingRepositoryProvider, recommenderRepositoryProvider, favouritesRepositoryProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider);
  }

  /**
   * Typed entry point whose 4 arguments are checked at compile time, but none of the 8 inject
   * calls that get() makes afterwards have been made on its result.
   */
  public static RecommendedPropertiesViewModel newInstance(Application application,
      ListingRepository listingRepository, RecommenderRepository recommenderRepository,
      FavouritesRepository favouritesRepository) {
    return new RecommendedPropertiesViewModel(application, listingRepository, recommenderRepository, favouritesRepository);
  }
}
