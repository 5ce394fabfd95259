/*
 * Builds TrendsIndexesViewModelBase instances for Dagger from ten providers. get() constructs a
 * fresh view model with the application, then sets the eight base view model fields through
 * BaseViewModel_MembersInjector, and finally sets propertyTypesDao through this package's members
 * injector. Each call to get() asks every provider once and returns a new instance, so whether
 * dependencies are shared depends on how the providers are scoped.
 */
package com.talrinia.browselisting.detail.trendsindices.viewmodel;

import android.app.Application;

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

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TrendsIndexesViewModelBase_Factory implements Factory<TrendsIndexesViewModelBase> {
  private final Provider<Application> applicationProvider;

  private final Provider<CurrencyRepository> currencyRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  private final Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserDataInfoDao> userDataInfoDaoProvider;

  /**
   * This is the only provider specific to this view model; the others feed fields set through
   * BaseViewModel_MembersInjector.
   */
  private final Provider<PropertyTypesDao> propertyTypesDaoProvider;

  /**
   * Only stores the providers; nothing is resolved until get() runs.
   */
  public TrendsIndexesViewModelBase_Factory(Provider<Application> applicationProvider,
                                            Provider<CurrencyRepository> currencyRepositoryProvider,
                                            Provider<AreaRepository> areaRepositoryProvider,
                                            Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
                                            Provider<NetworkUtils> networkUtilsProvider,
                                            Provider<PreferenceHandler> preferenceHandlerProvider,
                                            Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
                                            Provider<UserManager> userManagerProvider,
                                            Provider<UserDataInfoDao> userDataInfoDaoProvider,
                                            Provider<PropertyTypesDao> propertyTypesDaoProvider) {
    this.applicationProvider = applicationProvider;
    this.currencyRepositoryProvider = currencyRepositoryProvider;
    this.areaRepositoryProvider = areaRepositoryProvider;
    this.propertyTypesUtilsProvider = propertyTypesUtilsProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
    this.languageConfigurationUtilsProvider = languageConfigurationUtilsProvider;
    this.userManagerProvider = userManagerProvider;
    this.userDataInfoDaoProvider = userDataInfoDaoProvider;
    this.propertyTypesDaoProvider = propertyTypesDaoProvider;
  }

  /**
   * Passes the arguments to the constructor in the same order; every parameter has a distinct
   * type, so a misordered call fails to compile.
   */
  public static TrendsIndexesViewModelBase_Factory create(
      Provider<Application> applicationProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider,
      Provider<PropertyTypesDao> propertyTypesDaoProvider) {
    return new TrendsIndexesViewModelBase_Factory(applicationProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, propertyTypesDaoProvider);
  }

  /**
   * Runs only the constructor, so the result has none of the injected fields; callers outside
   * get() must inject members themselves before using repository-backed methods.
   */
  public static TrendsIndexesViewModelBase newInstance(Application application) {
    return new TrendsIndexesViewModelBase(application);
  }

  @Override
  public TrendsIndexesViewModelBase get() {
    // The application is resolved first because the constructor needs it; the remaining
    // dependencies are field injections done afterwards.
    TrendsIndexesViewModelBase instance = newInstance(applicationProvider.get());
    // Base fields are written through BaseViewModel's injector, in the same order as
    // TrendsIndexesViewModelBase_MembersInjector.injectMembers.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    // Sets the package-private field that getPropertySearchQueryModel(Context, Trend) reads to
    // look up the property type; without it that call fails on a null DAO.
    TrendsIndexesViewModelBase_MembersInjector.injectPropertyTypesDao(instance, propertyTypesDaoProvider.get());
    // Returned fully injected, but propertyInfo, the trend map and the query model stay null until
    // the caller sets them.
    return instance;
  }
}
