/*
 * Builds DLDFirebaseViewModel instances from twelve javax.inject providers, resolving each of them
 * every time get() is called. Four providers supply the constructor arguments through newInstance.
 * The other eight are resolved afterwards and assigned through BaseViewModel_MembersInjector;
 * these are the same eight base members that BrowseListingViewModelFactory sets. The constructor
 * and create accept the providers in one fixed order, with constructor dependencies first.
 */
package com.ixrotor.main.browselisting.viewmodels;

import android.app.Application;

import com.ixrotor.main.repositries.AnalyticsEventLogger;
import com.talrinia.browselisting.repository.DLDRepository;
import com.talrinia.browselisting.transactions.model.GetSimilarTransactionsUseCase;
import com.talrinia.common.UserManager;
import com.talrinia.common.base.BaseViewModel_MembersInjector;
import com.talrinia.common.dao.UserDataInfoDao;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.repositories.CurrencyRepository;
import com.talrinia.common.repositories.PropertyTypesRepository;
import com.talrinia.common.util.LanguageConfigurationUtils;
import com.talrinia.common.util.NetworkUtils;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates {@link DLDFirebaseViewModel} and injects its base view model members.
 */
public final class DldViewModelFactory implements Factory<DLDFirebaseViewModel> {
  /**
   * Only providers are kept, so every dependency is fetched again on each get() call rather than
   * cached in the factory.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<DLDRepository> dldRepositoryProvider;

  /**
   * Supplies the AnalyticsEventLogger that is given to the view model as its third constructor
   * argument.
   */
  private final Provider<AnalyticsEventLogger> firebaseEventsRepositoryProvider;

  private final Provider<GetSimilarTransactionsUseCase> getSimilarTransactionsUseCaseProvider;

  private final Provider<CurrencyRepository> currencyRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  /**
   * Feeds injectPropertyTypesUtils, although its type is PropertyTypesRepository. It is the only
   * property types dependency this factory resolves.
   */
  private final Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserDataInfoDao> userDataInfoDaoProvider;

  /**
   * Argument order matters: the first four go to the view model constructor and the last eight go
   * to member injection. Providers are stored unchecked, so a null one fails only when get() calls
   * it.
   */
  public DldViewModelFactory(
      Provider<Application> applicationProvider,
      Provider<DLDRepository> dldRepositoryProvider,
      Provider<AnalyticsEventLogger> firebaseEventsRepositoryProvider,
      Provider<GetSimilarTransactionsUseCase> getSimilarTransactionsUseCaseProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider) {
    this.applicationProvider = applicationProvider;
    this.dldRepositoryProvider = dldRepositoryProvider;
    this.firebaseEventsRepositoryProvider = firebaseEventsRepositoryProvider;
    this.getSimilarTransactionsUseCaseProvider = getSimilarTransactionsUseCaseProvider;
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
  public DLDFirebaseViewModel get() {
    // Construction happens before any base member is injected, so the view model's constructor
    // cannot rely on those members being set.
    DLDFirebaseViewModel instance =
        newInstance(
            applicationProvider.get(),
            dldRepositoryProvider.get(),
            firebaseEventsRepositoryProvider.get(),
            getSimilarTransactionsUseCaseProvider.get());
    // Each of the eight base members gets its own provider lookup and setter call, in the same
    // order as in BrowseListingViewModelFactory.get().
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance,
        currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance,
        propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance,
        languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    // Always a newly constructed object, since newInstance calls new on every invocation.
    return instance;
  }

  /**
   * Only forwards to the constructor with the same twelve providers in the same order.
   */
  public static DldViewModelFactory create(
      Provider<Application> applicationProvider,
      Provider<DLDRepository> dldRepositoryProvider,
      Provider<AnalyticsEventLogger> firebaseEventsRepositoryProvider,
      Provider<GetSimilarTransactionsUseCase> getSimilarTransactionsUseCaseProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider) {
    return new DldViewModelFactory(
        applicationProvider,
        dldRepositoryProvider,
        firebaseEventsRepositoryProvider,
        getSimilarTransactionsUseCaseProvider,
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
   * Constructs the view model from resolved values without member injection, so the eight base
   * members stay uninjected on an object made this way.
   */
  public static DLDFirebaseViewModel newInstance(
      Application application,
      DLDRepository dldRepository,
      AnalyticsEventLogger firebaseEventsRepository,
      GetSimilarTransactionsUseCase getSimilarTransactionsUseCase) {
    return new DLDFirebaseViewModel(
        application, dldRepository, firebaseEventsRepository, getSimilarTransactionsUseCase);
  }
}
