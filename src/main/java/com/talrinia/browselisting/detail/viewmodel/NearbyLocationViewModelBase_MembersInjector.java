/*
 * Completes an already constructed NearbyLocationViewModelBase for Dagger's MembersInjector
 * interface. injectMembers reads each of the nine providers captured by the constructor or by
 * create. Eight values go to static methods of BaseViewModel_MembersInjector, and the
 * NearbyRepository goes to injectNearbyRepository. The order matches
 * NearbyLocationViewModelBase_Factory.get. injectNearbyRepository is static so that the factory
 * can call it without holding an injector.
 */
package com.talrinia.browselisting.detail.viewmodel;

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

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NearbyLocationViewModelBase_MembersInjector implements MembersInjector {
  private final Provider currencyRepositoryProvider;

  private final Provider areaRepositoryProvider;

  private final Provider propertyTypesUtilsProvider;

  private final Provider networkUtilsProvider;

  private final Provider preferenceHandlerProvider;

  private final Provider languageConfigurationUtilsProvider;

  private final Provider userManagerProvider;

  private final Provider userDataInfoDaoProvider;

  /**
   * The only provider beyond the base eight, and its value ends up in the view model's public
   * nearbyRepository field.
   */
  private final Provider nearbyRepositoryProvider;

  /**
   * Providers must come in this order. The fields are raw, so a swap still compiles and surfaces
   * only as a ClassCastException in injectMembers.
   */
  public NearbyLocationViewModelBase_MembersInjector(
      Provider currencyRepositoryProvider,
      Provider areaRepositoryProvider,
      Provider propertyTypesUtilsProvider,
      Provider networkUtilsProvider,
      Provider preferenceHandlerProvider,
      Provider languageConfigurationUtilsProvider,
      Provider userManagerProvider,
      Provider userDataInfoDaoProvider,
      Provider nearbyRepositoryProvider) {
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

  /**
   * Returns the raw interface type, so a holder of the result sees only injectMembers(Object).
   */
  public static MembersInjector create(
      Provider currencyRepositoryProvider,
      Provider areaRepositoryProvider,
      Provider propertyTypesUtilsProvider,
      Provider networkUtilsProvider,
      Provider preferenceHandlerProvider,
      Provider languageConfigurationUtilsProvider,
      Provider userManagerProvider,
      Provider userDataInfoDaoProvider,
      Provider nearbyRepositoryProvider) {
    return new NearbyLocationViewModelBase_MembersInjector(currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, nearbyRepositoryProvider);
  }

  /**
   * Bridges the raw interface method. An argument that is not a NearbyLocationViewModelBase throws
   * ClassCastException before any provider is read. A subclass instance passes the cast and
   * receives the same injections.
   */
  public void injectMembers(Object instance) {
    injectMembers((NearbyLocationViewModelBase) instance);
  }

  /**
   * Reads every provider on each call, so injecting one instance twice hands it a second set of
   * values. A failed cast on any line leaves in place the values from the lines before it.
   */
  public void injectMembers(NearbyLocationViewModelBase instance) {
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, (CurrencyRepository) currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, (AreaRepository) areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, (PropertyTypesRepository) propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, (NetworkUtils) networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, (PreferenceHandler) preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, (LanguageConfigurationUtils) languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, (UserDataInfoDao) userDataInfoDaoProvider.get());
    // Runs last, so requestNearby on this instance works only after the whole method has completed
    // without a cast failure.
    injectNearbyRepository(instance, (NearbyRepository) nearbyRepositoryProvider.get());
  }

  /**
   * Writes the public field directly and accepts null, in which case a later requestNearby throws
   * NullPointerException.
   */
  public static void injectNearbyRepository(NearbyLocationViewModelBase instance,
      NearbyRepository nearbyRepository) {
    instance.nearbyRepository = nearbyRepository;
  }
}
