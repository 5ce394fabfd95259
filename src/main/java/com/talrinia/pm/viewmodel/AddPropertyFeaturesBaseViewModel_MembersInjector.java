/*
 * Injects dependencies into an AddPropertyFeaturesBaseViewModel that other code has already
 * constructed, through Dagger's MembersInjector contract. It keeps ten providers. injectMembers
 * resolves each provider once and writes eight values through BaseViewModel_MembersInjector's
 * static setters for inherited fields, then two through its own static setters for
 * featuresRepository and propertyTypesDao. AddPropertyFeaturesBaseViewModel_Factory also calls
 * those two static setters directly, so the field writes for this subclass are kept in one place.
 */
package com.talrinia.pm.viewmodel;

import com.talrinia.common.UserManager;
import com.talrinia.common.base.BaseViewModel_MembersInjector;
import com.talrinia.common.dao.PropertyTypesDao;
import com.talrinia.common.dao.UserDataInfoDao;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.repositories.CurrencyRepository;
import com.talrinia.common.repositories.PropertyTypesRepository;
import com.talrinia.common.util.LanguageConfigurationUtils;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.pm.repository.FeaturesRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Unlike the factory, it has no Application provider, because it never calls a constructor; it
 * only fills fields on an instance it is given.
 */
public final class AddPropertyFeaturesBaseViewModel_MembersInjector implements MembersInjector<AddPropertyFeaturesBaseViewModel> {
  private final Provider<CurrencyRepository> currencyRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  private final Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserDataInfoDao> userDataInfoDaoProvider;

  /**
   * This provider and the next feed the only fields declared by the subclass; the eight above
   * serve the inherited base view model fields.
   */
  private final Provider<FeaturesRepository> featuresRepositoryProvider;

  private final Provider<PropertyTypesDao> propertyTypesDaoProvider;

  /**
   * Providers are stored without checks; nothing is resolved until injectMembers runs.
   */
  public AddPropertyFeaturesBaseViewModel_MembersInjector(
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider,
      Provider<FeaturesRepository> featuresRepositoryProvider,
      Provider<PropertyTypesDao> propertyTypesDaoProvider) {
    this.currencyRepositoryProvider = currencyRepositoryProvider;
    this.areaRepositoryProvider = areaRepositoryProvider;
    this.propertyTypesUtilsProvider = propertyTypesUtilsProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
    this.languageConfigurationUtilsProvider = languageConfigurationUtilsProvider;
    this.userManagerProvider = userManagerProvider;
    this.userDataInfoDaoProvider = userDataInfoDaoProvider;
    this.featuresRepositoryProvider = featuresRepositoryProvider;
    this.propertyTypesDaoProvider = propertyTypesDaoProvider;
  }

  /**
   * Takes positional arguments whose order must match the constructor and the field each provider
   * is meant for.
   */
  public static MembersInjector<AddPropertyFeaturesBaseViewModel> create(
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider,
      Provider<FeaturesRepository> featuresRepositoryProvider,
      Provider<PropertyTypesDao> propertyTypesDaoProvider) {
    return new AddPropertyFeaturesBaseViewModel_MembersInjector(currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, featuresRepositoryProvider, propertyTypesDaoProvider);
  }

  @Override
  public void injectMembers(AddPropertyFeaturesBaseViewModel instance) {
    // Inherited fields are written before the subclass fields. A throwing provider leaves the
    // earlier fields set and the later ones untouched.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    // Each provider is asked once per injectMembers call, so injecting the same instance twice
    // overwrites both fields with whatever the providers return the second time.
    injectFeaturesRepository(instance, featuresRepositoryProvider.get());
    injectPropertyTypesDao(instance, propertyTypesDaoProvider.get());
  }

  /**
   * Static and public so the factory can reuse it; it stores the value as given, null included.
   */
  public static void injectFeaturesRepository(AddPropertyFeaturesBaseViewModel instance,
      FeaturesRepository featuresRepository) {
    instance.featuresRepository = featuresRepository;
  }

  /**
   * Writes propertyTypesDao directly, so that field must stay visible to this package for this
   * class to compile.
   */
  public static void injectPropertyTypesDao(AddPropertyFeaturesBaseViewModel instance,
      PropertyTypesDao propertyTypesDao) {
    instance.propertyTypesDao = propertyTypesDao;
  }
}
