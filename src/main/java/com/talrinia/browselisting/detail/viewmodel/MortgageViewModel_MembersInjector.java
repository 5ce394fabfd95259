package com.talrinia.browselisting.detail.viewmodel;

import com.talrinia.common.UserManager;
import com.talrinia.common.base.BaseViewModel_MembersInjector;
import com.talrinia.common.dao.UserDataInfoDao;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.repositories.CurrencyRepository;
import com.talrinia.common.repositories.PropertyTypesRepository;
import com.talrinia.common.util.LanguageConfigurationUtils;
import com.talrinia.common.util.NetworkUtils;

import kw.a_2;

/**
 * Sets the eight base view model members on a MortgageViewModel that already exists; it adds no
 * members of its own beyond those of the base class.
 */
public final class MortgageViewModel_MembersInjector implements a_2 {
  private final gy.a_2 currencyRepositoryProvider;

  private final gy.a_2 areaRepositoryProvider;

  private final gy.a_2 propertyTypesUtilsProvider;

  private final gy.a_2 networkUtilsProvider;

  private final gy.a_2 preferenceHandlerProvider;

  private final gy.a_2 languageConfigurationUtilsProvider;

  private final gy.a_2 userManagerProvider;

  private final gy.a_2 userDataInfoDaoProvider;

  /**
   * Unlike the factory, this takes no Application provider because it never constructs the
   * instance.
   */
  public MortgageViewModel_MembersInjector(gy.a_2 currencyRepositoryProvider,
      gy.a_2 areaRepositoryProvider,
      gy.a_2 propertyTypesUtilsProvider,
      gy.a_2 networkUtilsProvider,
      gy.a_2 preferenceHandlerProvider,
      gy.a_2 languageConfigurationUtilsProvider,
      gy.a_2 userManagerProvider,
      gy.a_2 userDataInfoDaoProvider) {
    this.currencyRepositoryProvider = currencyRepositoryProvider;
    this.areaRepositoryProvider = areaRepositoryProvider;
    this.propertyTypesUtilsProvider = propertyTypesUtilsProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
    this.languageConfigurationUtilsProvider = languageConfigurationUtilsProvider;
    this.userManagerProvider = userManagerProvider;
    this.userDataInfoDaoProvider = userDataInfoDaoProvider;
  }

  public static a_2 create(
      gy.a_2 currencyRepositoryProvider,
      gy.a_2 areaRepositoryProvider,
      gy.a_2 propertyTypesUtilsProvider,
      gy.a_2 networkUtilsProvider,
      gy.a_2 preferenceHandlerProvider,
      gy.a_2 languageConfigurationUtilsProvider,
      gy.a_2 userManagerProvider,
      gy.a_2 userDataInfoDaoProvider) {
    return new MortgageViewModel_MembersInjector(currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider);
  }

  /**
   * Untyped entry point; passing anything other than a MortgageViewModel fails with a
   * ClassCastException before any member is set.
   */
  public void injectMembers(Object instance) {
    injectMembers((MortgageViewModel) instance);
  }

  /**
   * The injections run in a fixed order, and a provider that throws leaves the members before it
   * already set and those after it unset.
   */
  public void injectMembers(MortgageViewModel instance) {
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, (CurrencyRepository) currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, (AreaRepository) areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, (PropertyTypesRepository) propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, (NetworkUtils) networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, (PreferenceHandler) preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, (LanguageConfigurationUtils) languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, (UserDataInfoDao) userDataInfoDaoProvider.get());
  }
}
