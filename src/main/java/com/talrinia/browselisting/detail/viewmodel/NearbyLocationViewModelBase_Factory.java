/*
 * Builds NearbyLocationViewModelBase objects for Dagger's Factory interface. Each get call
 * constructs the view model from the Application provider through newInstance. It then passes
 * eight values from their providers to BaseViewModel_MembersInjector. Finally it passes the tenth
 * provider's NearbyRepository to
 * NearbyLocationViewModelBase_MembersInjector.injectNearbyRepository, which writes the public
 * nearbyRepository field. An instance that get returns is therefore ready for requestNearby, which
 * reads that field.
 */
package com.talrinia.browselisting.detail.viewmodel;

import android.app.Application;

import com.talrinia.browselisting.repository.NearbyRepository;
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

public final class NearbyLocationViewModelBase_Factory implements Factory {
  private final Provider applicationProvider;

  private final Provider currencyRepositoryProvider;

  private final Provider areaRepositoryProvider;

  private final Provider propertyTypesUtilsProvider;

  private final Provider networkUtilsProvider;

  private final Provider preferenceHandlerProvider;

  private final Provider languageConfigurationUtilsProvider;

  private final Provider userManagerProvider;

  private final Provider userDataInfoDaoProvider;

  /**
   * Supplies the NearbyRepository. It comes last in both the constructor and the create parameter
   * lists, after the eight shared dependencies.
   */
  private final Provider nearbyRepositoryProvider;

  /**
   * Parameter order decides which field each provider lands in. The fields are raw, so a swap
   * still compiles and fails only as a ClassCastException at the matching cast in get.
   */
  public NearbyLocationViewModelBase_Factory(Provider applicationProvider,
      Provider currencyRepositoryProvider,
      Provider areaRepositoryProvider,
      Provider propertyTypesUtilsProvider,
      Provider networkUtilsProvider,
      Provider preferenceHandlerProvider,
      Provider languageConfigurationUtilsProvider,
      Provider userManagerProvider,
      Provider userDataInfoDaoProvider,
      Provider nearbyRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.currencyRepositoryProvider = currencyRepositoryProvider;
    this.areaRepositoryProvider = areaRepositoryProvider;
    this.propertyTypesUtilsProvider = propertyTypesUtilsProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
    this.languageConfigurationUtilsProvider = languageConfigurationUtilsProvider;
    this.userManagerProvider = userManagerProvider;
    this.userDataInfoDaoProvider = userDataInfoDaoProvider;
    this.nearbyRepositoryProvider = nearbyRepositoryProvider;
  }

  @Override
  public NearbyLocationViewModelBase get() {
    // Construction must come first. nearbyRepository is null on the object newInstance returns and
    // stays null until the last injection line below.
    NearbyLocationViewModelBase instance = newInstance((Application) applicationProvider.get());
    // Raw providers make each cast a run-time check. A mismatched provider throws
    // ClassCastException partway through, and the half-built instance is never returned.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, (CurrencyRepository) currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, (AreaRepository) areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, (PropertyTypesRepository) propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, (NetworkUtils) networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, (PreferenceHandler) preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, (LanguageConfigurationUtils) languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, (UserDataInfoDao) userDataInfoDaoProvider.get());
    // Calls the static helper of the members injector, so this factory needs no injector object;
    // the helper assigns the field directly.
    NearbyLocationViewModelBase_MembersInjector.injectNearbyRepository(instance, (NearbyRepository) nearbyRepositoryProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor, taking the same ten providers in the same order.
   */
  public static NearbyLocationViewModelBase_Factory create(
      Provider applicationProvider,
      Provider currencyRepositoryProvider,
      Provider areaRepositoryProvider,
      Provider propertyTypesUtilsProvider,
      Provider networkUtilsProvider,
      Provider preferenceHandlerProvider,
      Provider languageConfigurationUtilsProvider,
      Provider userManagerProvider,
      Provider userDataInfoDaoProvider,
      Provider nearbyRepositoryProvider) {
    return new NearbyLocationViewModelBase_Factory(applicationProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, nearbyRepositoryProvider);
  }

  /**
   * Constructs with the Application only. nearbyRepository and the base dependencies are unset on
   * the result, so a caller using this directly must inject them before calling requestNearby.
   */
  public static NearbyLocationViewModelBase newInstance(Application application) {
    return new NearbyLocationViewModelBase(application);
  }
}
