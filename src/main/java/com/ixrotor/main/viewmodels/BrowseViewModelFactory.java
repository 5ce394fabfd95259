/*
 * Builds a PropertyActionViewModel for Dagger from twenty-six raw javax.inject Providers. The
 * create method only stores the providers in a new factory, and no dependency is requested until
 * get() is called. Each get() asks every provider once and passes the first eighteen values to the
 * view model constructor through newInstance. It then hands the remaining eight to the common
 * BaseViewModel_MembersInjector. Every field has the same raw type, so the field order, the
 * constructor and create must stay aligned by hand. A mismatch compiles and fails at run time with
 * a ClassCastException, or passes the casts unnoticed when both values have the same type.
 */
package com.ixrotor.main.viewmodels;

import android.app.Application;

import com.ixrotor.main.browselisting.repository.ConsumerFavouritesRepository;
import com.ixrotor.main.managers.UserSessionManager;
import com.ixrotor.main.repositries.AnalyticsEventLogger;
import com.ixrotor.main.repositries.UserRepository;
import com.talrinia.browselisting.leadsButtonModule.BookNowListener;
import com.talrinia.browselisting.leadsButtonModule.GetLeadsUseCase;
import com.talrinia.browselisting.leadsButtonModule.LeadClickInterceptor;
import com.talrinia.browselisting.repository.AgencyRepository;
import com.talrinia.browselisting.repository.ListingRepository;
import com.talrinia.common.UserManager;
import com.talrinia.common.base.BaseViewModel_MembersInjector;
import com.talrinia.common.dao.PropertyTypesDao;
import com.talrinia.common.dao.UserDataInfoDao;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.repositories.CurrencyRepository;
import com.talrinia.common.repositories.PropertyTypesRepository;
import com.talrinia.common.util.LanguageConfigurationUtils;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.common.util.PropertyTypeUtils;
import com.talrinia.locations.LocationsRepository;
import com.talrinia.pm.repository.FeaturesRepository;
import com.talrinia.pm.repository.MyPropertiesRepository;
import com.talrinia.recommenderovation.ovations.repository.OvationRepository;
import com.talrinia.recommenderovation.recommender.repository.RecommenderRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Implements the raw Factory type, which lets get() declare PropertyActionViewModel as its return
 * type.
 */
public final class BrowseViewModelFactory implements Factory {
  /**
   * The fields from here through bookNowInterfaceProvider feed the constructor in this order, and
   * the eight fields after them feed member injection.
   */
  private final Provider applicationProvider;

  private final Provider locationsRepositoryProvider;

  private final Provider favouritesRepositoryProvider;

  private final Provider agencyRepositoryProvider;

  private final Provider ovationRepositoryProvider;

  private final Provider recommenderRepositoryProvider;

  /**
   * Its value is cast to PropertyTypeUtils for the constructor, unlike propertyTypesUtilsProvider
   * further down, whose value is cast to PropertyTypesRepository.
   */
  private final Provider propertyTypeUtilsProvider;

  private final Provider listingRepositoryProvider;

  private final Provider appUserManagerProvider;

  /**
   * Its value is cast to AnalyticsEventLogger.
   */
  private final Provider firebaseEventsRepositoryProvider;

  private final Provider myPropertiesRepositoryProvider;

  private final Provider featuresRepositoryProvider;

  private final Provider propertyTypesDaoProvider;

  private final Provider userRepositoryProvider;

  /**
   * Yields a PropertyTypesRepository for the constructor. propertyTypesUtilsProvider yields
   * another one for injectPropertyTypesUtils, and how the two are bound decides whether they are
   * the same object.
   */
  private final Provider propertyTypesRepositoryProvider;

  private final Provider leadsUseCaseProvider;

  private final Provider leadClickInterceptorProvider;

  /**
   * Its value is cast to BookNowListener, the last constructor argument.
   */
  private final Provider bookNowInterfaceProvider;

  private final Provider currencyRepositoryProvider;

  private final Provider areaRepositoryProvider;

  /**
   * Both this field and propertyTypesRepositoryProvider are cast to PropertyTypesRepository, so
   * swapping the two would still pass every cast.
   */
  private final Provider propertyTypesUtilsProvider;

  private final Provider networkUtilsProvider;

  private final Provider preferenceHandlerProvider;

  private final Provider languageConfigurationUtilsProvider;

  private final Provider userManagerProvider;

  private final Provider userDataInfoDaoProvider;

  /**
   * Parameter order matches the fields and create(). Reordering any two parameters still compiles,
   * because every parameter has type Provider.
   */
  public BrowseViewModelFactory(Provider applicationProvider,
      Provider locationsRepositoryProvider,
      Provider favouritesRepositoryProvider,
      Provider agencyRepositoryProvider,
      Provider ovationRepositoryProvider,
      Provider recommenderRepositoryProvider,
      Provider propertyTypeUtilsProvider,
      Provider listingRepositoryProvider,
      Provider appUserManagerProvider,
      Provider firebaseEventsRepositoryProvider,
      Provider myPropertiesRepositoryProvider,
      Provider featuresRepositoryProvider,
      Provider propertyTypesDaoProvider,
      Provider userRepositoryProvider,
      Provider propertyTypesRepositoryProvider,
      Provider leadsUseCaseProvider,
      Provider leadClickInterceptorProvider,
      Provider bookNowInterfaceProvider,
      Provider currencyRepositoryProvider,
      Provider areaRepositoryProvider,
      Provider propertyTypesUtilsProvider,
      Provider networkUtilsProvider,
      Provider preferenceHandlerProvider,
      Provider languageConfigurationUtilsProvider,
      Provider userManagerProvider, Provider userDataInfoDaoProvider) {
    // Only stores references, and no provider is asked for a value during construction.
    this.applicationProvider = applicationProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.favouritesRepositoryProvider = favouritesRepositoryProvider;
    this.agencyRepositoryProvider = agencyRepositoryProvider;
    this.ovationRepositoryProvider = ovationRepositoryProvider;
    this.recommenderRepositoryProvider = recommenderRepositoryProvider;
    this.propertyTypeUtilsProvider = propertyTypeUtilsProvider;
    this.listingRepositoryProvider = listingRepositoryProvider;
    this.appUserManagerProvider = appUserManagerProvider;
    this.firebaseEventsRepositoryProvider = firebaseEventsRepositoryProvider;
    this.myPropertiesRepositoryProvider = myPropertiesRepositoryProvider;
    this.featuresRepositoryProvider = featuresRepositoryProvider;
    this.propertyTypesDaoProvider = propertyTypesDaoProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.propertyTypesRepositoryProvider = propertyTypesRepositoryProvider;
    this.leadsUseCaseProvider = leadsUseCaseProvider;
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
   * Each call builds a new PropertyActionViewModel, while the providers decide whether its
   * dependencies are new or shared.
   */
  @Override
  public PropertyActionViewModel get() {
    // Arguments are read and cast in the order the PropertyActionViewModel constructor declares
    // them. Since every provider has the same type Provider, a swapped argument still compiles and
    // fails only at run time with a ClassCastException.
    PropertyActionViewModel instance = newInstance((Application) applicationProvider.get(), (LocationsRepository) locationsRepositoryProvider.get(), (ConsumerFavouritesRepository) favouritesRepositoryProvider.get(), (AgencyRepository) agencyRepositoryProvider.get(), (OvationRepository) ovationRepositoryProvider.get(), (RecommenderRepository) recommenderRepositoryProvider.get(), (PropertyTypeUtils) propertyTypeUtilsProvider.get(), (ListingRepository) listingRepositoryProvider.get(), (UserSessionManager) appUserManagerProvider.get(), (AnalyticsEventLogger) firebaseEventsRepositoryProvider.get(), (MyPropertiesRepository) myPropertiesRepositoryProvider.get(), (FeaturesRepository) featuresRepositoryProvider.get(), (PropertyTypesDao) propertyTypesDaoProvider.get(), (UserRepository) userRepositoryProvider.get(), (PropertyTypesRepository) propertyTypesRepositoryProvider.get(), (GetLeadsUseCase) leadsUseCaseProvider.get(), (LeadClickInterceptor) leadClickInterceptorProvider.get(), (BookNowListener) bookNowInterfaceProvider.get());
    // Runs only after the constructor returns, so none of these eight values is passed to the
    // PropertyActionViewModel constructor.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, (CurrencyRepository) currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, (AreaRepository) areaRepositoryProvider.get());
    // The value comes from propertyTypesUtilsProvider, not from the
    // propertyTypesRepositoryProvider used in the constructor call above.
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, (PropertyTypesRepository) propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, (NetworkUtils) networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, (PreferenceHandler) preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, (LanguageConfigurationUtils) languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
    // This factory makes no BaseViewModelMembersInjector calls, so the gptRepository,
    // inAppUpdateManager and keyCloakHelper injections that the NotificationSettingsViewModel
    // factory performs do not happen here.
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, (UserDataInfoDao) userDataInfoDaoProvider.get());
    // The instance is returned after all twenty-six provider values have been applied.
    return instance;
  }

  /**
   * Wraps the providers without calling them, so a null provider is accepted here and throws
   * NullPointerException only when get() reaches it.
   */
  public static BrowseViewModelFactory create(Provider applicationProvider,
      Provider locationsRepositoryProvider,
      Provider favouritesRepositoryProvider,
      Provider agencyRepositoryProvider,
      Provider ovationRepositoryProvider,
      Provider recommenderRepositoryProvider,
      Provider propertyTypeUtilsProvider,
      Provider listingRepositoryProvider,
      Provider appUserManagerProvider,
      Provider firebaseEventsRepositoryProvider,
      Provider myPropertiesRepositoryProvider,
      Provider featuresRepositoryProvider,
      Provider propertyTypesDaoProvider,
      Provider userRepositoryProvider,
      Provider propertyTypesRepositoryProvider,
      Provider leadsUseCaseProvider,
      Provider leadClickInterceptorProvider,
      Provider bookNowInterfaceProvider,
      Provider currencyRepositoryProvider,
      Provider areaRepositoryProvider,
      Provider propertyTypesUtilsProvider,
      Provider networkUtilsProvider,
      Provider preferenceHandlerProvider,
      Provider languageConfigurationUtilsProvider,
      Provider userManagerProvider, Provider userDataInfoDaoProvider) {
    return new BrowseViewModelFactory(applicationProvider, locationsRepositoryProvider, favouritesRepositoryProvider, agencyRepositoryProvider, ovationRepositoryProvider, recommenderRepositoryProvider, propertyTypeUtilsProvider, listingRepositoryProvider, appUserManagerProvider, firebaseEventsRepositoryProvider, myPropertiesRepositoryProvider, featuresRepositoryProvider, propertyTypesDaoProvider, userRepositoryProvider, propertyTypesRepositoryProvider, leadsUseCaseProvider, leadClickInterceptorProvider, bookNowInterfaceProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider);
  }

  /**
   * Constructs the view model directly from values that are already resolved, so an instance made
   * through this method alone skips the eight member injections that get() applies.
   */
  public static PropertyActionViewModel newInstance(Application application,
      LocationsRepository locationsRepository,
      ConsumerFavouritesRepository favouritesRepository,
      AgencyRepository agencyRepository, OvationRepository ovationRepository,
      RecommenderRepository recommenderRepository,
      PropertyTypeUtils propertyTypeUtils, ListingRepository listingRepository,
      UserSessionManager appUserManager,
      AnalyticsEventLogger firebaseEventsRepository,
      MyPropertiesRepository myPropertiesRepository,
      FeaturesRepository featuresRepository, PropertyTypesDao propertyTypesDao,
      UserRepository userRepository, PropertyTypesRepository propertyTypesRepository,
      GetLeadsUseCase leadsUseCase,
      LeadClickInterceptor leadClickInterceptor, BookNowListener bookNowListener) {
    // Arguments are passed straight through in declared order, with no null checks or defaults.
    return new PropertyActionViewModel(application, locationsRepository, favouritesRepository, agencyRepository, ovationRepository, recommenderRepository, propertyTypeUtils, listingRepository, appUserManager, firebaseEventsRepository, myPropertiesRepository, featuresRepository, propertyTypesDao, userRepository, propertyTypesRepository, leadsUseCase, leadClickInterceptor, bookNowListener);
  }
}
