/*
 * Creates EmailAlertDialogViewModelBase instances in two stages. First, newInstance calls the
 * constructor with only the Application. Then get() fills eight base-class members through the
 * static inject methods of BaseViewModel_MembersInjector. The nine providers are fixed at
 * construction or create and read again on every get(), so each call builds and populates a new
 * view model. Member injection must follow construction because it writes into an existing object.
 */
package com.talrinia.browselisting.listing.viewmodel;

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

public final class EmailAlertDialogViewModelBase_Factory implements Factory<EmailAlertDialogViewModelBase> {
  /**
   * Only the Application feeds the constructor; the other eight providers feed member injection.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<CurrencyRepository> currencyRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  private final Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserDataInfoDao> userDataInfoDaoProvider;

  public EmailAlertDialogViewModelBase_Factory(Provider<Application> applicationProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider) {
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
  public EmailAlertDialogViewModelBase get() {
    // Construct first, because the inject calls below need a live instance to write into.
    EmailAlertDialogViewModelBase instance = newInstance(applicationProvider.get());
    // The eight injections run in a fixed order, each calling get() on its provider. An exception
    // from any provider propagates out of get(), and no instance is returned.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    // At this point all eight base-class members have been handed to the instance.
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor; its parameter order matches the field order
   * used in get().
   */
  public static EmailAlertDialogViewModelBase_Factory create(
      Provider<Application> applicationProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider) {
    return new EmailAlertDialogViewModelBase_Factory(applicationProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider);
  }

  /**
   * Builds the view model without member injection, so a caller using this directly must inject
   * the base-class members itself, for example through
   * EmailAlertDialogViewModelBase_MembersInjector.
   */
  public static EmailAlertDialogViewModelBase newInstance(Application application) {
    return new EmailAlertDialogViewModelBase(application);
  }
}
