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

import gy.a_2;

import lw.d_2;

/**
 * Builds a MortgageViewModel from its Application and the eight members its base view model needs,
 * each read from its own provider field.
 */
public final class MortgageViewModel_Factory implements d_2 {
  private final a_2 applicationProvider;

  private final a_2 currencyRepositoryProvider;

  private final a_2 areaRepositoryProvider;

  private final a_2 propertyTypesUtilsProvider;

  private final a_2 networkUtilsProvider;

  private final a_2 preferenceHandlerProvider;

  private final a_2 languageConfigurationUtilsProvider;

  private final a_2 userManagerProvider;

  private final a_2 userDataInfoDaoProvider;

  /**
   * The parameter order is fixed: get() reads each field for a fixed inject call, so swapping two
   * providers of the same declared type compiles but fails with a ClassCastException at the cast
   * in get().
   */
  public MortgageViewModel_Factory(a_2 applicationProvider,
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
  public MortgageViewModel get() {
    // The Application is the only constructor argument; every other dependency is set after
    // construction, so these fields are unset while the MortgageViewModel constructor runs.
    MortgageViewModel instance = newInstance((Application) applicationProvider.get());
    // Each provider is asked once per get() call, so whether instances are shared across view
    // models depends on the providers, not on this factory.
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
   * Static entry point that passes the providers through unchanged; it keeps the same parameter
   * order as the constructor.
   */
  public static MortgageViewModel_Factory create(a_2 applicationProvider,
      a_2 currencyRepositoryProvider,
      a_2 areaRepositoryProvider,
      a_2 propertyTypesUtilsProvider,
      a_2 networkUtilsProvider,
      a_2 preferenceHandlerProvider,
      a_2 languageConfigurationUtilsProvider,
      a_2 userManagerProvider,
      a_2 userDataInfoDaoProvider) {
    return new MortgageViewModel_Factory(applicationProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider);
  }

  /**
   * Constructs the view model without any member injection; a caller using this directly must
   * inject the base members itself.
   */
  public static MortgageViewModel newInstance(Application application) {
    return new MortgageViewModel(application);
  }
}
