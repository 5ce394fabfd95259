package com.talrinia.browselisting.viewmodel;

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
 * Sets the eight base view model fields on an AddKeywordsViewModelBase that was built elsewhere.
 * The constructor arguments are not touched.
 */
public final class AddKeywordsViewModelBase_MembersInjector implements a_2 {
  private final gy.a_2 currencyRepositoryProvider;

  private final gy.a_2 areaRepositoryProvider;

  private final gy.a_2 propertyTypesUtilsProvider;

  private final gy.a_2 networkUtilsProvider;

  private final gy.a_2 preferenceHandlerProvider;

  private final gy.a_2 languageConfigurationUtilsProvider;

  private final gy.a_2 userManagerProvider;

  private final gy.a_2 userDataInfoDaoProvider;

  /**
   * All eight parameters share one type, so the order here must match create() and the field
   * names. A swap compiles and only fails when the cast runs.
   */
  public AddKeywordsViewModelBase_MembersInjector(
      gy.a_2 currencyRepositoryProvider,
      gy.a_2 areaRepositoryProvider,
      gy.a_2 propertyTypesUtilsProvider,
      gy.a_2 networkUtilsProvider,
      gy.a_2 preferenceHandlerProvider,
      gy.a_2 languageConfigurationUtilsProvider,
      gy.a_2 userManagerProvider, gy.a_2 userDataInfoDaoProvider) {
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
   * The declared return type is the interface, so callers see only injectMembers(Object).
   */
  public static a_2 create(
      gy.a_2 currencyRepositoryProvider,
      gy.a_2 areaRepositoryProvider,
      gy.a_2 propertyTypesUtilsProvider,
      gy.a_2 networkUtilsProvider,
      gy.a_2 preferenceHandlerProvider,
      gy.a_2 languageConfigurationUtilsProvider,
      gy.a_2 userManagerProvider, gy.a_2 userDataInfoDaoProvider) {
    return new AddKeywordsViewModelBase_MembersInjector(currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider);
  }

  /**
   * Untyped entry point. Passing anything other than an AddKeywordsViewModelBase throws
   * ClassCastException before any field is set.
   */
  public void injectMembers(Object instance) {
    injectMembers((AddKeywordsViewModelBase) instance);
  }

  /**
   * Fields are set one by one in this order. If a source or cast fails partway, the earlier fields
   * stay set and the later ones stay unset.
   */
  public void injectMembers(AddKeywordsViewModelBase instance) {
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, (CurrencyRepository) currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, (AreaRepository) areaRepositoryProvider.get());
    // The target is named propertyTypesUtils, but it receives a PropertyTypesRepository.
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, (PropertyTypesRepository) propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, (NetworkUtils) networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, (PreferenceHandler) preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, (LanguageConfigurationUtils) languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, (UserDataInfoDao) userDataInfoDaoProvider.get());
  }
}
