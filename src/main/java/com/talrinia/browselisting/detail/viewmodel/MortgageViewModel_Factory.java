/*
 * Builds MortgageViewModel objects on request for Dagger's Factory interface. The constructor or
 * the static create method captures nine providers. Each get call first constructs the view model
 * from the Application given by the first provider, through newInstance. It then fetches one value
 * from each of the other eight providers and passes it, with the new instance, to a static method
 * of BaseViewModel_MembersInjector. Construction always comes first, so none of those eight values
 * exists while the MortgageViewModel constructor runs.
 */
package com.talrinia.browselisting.detail.viewmodel;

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

public final class MortgageViewModel_Factory implements Factory {
  /**
   * Supplies the Application passed to the MortgageViewModel constructor, and it is the only
   * provider read before the instance exists.
   */
  private final Provider applicationProvider;

  private final Provider currencyRepositoryProvider;

  private final Provider areaRepositoryProvider;

  /**
   * The value from this provider is cast to PropertyTypesRepository in get and handed to
   * injectPropertyTypesUtils.
   */
  private final Provider propertyTypesUtilsProvider;

  private final Provider networkUtilsProvider;

  private final Provider preferenceHandlerProvider;

  private final Provider languageConfigurationUtilsProvider;

  private final Provider userManagerProvider;

  private final Provider userDataInfoDaoProvider;

  /**
   * Parameter order decides which field each provider lands in. Because the fields are raw
   * Provider types, a swap still compiles and shows up only as a ClassCastException at the
   * matching cast in get.
   */
  public MortgageViewModel_Factory(Provider applicationProvider,
      Provider currencyRepositoryProvider,
      Provider areaRepositoryProvider,
      Provider propertyTypesUtilsProvider,
      Provider networkUtilsProvider,
      Provider preferenceHandlerProvider,
      Provider languageConfigurationUtilsProvider,
      Provider userManagerProvider,
      Provider userDataInfoDaoProvider) {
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
  public MortgageViewModel get() {
    // Every call reads every provider again and constructs a new MortgageViewModel, so two get
    // calls never return the same object.
    MortgageViewModel instance = newInstance((Application) applicationProvider.get());
    // A raw Provider returns Object, so each cast is checked at run time. A provider of the wrong
    // type throws ClassCastException here, and the partly injected instance is never returned.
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

  public static MortgageViewModel_Factory create(Provider applicationProvider,
      Provider currencyRepositoryProvider,
      Provider areaRepositoryProvider,
      Provider propertyTypesUtilsProvider,
      Provider networkUtilsProvider,
      Provider preferenceHandlerProvider,
      Provider languageConfigurationUtilsProvider,
      Provider userManagerProvider,
      Provider userDataInfoDaoProvider) {
    return new MortgageViewModel_Factory(applicationProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider);
  }

  /**
   * Constructs with the Application only, so the eight dependencies that get adds afterwards are
   * still unset on the object this returns.
   */
  public static MortgageViewModel newInstance(Application application) {
    return new MortgageViewModel(application);
  }
}
