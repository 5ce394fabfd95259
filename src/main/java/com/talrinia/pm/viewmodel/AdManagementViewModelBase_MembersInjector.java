/*
 * Fills the dependency fields of an AdManagementViewModelBase that the caller has already
 * constructed, following Dagger's MembersInjector contract. It stores ten providers. injectMembers
 * asks each provider for a value and writes it into the instance. Eight values go through the
 * static setters of BaseViewModel_MembersInjector for inherited fields, then two go through this
 * class's own static setters for propertyTypesRepository and propertyTypeUtils.
 */
package com.talrinia.pm.viewmodel;

import com.talrinia.common.UserManager;
import com.talrinia.common.base.BaseViewModel_MembersInjector;
import com.talrinia.common.dao.UserDataInfoDao;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.repositories.CurrencyRepository;
import com.talrinia.common.repositories.PropertyTypesRepository;
import com.talrinia.common.util.LanguageConfigurationUtils;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.common.util.PropertyTypeUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds providers rather than resolved objects, so one injector can serve many instances, and each
 * injectMembers call takes whatever the providers return at that moment.
 */
public final class AdManagementViewModelBase_MembersInjector implements MembersInjector<AdManagementViewModelBase> {
  private final Provider<CurrencyRepository> currencyRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  /**
   * Feeds the base setter injectPropertyTypesUtils. It is separate from
   * propertyTypesRepositoryProvider, which feeds this class's own propertyTypesRepository field,
   * so the two fields hold the same object only if both providers return it.
   */
  private final Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserDataInfoDao> userDataInfoDaoProvider;

  private final Provider<PropertyTypesRepository> propertyTypesRepositoryProvider;

  private final Provider<PropertyTypeUtils> propertyTypeUtilsProvider;

  /**
   * Stores the providers without checks; a null provider shows up only as a NullPointerException
   * when injectMembers calls get on it.
   */
  public AdManagementViewModelBase_MembersInjector(
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider,
      Provider<PropertyTypesRepository> propertyTypesRepositoryProvider,
      Provider<PropertyTypeUtils> propertyTypeUtilsProvider) {
    this.currencyRepositoryProvider = currencyRepositoryProvider;
    this.areaRepositoryProvider = areaRepositoryProvider;
    this.propertyTypesUtilsProvider = propertyTypesUtilsProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
    this.languageConfigurationUtilsProvider = languageConfigurationUtilsProvider;
    this.userManagerProvider = userManagerProvider;
    this.userDataInfoDaoProvider = userDataInfoDaoProvider;
    this.propertyTypesRepositoryProvider = propertyTypesRepositoryProvider;
    this.propertyTypeUtilsProvider = propertyTypeUtilsProvider;
  }

  /**
   * Arguments are positional and two share the type Provider<PropertyTypesRepository>, so swapping
   * the third and ninth still compiles but sends each value to the other field.
   */
  public static MembersInjector<AdManagementViewModelBase> create(
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider,
      Provider<PropertyTypesRepository> propertyTypesRepositoryProvider,
      Provider<PropertyTypeUtils> propertyTypeUtilsProvider) {
    return new AdManagementViewModelBase_MembersInjector(currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, propertyTypesRepositoryProvider, propertyTypeUtilsProvider);
  }

  @Override
  public void injectMembers(AdManagementViewModelBase instance) {
    // Inherited fields are set first, then the subclass's own, with one provider call per field.
    // If any get throws, the fields set before it stay set and the rest keep their previous
    // values.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    injectPropertyTypesRepository(instance, propertyTypesRepositoryProvider.get());
    injectPropertyTypeUtils(instance, propertyTypeUtilsProvider.get());
  }

  /**
   * Public and static so callers can set the field without an injector instance. It stores the
   * value as given, null included, and relies on propertyTypesRepository being visible from this
   * package, so making that field private breaks compilation here.
   */
  public static void injectPropertyTypesRepository(AdManagementViewModelBase instance,
      PropertyTypesRepository propertyTypesRepository) {
    instance.propertyTypesRepository = propertyTypesRepository;
  }

  /**
   * A null instance throws NullPointerException at this assignment, before anything is stored.
   */
  public static void injectPropertyTypeUtils(AdManagementViewModelBase instance,
      PropertyTypeUtils propertyTypeUtils) {
    instance.propertyTypeUtils = propertyTypeUtils;
  }
}
