/*
 * Fills the eight inherited base view model fields of an AgencyInfoViewModel that already exists,
 * using stored providers. The constructor or create records the providers. injectMembers then
 * resolves each one once and passes the value to the matching static setter on
 * BaseViewModel_MembersInjector. It repeats the field-injection half of the factory's get() and
 * leaves the eight constructor dependencies to whatever built the instance.
 */
package com.talrinia.pm.agency;

import com.talrinia.common.UserManager;
import com.talrinia.common.dao.UserDataInfoDao;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.repositories.CurrencyRepository;
import com.talrinia.common.repositories.PropertyTypesRepository;
import com.talrinia.common.util.LanguageConfigurationUtils;
import com.talrinia.common.util.NetworkUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * No provider here covers the view model's constructor arguments, because this class only writes
 * base class fields.
 */
public final class AgencyInfoViewModel_MembersInjector implements MembersInjector<AgencyInfoViewModel> {
  private final Provider<CurrencyRepository> currencyRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  private final Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserDataInfoDao> userDataInfoDaoProvider;

  /**
   * Keeps the providers only. A null provider is not checked and fails when injectMembers calls
   * it.
   */
  public AgencyInfoViewModel_MembersInjector(Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider) {
    this.currencyRepositoryProvider = currencyRepositoryProvider;
    this.areaRepositoryProvider = areaRepositoryProvider;
    this.propertyTypesUtilsProvider = propertyTypesUtilsProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
    this.languageConfigurationUtilsProvider = languageConfigurationUtilsProvider;
    this.userManagerProvider = userManagerProvider;
    this.userDataInfoDaoProvider = userDataInfoDaoProvider;
  }

  /**
   * Static wrapper over the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<AgencyInfoViewModel> create(
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider) {
    return new AgencyInfoViewModel_MembersInjector(currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider);
  }

  /**
   * Sets the fields in a fixed order, and a provider that throws leaves the earlier fields set and
   * the later ones unchanged. Each call asks every provider again and overwrites the fields, so
   * one injector can serve many instances.
   */
  @Override
  public void injectMembers(AgencyInfoViewModel instance) {
    com.talrinia.common.base.BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    com.talrinia.common.base.BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    com.talrinia.common.base.BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    com.talrinia.common.base.BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    com.talrinia.common.base.BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    com.talrinia.common.base.BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    com.talrinia.common.base.BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    com.talrinia.common.base.BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
  }
}
