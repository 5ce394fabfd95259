/*
 * Creates MultiSelectionBottomSheetViewModel instances in two steps: construct with the
 * Application from its provider, then inject eight base dependencies through the shared
 * BaseViewModel_MembersInjector helpers. Providers are stored when the factory is built and
 * consulted afresh inside each get(), so the factory itself keeps no view model and hands out a
 * new one every call. create() offers a static way to build the factory, and newInstance() builds
 * the view model with no injection at all.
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

public final class MultiSelectionBottomSheetViewModel_Factory implements Factory<MultiSelectionBottomSheetViewModel> {
  /**
   * The only provider whose value reaches the constructor.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<CurrencyRepository> currencyRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  private final Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * Last of the eight injection providers, read once per get().
   */
  private final Provider<UserDataInfoDao> userDataInfoDaoProvider;

  /**
   * Assigns the nine final provider fields and does nothing else; resolving them is deferred to
   * get().
   */
  public MultiSelectionBottomSheetViewModel_Factory(Provider<Application> applicationProvider,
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
  public MultiSelectionBottomSheetViewModel get() {
    // Built before injection so the setters have an object to act on; code running during
    // construction therefore sees none of the eight injected dependencies yet.
    MultiSelectionBottomSheetViewModel instance = newInstance(applicationProvider.get());
    // Order of these calls matches
    // MultiSelectionBottomSheetViewModel_MembersInjector.injectMembers, keeping both wiring paths
    // identical; a provider failure here aborts get() without returning the instance.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    // Returned only after all eight setters have run.
    return instance;
  }

  /**
   * Forwards its nine providers positionally to the constructor; keep the two parameter lists in
   * step.
   */
  public static MultiSelectionBottomSheetViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider) {
    return new MultiSelectionBottomSheetViewModel_Factory(applicationProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider);
  }

  /**
   * Plain construction with the given Application; the eight base dependencies stay uninjected
   * until some injector supplies them.
   */
  public static MultiSelectionBottomSheetViewModel newInstance(Application application) {
    return new MultiSelectionBottomSheetViewModel(application);
  }
}
