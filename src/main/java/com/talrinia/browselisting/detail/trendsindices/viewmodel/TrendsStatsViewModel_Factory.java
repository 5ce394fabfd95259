/*
 * Builds TrendsStatsViewModel instances for Dagger from nine providers. get() constructs a new
 * view model with the application and then sets the eight base view model fields through
 * BaseViewModel_MembersInjector. The view model declares no fields of its own, so no further
 * injection follows. Every get() call asks each provider once and returns a fresh instance.
 */
package com.talrinia.browselisting.detail.trendsindices.viewmodel;

import android.app.Application;

import com.talrinia.common.UserManager;
import com.talrinia.common.base.BaseViewModel_MembersInjector;
import com.talrinia.common.dao.UserDataInfoDao;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.repositories.CurrencyRepository;
import com.talrinia.common.repositories.PropertyTypesRepository;
import com.talrinia.common.util.LanguageConfigurationUtils;
import com.talrinia.common.util.NetworkUtils;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TrendsStatsViewModel_Factory implements Factory<TrendsStatsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<CurrencyRepository> currencyRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  private final Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * This is the last of the base dependencies; unlike TrendsIndexesViewModelBase_Factory, no
   * PropertyTypesDao provider follows it.
   */
  private final Provider<UserDataInfoDao> userDataInfoDaoProvider;

  /**
   * Only stores the providers; nothing is resolved until get() runs.
   */
  public TrendsStatsViewModel_Factory(Provider<Application> applicationProvider,
                                      Provider<CurrencyRepository> currencyRepositoryProvider,
                                      Provider<AreaRepository> areaRepositoryProvider,
                                      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
                                      Provider<NetworkUtils> networkUtilsProvider,
                                      Provider<PreferenceHandler> preferenceHandlerProvider,
                                      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
                                      Provider<UserManager> userManagerProvider,
                                      Provider<UserDataInfoDao> userDataInfoDaoProvider) {
    this.applicationProvider = applicationProvider;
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
   * Passes the providers on in constructor order; each has a distinct type, so misordered
   * arguments fail to compile.
   */
  public static TrendsStatsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider) {
    return new TrendsStatsViewModel_Factory(applicationProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider);
  }

  /**
   * It can call the package-private constructor because it sits in the same package; the returned
   * view model has no injected fields yet.
   */
  public static TrendsStatsViewModel newInstance(Application application) {
    return new TrendsStatsViewModel(application);
  }

  @Override
  public TrendsStatsViewModel get() {
    // The application comes first because the constructor takes it; the rest are set as fields
    // afterwards.
    TrendsStatsViewModel instance = newInstance(applicationProvider.get());
    // The eight base injections run in the same order as in TrendsIndexesViewModelBase_Factory,
    // except that no property types DAO follows them.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    // Returned with all base fields set.
    return instance;
  }
}
