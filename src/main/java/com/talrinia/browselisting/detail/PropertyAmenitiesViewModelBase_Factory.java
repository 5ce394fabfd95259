package com.talrinia.browselisting.detail;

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

import gy.a_2;

import lw.d_2;

/**
 * Creates the view model from the Application and then fills its base fields from the other
 * providers.
 */
public final class PropertyAmenitiesViewModelBase_Factory implements d_2 {
  private final a_2 applicationProvider;

  private final a_2 currencyRepositoryProvider;

  private final a_2 areaRepositoryProvider;

  private final a_2 propertyTypesUtilsProvider;

  private final a_2 networkUtilsProvider;

  private final a_2 preferenceHandlerProvider;

  private final a_2 languageConfigurationUtilsProvider;

  private final a_2 userManagerProvider;

  private final a_2 userDataInfoDaoProvider;

  public PropertyAmenitiesViewModelBase_Factory(a_2 applicationProvider,
      a_2 currencyRepositoryProvider,
      a_2 areaRepositoryProvider,
      a_2 propertyTypesUtilsProvider,
      a_2 networkUtilsProvider,
      a_2 preferenceHandlerProvider,
      a_2 languageConfigurationUtilsProvider,
      a_2 userManagerProvider,
      a_2 userDataInfoDaoProvider) {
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

  @Override
  public PropertyAmenitiesViewModelBase get() {
    // The constructor takes only the Application; every other dependency is set afterwards, so the
    // instance is incomplete until the injections below finish.
    PropertyAmenitiesViewModelBase instance = newInstance((Application) applicationProvider.get());
    // Each provider result is cast to the field type; a provider of the wrong type fails here with
    // ClassCastException.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, (CurrencyRepository) currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, (AreaRepository) areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, (PropertyTypesRepository) propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, (NetworkUtils) networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, (PreferenceHandler) preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, (LanguageConfigurationUtils) languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, (UserDataInfoDao) userDataInfoDaoProvider.get());
    return instance;
  }

  /**
   * Argument order must match the constructor exactly, because every parameter has the same
   * declared type.
   */
  public static PropertyAmenitiesViewModelBase_Factory create(
      a_2 applicationProvider,
      a_2 currencyRepositoryProvider,
      a_2 areaRepositoryProvider,
      a_2 propertyTypesUtilsProvider,
      a_2 networkUtilsProvider,
      a_2 preferenceHandlerProvider,
      a_2 languageConfigurationUtilsProvider,
      a_2 userManagerProvider,
      a_2 userDataInfoDaoProvider) {
    return new PropertyAmenitiesViewModelBase_Factory(applicationProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider);
  }

  /**
   * Builds the model without injecting anything; callers must populate the base fields themselves.
   */
  public static PropertyAmenitiesViewModelBase newInstance(Application context) {
    return new PropertyAmenitiesViewModelBase(context);
  }
}
