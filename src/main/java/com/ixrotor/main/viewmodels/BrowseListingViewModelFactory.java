/*
 * Builds a fully wired ListingViewModel on demand for a dependency-injection graph. Twenty raw
 * providers are held. get() pulls the first twelve, casts each to its parameter type and passes
 * them by position to newInstance, which runs the ListingViewModel constructor. It then pulls the
 * remaining eight and hands each to a BaseViewModel_MembersInjector setter on the new instance.
 * The constructor's arguments exist while it runs, but the eight injected members are only set
 * after it returns, and the providers are the only state kept between calls.
 */
package com.ixrotor.main.viewmodels;

import android.app.Application;

import com.ixrotor.main.browselisting.repository.ConsumerFavouritesRepository;
import com.ixrotor.main.repositries.AnalyticsEventLogger;
import com.talrinia.browselisting.leadsButtonModule.BookNowListener;
import com.talrinia.browselisting.leadsButtonModule.GetLeadsUseCase;
import com.talrinia.browselisting.leadsButtonModule.LeadClickInterceptor;
import com.talrinia.browselisting.repository.ListingRepository;
import com.talrinia.common.UserManager;
import com.talrinia.common.base.BaseViewModel_MembersInjector;
import com.talrinia.common.dao.UserDataInfoDao;
import com.talrinia.common.manager.AlgoliaManagerBase;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.repositories.CurrencyRepository;
import com.talrinia.common.repositories.PropertyTypesRepository;
import com.talrinia.common.util.LanguageConfigurationUtils;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.common.util.PropertyTypeUtils;
import com.talrinia.recommenderovation.ovations.repository.OvationRepository;
import com.talrinia.recommenderovation.recommender.repository.RecommenderRepository;

public final class BrowseListingViewModelFactory implements dagger.internal.Factory {
  /**
   * This is the first of twelve providers whose values go to the ListingViewModel constructor in
   * field order. Because get() casts its value to Application, the bound value must be an
   * Application.
   */
  private final javax.inject.Provider applicationProvider;

  private final javax.inject.Provider listingRepositoryProvider;

  private final javax.inject.Provider favouritesRepositoryProvider;

  /**
   * The name mentions an events repository, but get() casts the value to AnalyticsEventLogger, and
   * that cast is what the provider must satisfy.
   */
  private final javax.inject.Provider firebaseEventsRepositoryProvider;

  private final javax.inject.Provider algoliaManagerBaseProvider;

  /**
   * This is distinct from propertyTypesUtilsProvider below despite the near-identical name. This
   * one is cast to PropertyTypeUtils and passed to the constructor, so swapping the two would fail
   * a cast in get().
   */
  private final javax.inject.Provider propertyTypeUtilsProvider;

  private final javax.inject.Provider ovationRepositoryProvider;

  private final javax.inject.Provider recommenderRepositoryProvider;

  private final javax.inject.Provider leadsUseCaseProvider;

  private final javax.inject.Provider propertyTypesRepositoryProvider;

  private final javax.inject.Provider leadClickInterceptorProvider;

  private final javax.inject.Provider bookNowInterfaceProvider;

  /**
   * This is the first of eight providers used only after construction, each handed to a
   * BaseViewModel_MembersInjector method in get().
   */
  private final javax.inject.Provider currencyRepositoryProvider;

  private final javax.inject.Provider areaRepositoryProvider;

  /**
   * Its value is cast to PropertyTypesRepository, not a utils type, and injected through
   * injectPropertyTypesUtils. It is a separate provider from propertyTypesRepositoryProvider, so
   * the constructor argument and the injected member can come from different bindings.
   */
  private final javax.inject.Provider propertyTypesUtilsProvider;

  private final javax.inject.Provider networkUtilsProvider;

  private final javax.inject.Provider preferenceHandlerProvider;

  private final javax.inject.Provider languageConfigurationUtilsProvider;

  private final javax.inject.Provider userManagerProvider;

  private final javax.inject.Provider userDataInfoDaoProvider;

  /**
   * The constructor stores the twenty providers without calling any of them, so nothing is
   * resolved until get(). Every parameter has the raw Provider type, so two swapped arguments are
   * not caught at compile time and surface only as a ClassCastException or a wrong dependency when
   * get() runs.
   */
  public BrowseListingViewModelFactory(javax.inject.Provider applicationProvider,
      javax.inject.Provider listingRepositoryProvider, javax.inject.Provider favouritesRepositoryProvider,
      javax.inject.Provider firebaseEventsRepositoryProvider, javax.inject.Provider algoliaManagerBaseProvider,
      javax.inject.Provider propertyTypeUtilsProvider, javax.inject.Provider ovationRepositoryProvider,
      javax.inject.Provider recommenderRepositoryProvider, javax.inject.Provider leadsUseCaseProvider,
      javax.inject.Provider propertyTypesRepositoryProvider, javax.inject.Provider leadClickInterceptorProvider,
      javax.inject.Provider bookNowInterfaceProvider, javax.inject.Provider currencyRepositoryProvider,
      javax.inject.Provider areaRepositoryProvider, javax.inject.Provider propertyTypesUtilsProvider,
      javax.inject.Provider networkUtilsProvider, javax.inject.Provider preferenceHandlerProvider,
      javax.inject.Provider languageConfigurationUtilsProvider, javax.inject.Provider userManagerProvider,
      javax.inject.Provider userDataInfoDaoProvider) {
    this.applicationProvider = applicationProvider;
    this.listingRepositoryProvider = listingRepositoryProvider;
    this.favouritesRepositoryProvider = favouritesRepositoryProvider;
    this.firebaseEventsRepositoryProvider = firebaseEventsRepositoryProvider;
    this.algoliaManagerBaseProvider = algoliaManagerBaseProvider;
    this.propertyTypeUtilsProvider = propertyTypeUtilsProvider;
    this.ovationRepositoryProvider = ovationRepositoryProvider;
    this.recommenderRepositoryProvider = recommenderRepositoryProvider;
    this.leadsUseCaseProvider = leadsUseCaseProvider;
    this.propertyTypesRepositoryProvider = propertyTypesRepositoryProvider;
    this.leadClickInterceptorProvider = leadClickInterceptorProvider;
    this.bookNowInterfaceProvider = bookNowInterfaceProvider;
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
   * This static entry point only forwards the providers, in the same order, to the constructor.
   */
  public static BrowseListingViewModelFactory create(javax.inject.Provider applicationProvider,
      javax.inject.Provider listingRepositoryProvider, javax.inject.Provider favouritesRepositoryProvider,
      javax.inject.Provider firebaseEventsRepositoryProvider, javax.inject.Provider algoliaManagerBaseProvider,
      javax.inject.Provider propertyTypeUtilsProvider, javax.inject.Provider ovationRepositoryProvider,
      javax.inject.Provider recommenderRepositoryProvider, javax.inject.Provider leadsUseCaseProvider,
      javax.inject.Provider propertyTypesRepositoryProvider, javax.inject.Provider leadClickInterceptorProvider,
      javax.inject.Provider bookNowInterfaceProvider, javax.inject.Provider currencyRepositoryProvider,
      javax.inject.Provider areaRepositoryProvider, javax.inject.Provider propertyTypesUtilsProvider,
      javax.inject.Provider networkUtilsProvider, javax.inject.Provider preferenceHandlerProvider,
      javax.inject.Provider languageConfigurationUtilsProvider, javax.inject.Provider userManagerProvider,
      javax.inject.Provider userDataInfoDaoProvider) {
    return new BrowseListingViewModelFactory(applicationProvider, listingRepositoryProvider, favouritesRepositoryProvider, firebaseEventsRepositoryProvider, algoliaManagerBaseProvider, propertyTypeUtilsProvider, ovationRepositoryProvider, recommenderRepositoryProvider, leadsUseCaseProvider, propertyTypesRepositoryProvider, leadClickInterceptorProvider, bookNowInterfaceProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider);
  }

  /**
   * Builds the view model from already-resolved dependencies with no member injection. A caller
   * that uses this directly gets an instance whose eight base members stay unset unless it injects
   * them itself.
   */
  public static ListingViewModel newInstance(Application application,
      ListingRepository listingRepository, ConsumerFavouritesRepository favouritesRepository,
      AnalyticsEventLogger firebaseEventsRepository, AlgoliaManagerBase algoliaManagerBase,
      PropertyTypeUtils propertyTypeUtils, OvationRepository ovationRepository,
      RecommenderRepository recommenderRepository, GetLeadsUseCase leadsUseCase,
      PropertyTypesRepository propertyTypesRepository, LeadClickInterceptor leadClickInterceptor,
      BookNowListener bookNowInterface) {
    return new ListingViewModel(application, listingRepository, favouritesRepository, firebaseEventsRepository, algoliaManagerBase, propertyTypeUtils, ovationRepository, recommenderRepository, leadsUseCase, propertyTypesRepository, leadClickInterceptor, bookNowInterface);
  }

  @Override
  public ListingViewModel get() {
    // Each of the twelve providers is queried once per get() call, left to right. If any of them
    // throws, no instance is returned and the providers after it are not queried.
    ListingViewModel instance = newInstance((Application) applicationProvider.get(), (ListingRepository) listingRepositoryProvider.get(), (ConsumerFavouritesRepository) favouritesRepositoryProvider.get(), (AnalyticsEventLogger) firebaseEventsRepositoryProvider.get(), (AlgoliaManagerBase) algoliaManagerBaseProvider.get(), (PropertyTypeUtils) propertyTypeUtilsProvider.get(), (OvationRepository) ovationRepositoryProvider.get(), (RecommenderRepository) recommenderRepositoryProvider.get(), (GetLeadsUseCase) leadsUseCaseProvider.get(), (PropertyTypesRepository) propertyTypesRepositoryProvider.get(), (LeadClickInterceptor) leadClickInterceptorProvider.get(), (BookNowListener) bookNowInterfaceProvider.get());
    // Members are injected only after the constructor has returned, so ListingViewModel's
    // constructor cannot rely on the currency repository or any of the other seven injected fields
    // being set.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, (CurrencyRepository) currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, (AreaRepository) areaRepositoryProvider.get());
    // The cast here is PropertyTypesRepository while the injector method's name mentions utils, so
    // the provider must yield a PropertyTypesRepository.
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, (PropertyTypesRepository) propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, (NetworkUtils) networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, (PreferenceHandler) preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, (LanguageConfigurationUtils) languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, (UserDataInfoDao) userDataInfoDaoProvider.get());
    // Returned fully wired, and new on each call because newInstance always invokes the
    // constructor.
    return instance;
  }
}
