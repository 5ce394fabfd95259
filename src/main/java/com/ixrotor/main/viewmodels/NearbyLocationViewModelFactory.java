/*
 * Creates NearbyLocationViewModel instances for Dagger. get() builds the view model from the
 * Application alone, then assigns ten more dependencies onto it after construction. The injection
 * sequence matches NearbyLocationMembersInjector.injectMembers step for step, and its final step
 * reuses that class's static injectNearbyRepository. A change to the dependency list therefore has
 * to be made in both places to keep the two creation paths equal.
 */
package com.ixrotor.main.viewmodels;

import android.app.Application;

import com.talrinia.browselisting.detail.viewmodel.NearbyLocationViewModelBase_MembersInjector;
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

/**
 * Implements dagger.internal.Factory, so each get() call yields a new instance rather than filling
 * one passed in.
 */
public final class NearbyLocationViewModelFactory implements dagger.internal.Factory<NearbyLocationViewModel> {
  private final javax.inject.Provider<Application> applicationProvider;

  private final javax.inject.Provider<CurrencyRepository> currencyRepositoryProvider;

  private final javax.inject.Provider<AreaRepository> areaRepositoryProvider;

  private final javax.inject.Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

  private final javax.inject.Provider<NetworkUtils> networkUtilsProvider;

  private final javax.inject.Provider<PreferenceHandler> preferenceHandlerProvider;

  private final javax.inject.Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  private final javax.inject.Provider<UserManager> userManagerProvider;

  private final javax.inject.Provider<UserDataInfoDao> userDataInfoDaoProvider;

  /**
   * The first NearbyRepository provider feeds the base class's field; the second feeds the
   * subclass field read by requestNearby.
   */
  private final javax.inject.Provider<NearbyRepository> nearbyRepositoryProvider;

  private final javax.inject.Provider<NearbyRepository> nearbyRepositoryProvider2;

  public NearbyLocationViewModelFactory(javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<CurrencyRepository> currencyRepositoryProvider,
      javax.inject.Provider<AreaRepository> areaRepositoryProvider,
      javax.inject.Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      javax.inject.Provider<NetworkUtils> networkUtilsProvider,
      javax.inject.Provider<PreferenceHandler> preferenceHandlerProvider,
      javax.inject.Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      javax.inject.Provider<UserManager> userManagerProvider, javax.inject.Provider<UserDataInfoDao> userDataInfoDaoProvider,
      javax.inject.Provider<NearbyRepository> nearbyRepositoryProvider,
      javax.inject.Provider<NearbyRepository> nearbyRepositoryProvider2) {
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
    this.nearbyRepositoryProvider2 = nearbyRepositoryProvider2;
  }

  @Override
  public NearbyLocationViewModel get() {
    NearbyLocationViewModel instance = newInstance(applicationProvider.get());
    // The eight base dependencies go first, in the same order used by the other factories in this
    // package.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    // The base class's repository is set before the subclass one, mirroring
    // NearbyLocationMembersInjector.
    NearbyLocationViewModelBase_MembersInjector.injectNearbyRepository(instance, nearbyRepositoryProvider.get());
    // Calling the injector's static helper keeps the package-private field write in one place.
    // Without this line, requestNearby would dereference an unset field.
    NearbyLocationMembersInjector.injectNearbyRepository(instance, nearbyRepositoryProvider2.get());
    return instance;
  }

  /**
   * Static wrapper over the constructor, taking the eleven providers in the same order.
   */
  public static NearbyLocationViewModelFactory create(javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<CurrencyRepository> currencyRepositoryProvider,
      javax.inject.Provider<AreaRepository> areaRepositoryProvider,
      javax.inject.Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      javax.inject.Provider<NetworkUtils> networkUtilsProvider,
      javax.inject.Provider<PreferenceHandler> preferenceHandlerProvider,
      javax.inject.Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      javax.inject.Provider<UserManager> userManagerProvider, javax.inject.Provider<UserDataInfoDao> userDataInfoDaoProvider,
      javax.inject.Provider<NearbyRepository> nearbyRepositoryProvider,
      javax.inject.Provider<NearbyRepository> nearbyRepositoryProvider2) {
    return new NearbyLocationViewModelFactory(applicationProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, nearbyRepositoryProvider, nearbyRepositoryProvider2);
  }

  /**
   * Constructs without any injection. An instance obtained only from here has no nearbyRepository
   * and fails in requestNearby until NearbyLocationMembersInjector fills it.
   */
  public static NearbyLocationViewModel newInstance(Application application) {
    return new NearbyLocationViewModel(application);
  }
}
