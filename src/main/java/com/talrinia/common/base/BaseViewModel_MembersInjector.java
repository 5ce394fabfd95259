/*
 * Fills the eight injectable fields of a BaseViewModel from Provider objects that are held from
 * construction onward. The create factory and the constructor only store the providers, and
 * nothing is fetched until injectMembers runs. injectMembers then calls each provider's get once
 * and passes the result to the matching static inject method. Those static methods write one field
 * each, directly, so they can also be called on their own with a ready-made value. The field names
 * on BaseViewModel must stay in step with the assignments here.
 */
package com.talrinia.common.base;

import com.talrinia.common.UserManager;
import com.talrinia.common.dao.UserDataInfoDao;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.repositories.CurrencyRepository;
import com.talrinia.common.repositories.PropertyTypesRepository;
import com.talrinia.common.util.LanguageConfigurationUtils;
import com.talrinia.common.util.NetworkUtils;

public final class BaseViewModel_MembersInjector implements dagger.MembersInjector<BaseViewModel> {
  /**
   * Each provider is kept for the life of the injector and asked again on every injectMembers
   * call, so whether two view models get the same instance depends on the provider's own scoping,
   * not on this class.
   */
  private final javax.inject.Provider<CurrencyRepository> currencyRepositoryProvider;

  private final javax.inject.Provider<AreaRepository> areaRepositoryProvider;

  /**
   * This provider is named propertyTypesUtils after the BaseViewModel field it fills, even though
   * it supplies a PropertyTypesRepository.
   */
  private final javax.inject.Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

  private final javax.inject.Provider<NetworkUtils> networkUtilsProvider;

  private final javax.inject.Provider<PreferenceHandler> preferenceHandlerProvider;

  private final javax.inject.Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  private final javax.inject.Provider<UserManager> userManagerProvider;

  private final javax.inject.Provider<UserDataInfoDao> userDataInfoDaoProvider;

  public BaseViewModel_MembersInjector(
      javax.inject.Provider<CurrencyRepository> currencyRepositoryProvider,
      javax.inject.Provider<AreaRepository> areaRepositoryProvider,
      javax.inject.Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      javax.inject.Provider<NetworkUtils> networkUtilsProvider,
      javax.inject.Provider<PreferenceHandler> preferenceHandlerProvider,
      javax.inject.Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      javax.inject.Provider<UserManager> userManagerProvider,
      javax.inject.Provider<UserDataInfoDao> userDataInfoDaoProvider) {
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
   * Only forwards to the constructor, so providers are stored but not resolved; a provider that
   * cannot supply a value fails later, inside injectMembers.
   */
  public static dagger.MembersInjector<BaseViewModel> create(
      javax.inject.Provider<CurrencyRepository> currencyRepositoryProvider,
      javax.inject.Provider<AreaRepository> areaRepositoryProvider,
      javax.inject.Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      javax.inject.Provider<NetworkUtils> networkUtilsProvider,
      javax.inject.Provider<PreferenceHandler> preferenceHandlerProvider,
      javax.inject.Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      javax.inject.Provider<UserManager> userManagerProvider,
      javax.inject.Provider<UserDataInfoDao> userDataInfoDaoProvider) {
    return new BaseViewModel_MembersInjector(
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
   * Each static inject method assigns one field with no null check, so a null argument leaves the
   * field null; the target fields must be at least package-visible for these direct assignments to
   * compile.
   */
  public static void injectAreaRepository(
      BaseViewModel instance, AreaRepository areaRepository) {
    instance.areaRepository = areaRepository;
  }

  public static void injectCurrencyRepository(
      BaseViewModel instance, CurrencyRepository currencyRepository) {
    instance.currencyRepository = currencyRepository;
  }

  public static void injectLanguageConfigurationUtils(
      BaseViewModel instance, LanguageConfigurationUtils languageConfigurationUtils) {
    instance.languageConfigurationUtils = languageConfigurationUtils;
  }

  public static void injectNetworkUtils(
      BaseViewModel instance, NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }

  public static void injectPreferenceHandler(
      BaseViewModel instance, PreferenceHandler preferenceHandler) {
    instance.preferenceHandler = preferenceHandler;
  }

  public static void injectPropertyTypesUtils(
      BaseViewModel instance, PropertyTypesRepository propertyTypesUtils) {
    instance.propertyTypesUtils = propertyTypesUtils;
  }

  public static void injectUserDataInfoDao(
      BaseViewModel instance, UserDataInfoDao userDataInfoDao) {
    instance.userDataInfoDao = userDataInfoDao;
  }

  public static void injectUserManager(
      BaseViewModel instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  /**
   * Fields are written in a fixed order, currency repository first and user data DAO last; if a
   * provider's get throws, the fields after it stay unset and the exception reaches the caller.
   */
  @Override
  public void injectMembers(BaseViewModel instance) {
    injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    injectAreaRepository(instance, areaRepositoryProvider.get());
    injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    injectNetworkUtils(instance, networkUtilsProvider.get());
    injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
  }
}
