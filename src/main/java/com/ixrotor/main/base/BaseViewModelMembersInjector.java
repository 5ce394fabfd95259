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
 * Fills the injectable members of an already built MainViewModel: the eight base fields via
 * BaseViewModel_MembersInjector and three MainViewModel fields directly.
 */
public final class BaseViewModelMembersInjector implements kw.a_2 {
  private final gy.a_2 currencyRepositoryProvider;

  private final gy.a_2 areaRepositoryProvider;

  private final gy.a_2 propertyTypesUtilsProvider;

  private final gy.a_2 networkUtilsProvider;

  private final gy.a_2 preferenceHandlerProvider;

  private final gy.a_2 languageConfigurationUtilsProvider;

  private final gy.a_2 userManagerProvider;

  private final gy.a_2 userDataInfoDaoProvider;

  private final gy.a_2 gptRepositoryProvider;

  private final gy.a_2 inAppUpdateManagerProvider;

  private final gy.a_2 keyCloakHelperProvider;

  public BaseViewModelMembersInjector(gy.a_2 currencyRepositoryProvider,
      gy.a_2 areaRepositoryProvider,
      gy.a_2 propertyTypesUtilsProvider,
      gy.a_2 networkUtilsProvider,
      gy.a_2 preferenceHandlerProvider,
      gy.a_2 languageConfigurationUtilsProvider,
      gy.a_2 userManagerProvider, gy.a_2 userDataInfoDaoProvider,
      gy.a_2 gptRepositoryProvider,
      gy.a_2 inAppUpdateManagerProvider,
      gy.a_2 keyCloakHelperProvider) {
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

  public static kw.a_2 create(
      gy.a_2 currencyRepositoryProvider,
      gy.a_2 areaRepositoryProvider,
      gy.a_2 propertyTypesUtilsProvider,
      gy.a_2 networkUtilsProvider,
      gy.a_2 preferenceHandlerProvider,
      gy.a_2 languageConfigurationUtilsProvider,
      gy.a_2 userManagerProvider, gy.a_2 userDataInfoDaoProvider,
      gy.a_2 gptRepositoryProvider,
      gy.a_2 inAppUpdateManagerProvider,
      gy.a_2 keyCloakHelperProvider) {
    return new BaseViewModelMembersInjector(currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, gptRepositoryProvider, inAppUpdateManagerProvider, keyCloakHelperProvider);
  }

  /**
   * The Object overload casts, so passing anything other than a MainViewModel throws
   * ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((MainViewModel) instance);
  }

  /**
   * Order matches BaseViewModelFactory.get(). Each provider is queried once per call, so injecting
   * twice may replace the fields with new instances.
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
   * Direct field writes, so these fields must stay non-private and visible within this package.
   */
  public static void injectGptRepository(MainViewModel instance, GptChatRepository gptRepository) {
    instance.gptRepository = gptRepository;
  }

  public static void injectInAppUpdateManager(MainViewModel instance,
      InAppUpdateManager inAppUpdateManager) {
    instance.inAppUpdateManager = inAppUpdateManager;
  }

  public static void injectKeyCloakHelper(MainViewModel instance, KeyCloakHelper keyCloakHelper) {
    instance.keyCloakHelper = keyCloakHelper;
  }
}
