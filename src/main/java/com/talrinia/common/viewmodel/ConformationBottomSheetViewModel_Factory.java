/*
 * Produces ConformationBottomSheetViewModel objects for Dagger by constructing each with the
 * Application and then pushing eight shared base dependencies into it through
 * BaseViewModel_MembersInjector. Nine providers are captured once at construction; every get()
 * call reads all nine again and returns a separate instance. The static create() mirrors the
 * constructor, while newInstance() performs bare construction with no field injection.
 */
package com.talrinia.common.viewmodel;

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

public final class ConformationBottomSheetViewModel_Factory implements Factory<ConformationBottomSheetViewModel> {
  /**
   * Feeds the view model's constructor; the other eight providers are used only after the object
   * exists.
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

  /**
   * Holds provider references only; no provider get() happens here, so building the factory
   * resolves nothing.
   */
  public ConformationBottomSheetViewModel_Factory(Provider<Application> applicationProvider,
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
  public ConformationBottomSheetViewModel get() {
    // Construction comes first because the injection setters need a target; as a result, the eight
    // injected dependencies are not yet present during the constructor and any field initializers.
    ConformationBottomSheetViewModel instance = newInstance(applicationProvider.get());
    // Eight setter calls in a fixed sequence; a throwing provider aborts get() before the return,
    // so callers never receive a partially wired instance from this method.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    // Each return is a distinct object; two get() calls never share a view model, though they may
    // share dependencies if a provider returns the same one.
    return instance;
  }

  /**
   * Same parameters and order as the constructor, forwarded unchanged.
   */
  public static ConformationBottomSheetViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider) {
    return new ConformationBottomSheetViewModel_Factory(applicationProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider);
  }

  /**
   * Skips all field injection, so the result has not received the eight base dependencies until
   * ConformationBottomSheetViewModel_MembersInjector or another injector supplies them.
   */
  public static ConformationBottomSheetViewModel newInstance(Application application) {
    return new ConformationBottomSheetViewModel(application);
  }
}
