/*
 * Assembles a UserSessionManager from eight inputs: the Application, a preference handler, a user
 * data DAO, currency and area repositories, a UserManager, language configuration utilities and an
 * app settings DAO. get resolves each input from its provider and passes them to the static
 * getUserManager. That method forwards them in the same order to
 * AppModule.Companion.getUserManager and throws if the result is null. The constructor and create
 * only store the providers, so no input is touched until get runs.
 */
package com.ixrotor.main.di;

import android.app.Application;

import com.ixrotor.main.managers.UserSessionManager;
import com.ixrotor.main.settings.AppSettingsDao;
import com.talrinia.common.UserManager;
import com.talrinia.common.dao.UserDataInfoDao;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.repositories.CurrencyRepository;
import com.talrinia.common.util.LanguageConfigurationUtils;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserManagerFactory implements Factory<UserSessionManager> {
  private final Provider<Application> applicationProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  private final Provider<UserDataInfoDao> userDataInfoDaoProvider;

  // This provider yields a CurrencyRepository, whatever its name suggests, and areaUtilsProvider
  // likewise yields an AreaRepository.
  private final Provider<CurrencyRepository> currencyUtilsProvider;

  private final Provider<AreaRepository> areaUtilsProvider;

  // A UserManager is one input among the eight; what this class produces is a UserSessionManager,
  // which is a different type.
  private final Provider<UserManager> userManagerProvider;

  private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  private final Provider<AppSettingsDao> appSettingsDaoProvider;

  // The constructor keeps providers rather than instances, so each input is resolved only when get
  // is called.
  public UserManagerFactory(Provider<Application> applicationProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider,
      Provider<CurrencyRepository> currencyUtilsProvider,
      Provider<AreaRepository> areaUtilsProvider, Provider<UserManager> userManagerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<AppSettingsDao> appSettingsDaoProvider) {
    this.applicationProvider = applicationProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
    this.userDataInfoDaoProvider = userDataInfoDaoProvider;
    this.currencyUtilsProvider = currencyUtilsProvider;
    this.areaUtilsProvider = areaUtilsProvider;
    this.userManagerProvider = userManagerProvider;
    this.languageConfigurationUtilsProvider = languageConfigurationUtilsProvider;
    this.appSettingsDaoProvider = appSettingsDaoProvider;
  }

  @Override
  public UserSessionManager get() {
    // Java evaluates the arguments left to right, so each provider is called exactly once per get,
    // in this order. A provider that does work on first use therefore runs in this sequence, and
    // no result is cached between calls.
    return getUserManager(applicationProvider.get(), preferenceHandlerProvider.get(), userDataInfoDaoProvider.get(), currencyUtilsProvider.get(), areaUtilsProvider.get(), userManagerProvider.get(), languageConfigurationUtilsProvider.get(), appSettingsDaoProvider.get());
  }

  public static UserManagerFactory create(Provider<Application> applicationProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider,
      Provider<CurrencyRepository> currencyUtilsProvider,
      Provider<AreaRepository> areaUtilsProvider, Provider<UserManager> userManagerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<AppSettingsDao> appSettingsDaoProvider) {
    return new UserManagerFactory(applicationProvider, preferenceHandlerProvider, userDataInfoDaoProvider, currencyUtilsProvider, areaUtilsProvider, userManagerProvider, languageConfigurationUtilsProvider, appSettingsDaoProvider);
  }

  // This static entry point serves callers that already hold all eight objects. A null returned by
  // the module method surfaces as an exception from checkNotNullFromProvides rather than as a null
  // manager.
  public static UserSessionManager getUserManager(Application application,
      PreferenceHandler preferenceHandler, UserDataInfoDao userDataInfoDao,
      CurrencyRepository currencyUtils, AreaRepository areaUtils, UserManager userManager,
      LanguageConfigurationUtils languageConfigurationUtils, AppSettingsDao appSettingsDao) {
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.getUserManager(application, preferenceHandler, userDataInfoDao, currencyUtils, areaUtils, userManager, languageConfigurationUtils, appSettingsDao));
  }
}
