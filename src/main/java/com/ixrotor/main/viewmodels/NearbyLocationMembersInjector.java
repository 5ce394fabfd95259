/*
 * Fills the dependency fields of a NearbyLocationViewModel that already exists; unlike the
 * factory, it does not construct the instance. injectMembers resolves ten providers and assigns
 * them in a fixed order: eight common base dependencies, then the base class's NearbyRepository,
 * and last the subclass's own nearbyRepository field through the static injectNearbyRepository.
 * NearbyLocationViewModelFactory calls that same static helper, so both creation paths write the
 * subclass field the same way.
 */
package com.ixrotor.main.viewmodels;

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
 * Implements dagger.MembersInjector, so it receives a constructed view model and holds no
 * Application provider.
 */
public final class NearbyLocationMembersInjector implements dagger.MembersInjector<NearbyLocationViewModel> {
  private final javax.inject.Provider<CurrencyRepository> currencyRepositoryProvider;

  private final javax.inject.Provider<AreaRepository> areaRepositoryProvider;

  private final javax.inject.Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

  private final javax.inject.Provider<NetworkUtils> networkUtilsProvider;

  private final javax.inject.Provider<PreferenceHandler> preferenceHandlerProvider;

  private final javax.inject.Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  private final javax.inject.Provider<UserManager> userManagerProvider;

  private final javax.inject.Provider<UserDataInfoDao> userDataInfoDaoProvider;

  /**
   * Two providers of the same NearbyRepository type. The first feeds the base class's repository
   * and the second feeds the subclass field used by requestNearby. Whether they yield the same
   * object depends on how they were bound.
   */
  private final javax.inject.Provider<NearbyRepository> nearbyRepositoryProvider;

  private final javax.inject.Provider<NearbyRepository> nearbyRepositoryProvider2;

  /**
   * Only stores providers; nothing is resolved until injectMembers runs.
   */
  public NearbyLocationMembersInjector(javax.inject.Provider<CurrencyRepository> currencyRepositoryProvider,
      javax.inject.Provider<AreaRepository> areaRepositoryProvider,
      javax.inject.Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      javax.inject.Provider<NetworkUtils> networkUtilsProvider,
      javax.inject.Provider<PreferenceHandler> preferenceHandlerProvider,
      javax.inject.Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      javax.inject.Provider<UserManager> userManagerProvider, javax.inject.Provider<UserDataInfoDao> userDataInfoDaoProvider,
      javax.inject.Provider<NearbyRepository> nearbyRepositoryProvider,
      javax.inject.Provider<NearbyRepository> nearbyRepositoryProvider2) {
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

  /**
   * Returns the injector typed as the dagger.MembersInjector interface rather than this class,
   * with providers in the same order as the constructor.
   */
  public static dagger.MembersInjector<NearbyLocationViewModel> create(
      javax.inject.Provider<CurrencyRepository> currencyRepositoryProvider,
      javax.inject.Provider<AreaRepository> areaRepositoryProvider,
      javax.inject.Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      javax.inject.Provider<NetworkUtils> networkUtilsProvider,
      javax.inject.Provider<PreferenceHandler> preferenceHandlerProvider,
      javax.inject.Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      javax.inject.Provider<UserManager> userManagerProvider, javax.inject.Provider<UserDataInfoDao> userDataInfoDaoProvider,
      javax.inject.Provider<NearbyRepository> nearbyRepositoryProvider,
      javax.inject.Provider<NearbyRepository> nearbyRepositoryProvider2) {
    return new NearbyLocationMembersInjector(currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, nearbyRepositoryProvider, nearbyRepositoryProvider2);
  }

  /**
   * Writes the package-private field directly, so this helper must stay in the same package as
   * NearbyLocationViewModel. There is no null check: a null repository is stored as is and fails
   * only when requestNearby dereferences it.
   */
  public static void injectNearbyRepository(NearbyLocationViewModel instance,
      NearbyRepository nearbyRepository) {
    instance.nearbyRepository = nearbyRepository;
  }

  @Override
  public void injectMembers(NearbyLocationViewModel instance) {
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    // The base class's repository is assigned first and the subclass field last, matching the
    // order in NearbyLocationViewModelFactory.get.
    NearbyLocationViewModelBase_MembersInjector.injectNearbyRepository(instance, nearbyRepositoryProvider.get());
    injectNearbyRepository(instance, nearbyRepositoryProvider2.get());
  }
}
