/*
 * Fills the injectable members of an existing AppStartViewModel instead of creating one.
 * injectMembers resolves each of twelve providers once and assigns the results in three stages.
 * Eight go through BaseViewModel_MembersInjector and three through BaseViewModelMembersInjector.
 * Last, the keyCloakEventLogger field is set directly through injectKeyCloakEventLogger. The
 * caller owns the instance and must construct it first, so anything its constructor does runs
 * before these members are set.
 */
package com.ixrotor.main.viewmodels;

import com.ixrotor.main.base.BaseViewModelMembersInjector;
import com.ixrotor.main.keycloak.utils.KeyCloakEventLogger;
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

public final class ViewModelMembersInjectorFactory implements dagger.MembersInjector {
  /**
   * This is the first of eight providers whose values go to BaseViewModel_MembersInjector. Its
   * value is cast to CurrencyRepository when injected.
   */
  private final javax.inject.Provider currencyRepositoryProvider;

  private final javax.inject.Provider areaRepositoryProvider;

  /**
   * Its value is cast to PropertyTypesRepository, not a utils type, before being passed to
   * injectPropertyTypesUtils.
   */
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
   * This is the only provider whose member is specific to AppStartViewModel. Its value is cast to
   * KeyCloakEventLogger.
   */
  private final javax.inject.Provider keyCloakEventLoggerProvider;

  /**
   * Stores the providers only. Since all share the raw Provider type, argument order alone maps
   * each one to its member.
   */
  public ViewModelMembersInjectorFactory(javax.inject.Provider currencyRepositoryProvider,
      javax.inject.Provider areaRepositoryProvider, javax.inject.Provider propertyTypesUtilsProvider,
      javax.inject.Provider networkUtilsProvider, javax.inject.Provider preferenceHandlerProvider,
      javax.inject.Provider languageConfigurationUtilsProvider, javax.inject.Provider userManagerProvider,
      javax.inject.Provider userDataInfoDaoProvider, javax.inject.Provider gptRepositoryProvider,
      javax.inject.Provider inAppUpdateManagerProvider, javax.inject.Provider keyCloakHelperProvider,
      javax.inject.Provider keyCloakEventLoggerProvider) {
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
    this.keyCloakEventLoggerProvider = keyCloakEventLoggerProvider;
  }

  /**
   * Returns the raw MembersInjector interface, so callers see only injectMembers(Object) and its
   * cast.
   */
  public static dagger.MembersInjector create(javax.inject.Provider currencyRepositoryProvider,
      javax.inject.Provider areaRepositoryProvider, javax.inject.Provider propertyTypesUtilsProvider,
      javax.inject.Provider networkUtilsProvider, javax.inject.Provider preferenceHandlerProvider,
      javax.inject.Provider languageConfigurationUtilsProvider, javax.inject.Provider userManagerProvider,
      javax.inject.Provider userDataInfoDaoProvider, javax.inject.Provider gptRepositoryProvider,
      javax.inject.Provider inAppUpdateManagerProvider, javax.inject.Provider keyCloakHelperProvider,
      javax.inject.Provider keyCloakEventLoggerProvider) {
    return new ViewModelMembersInjectorFactory(currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, gptRepositoryProvider, inAppUpdateManagerProvider, keyCloakHelperProvider, keyCloakEventLoggerProvider);
  }

  /**
   * Writes the field directly, so keyCloakEventLogger must be visible from this package. It
   * overwrites any earlier value and stores null without a check.
   */
  public static void injectKeyCloakEventLogger(AppStartViewModel instance,
      KeyCloakEventLogger keyCloakEventLogger) {
    instance.keyCloakEventLogger = keyCloakEventLogger;
  }

  /**
   * This untyped entry point casts its argument to AppStartViewModel. Passing any other type
   * throws ClassCastException before any member is set.
   */
  public void injectMembers(Object instance) {
    injectMembers((AppStartViewModel) instance);
  }

  /**
   * Each provider is queried once per call. If one throws, members already assigned stay set and
   * the later ones are left untouched.
   */
  public void injectMembers(AppStartViewModel instance) {
    // The shared base members go first, in the same order the view-model factories in this package
    // use.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, (CurrencyRepository) currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, (AreaRepository) areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, (PropertyTypesRepository) propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, (NetworkUtils) networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, (PreferenceHandler) preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, (LanguageConfigurationUtils) languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, (UserDataInfoDao) userDataInfoDaoProvider.get());
    // Second stage: these members are injected through BaseViewModelMembersInjector after the
    // shared base members.
    BaseViewModelMembersInjector.injectGptRepository(instance, (GptChatRepository) gptRepositoryProvider.get());
    BaseViewModelMembersInjector.injectInAppUpdateManager(instance, (InAppUpdateManager) inAppUpdateManagerProvider.get());
    BaseViewModelMembersInjector.injectKeyCloakHelper(instance, (KeyCloakHelper) keyCloakHelperProvider.get());
    // The member specific to AppStartViewModel is set last, after both injector classes have run.
    injectKeyCloakEventLogger(instance, (KeyCloakEventLogger) keyCloakEventLoggerProvider.get());
  }
}
