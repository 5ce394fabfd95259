/*
 * Fills the injectable fields of an existing MainViewModel from eleven raw providers. Each call to
 * injectMembers fetches a value from every provider. It hands eight of them to
 * BaseViewModel_MembersInjector for fields of the common base view model, then sets the remaining
 * three through this class's own static methods. Those static methods write MainViewModel fields
 * directly and are also called by BaseViewModelFactory.get, so instances injected by either path
 * end up with the same fields set.
 */
package com.ixrotor.main.base;

import com.ixrotor.main.managers.InAppUpdateManager;
import com.ixrotor.main.repositories.GptChatRepository;
import com.talrinia.common.UserManager;
import com.talrinia.common.base.BaseViewModel_MembersInjector;
import com.talrinia.common.dao.UserDataInfoDao;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.repositories.CurrencyRepository;
import com.talrinia.common.repositories.PropertyTypesRepository;
import com.talrinia.common.util.LanguageConfigurationUtils;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.networking.keycloak.KeyCloakHelper;

/**
 * As a raw MembersInjector, the interface call arrives here as injectMembers(Object).
 */
public final class BaseViewModelMembersInjector implements dagger.MembersInjector {
  private final javax.inject.Provider currencyRepositoryProvider;

  private final javax.inject.Provider areaRepositoryProvider;

  private final javax.inject.Provider propertyTypesUtilsProvider;

  private final javax.inject.Provider networkUtilsProvider;

  private final javax.inject.Provider preferenceHandlerProvider;

  private final javax.inject.Provider languageConfigurationUtilsProvider;

  private final javax.inject.Provider userManagerProvider;

  private final javax.inject.Provider userDataInfoDaoProvider;

  private final javax.inject.Provider gptRepositoryProvider;

  private final javax.inject.Provider inAppUpdateManagerProvider;

  private final javax.inject.Provider keyCloakHelperProvider;

  /**
   * Providers are positional and untyped, so a swapped pair is only caught as a ClassCastException
   * inside injectMembers.
   */
  public BaseViewModelMembersInjector(javax.inject.Provider currencyRepositoryProvider,
      javax.inject.Provider areaRepositoryProvider,
      javax.inject.Provider propertyTypesUtilsProvider,
      javax.inject.Provider networkUtilsProvider,
      javax.inject.Provider preferenceHandlerProvider,
      javax.inject.Provider languageConfigurationUtilsProvider,
      javax.inject.Provider userManagerProvider, javax.inject.Provider userDataInfoDaoProvider,
      javax.inject.Provider gptRepositoryProvider,
      javax.inject.Provider inAppUpdateManagerProvider,
      javax.inject.Provider keyCloakHelperProvider) {
    this.currencyRepositoryProvider = currencyRepositoryProvider;
    this.areaRepositoryProvider = areaRepositoryProvider;
    this.propertyTypesUtilsProvider = propertyTypesUtilsProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
    this.languageConfigurationUtilsProvider = languageConfigurationUtilsProvider;
    this.userManagerProvider = userManagerProvider;
    this.userDataInfoDaoProvider = userDataInfoDaoProvider;
    this.gptRepositoryProvider = gptRepositoryProvider;
    this.inAppUpdateManagerProvider = inAppUpdateManagerProvider;
    this.keyCloakHelperProvider = keyCloakHelperProvider;
  }

  /**
   * Returns the interface type so callers depend only on dagger.MembersInjector; it simply
   * forwards to the constructor.
   */
  public static dagger.MembersInjector create(
      javax.inject.Provider currencyRepositoryProvider,
      javax.inject.Provider areaRepositoryProvider,
      javax.inject.Provider propertyTypesUtilsProvider,
      javax.inject.Provider networkUtilsProvider,
      javax.inject.Provider preferenceHandlerProvider,
      javax.inject.Provider languageConfigurationUtilsProvider,
      javax.inject.Provider userManagerProvider, javax.inject.Provider userDataInfoDaoProvider,
      javax.inject.Provider gptRepositoryProvider,
      javax.inject.Provider inAppUpdateManagerProvider,
      javax.inject.Provider keyCloakHelperProvider) {
    return new BaseViewModelMembersInjector(currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, gptRepositoryProvider, inAppUpdateManagerProvider, keyCloakHelperProvider);
  }

  /**
   * Bridge for the raw interface method: passing anything other than a MainViewModel throws
   * ClassCastException here.
   */
  public void injectMembers(Object instance) {
    injectMembers((MainViewModel) instance);
  }

  /**
   * Providers are asked one after another and each injection is an independent field assignment.
   * If one provider throws, the fields before it stay set and those after it are left untouched.
   */
  public void injectMembers(MainViewModel instance) {
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, (CurrencyRepository) currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, (AreaRepository) areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, (PropertyTypesRepository) propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, (NetworkUtils) networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, (PreferenceHandler) preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, (LanguageConfigurationUtils) languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, (UserDataInfoDao) userDataInfoDaoProvider.get());
    injectGptRepository(instance, (GptChatRepository) gptRepositoryProvider.get());
    injectInAppUpdateManager(instance, (InAppUpdateManager) inAppUpdateManagerProvider.get());
    injectKeyCloakHelper(instance, (KeyCloakHelper) keyCloakHelperProvider.get());
  }

  /**
   * Assigns the field directly, so gptRepository must stay visible to this package; a null
   * argument is stored as is.
   */
  public static void injectGptRepository(MainViewModel instance, GptChatRepository gptRepository) {
    instance.gptRepository = gptRepository;
  }

  public static void injectInAppUpdateManager(MainViewModel instance,
      InAppUpdateManager inAppUpdateManager) {
    instance.inAppUpdateManager = inAppUpdateManager;
  }

  /**
   * Uses the same direct assignment as the two setters above, with no null check.
   */
  public static void injectKeyCloakHelper(MainViewModel instance, KeyCloakHelper keyCloakHelper) {
    instance.keyCloakHelper = keyCloakHelper;
  }
}
