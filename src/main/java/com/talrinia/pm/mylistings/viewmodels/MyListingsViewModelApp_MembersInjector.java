/*
 * Fills twelve injectable members on an already built MyListingsViewModelApp, drawing each value
 * from its own javax.inject Provider. The constructor, or the static create method, only stores
 * the providers, and no provider is asked for a value until injectMembers runs. Each injectMembers
 * call then hands the fresh values to static helper methods of three other injectors:
 * BaseViewModel's first, then AdManagementViewModelBase's, then AdManagementViewmodelRevision2's.
 * Because it implements Dagger's MembersInjector, it can be run on an instance created somewhere
 * else.
 */
package com.talrinia.pm.mylistings.viewmodels;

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
import com.talrinia.pm.extended.viewmodels.AdManagementViewmodelRevision2_MembersInjector;
import com.talrinia.pm.extended.viewmodels.MyPropertiesRepositoryApp;
import com.talrinia.pm.repository.QuotaAndCreditsLegionRepository;
import com.talrinia.pm.viewmodel.AdManagementViewModelBase_MembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Holds providers rather than resolved objects, so one injector can be reused on many instances
 * and each call resolves its dependencies again.
 */
public final class MyListingsViewModelApp_MembersInjector implements MembersInjector<MyListingsViewModelApp> {
  /**
   * Each field feeds exactly one inject call below. Whether repeated calls share an object depends
   * on how the provider is bound.
   */
  private final Provider<CurrencyRepository> currencyRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  /**
   * Has the same type as propertyTypesRepositoryProvider but feeds injectPropertyTypesUtils, not
   * injectPropertyTypesRepository, so the two must not be swapped.
   */
  private final Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserDataInfoDao> userDataInfoDaoProvider;

  /**
   * Second PropertyTypesRepository source, used only for the AdManagementViewModelBase member.
   */
  private final Provider<PropertyTypesRepository> propertyTypesRepositoryProvider;

  private final Provider<PropertyTypeUtils> propertyTypeUtilsProvider;

  private final Provider<MyPropertiesRepositoryApp> myPropertiesRepositorAppProvider;

  private final Provider<QuotaAndCreditsLegionRepository> quotaAndCreditsRepositoryLegionProvider;

  /**
   * Stores the providers by position without calling get(). Two parameters share the
   * PropertyTypesRepository type, so passing them in the wrong order still compiles but fills the
   * wrong members.
   */
  public MyListingsViewModelApp_MembersInjector(
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider,
      Provider<PropertyTypesRepository> propertyTypesRepositoryProvider,
      Provider<PropertyTypeUtils> propertyTypeUtilsProvider,
      Provider<MyPropertiesRepositoryApp> myPropertiesRepositorAppProvider,
      Provider<QuotaAndCreditsLegionRepository> quotaAndCreditsRepositoryLegionProvider) {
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
    this.myPropertiesRepositorAppProvider = myPropertiesRepositorAppProvider;
    this.quotaAndCreditsRepositoryLegionProvider = quotaAndCreditsRepositoryLegionProvider;
  }

  /**
   * Static entry point that only wraps the providers in a new injector, so no dependency is
   * resolved at this point.
   */
  public static MembersInjector<MyListingsViewModelApp> create(
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider,
      Provider<PropertyTypesRepository> propertyTypesRepositoryProvider,
      Provider<PropertyTypeUtils> propertyTypeUtilsProvider,
      Provider<MyPropertiesRepositoryApp> myPropertiesRepositorAppProvider,
      Provider<QuotaAndCreditsLegionRepository> quotaAndCreditsRepositoryLegionProvider) {
    return new MyListingsViewModelApp_MembersInjector(currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, propertyTypesRepositoryProvider, propertyTypeUtilsProvider, myPropertiesRepositorAppProvider, quotaAndCreditsRepositoryLegionProvider);
  }

  /**
   * Resolves all twelve providers in declaration order and writes each value through a static
   * setter, so a provider that throws stops the remaining injections and leaves the instance
   * partly filled.
   */
  @Override
  public void injectMembers(MyListingsViewModelApp instance) {
    // The BaseViewModel members come first: currency, area, property-type utilities, network,
    // preferences, language configuration, user manager and user-data DAO.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    // Then the two AdManagementViewModelBase members, using the second PropertyTypesRepository
    // provider.
    AdManagementViewModelBase_MembersInjector.injectPropertyTypesRepository(instance, propertyTypesRepositoryProvider.get());
    AdManagementViewModelBase_MembersInjector.injectPropertyTypeUtils(instance, propertyTypeUtilsProvider.get());
    // Last come the two AdManagementViewmodelRevision2 members, the listings repository and the
    // quota-and-credits repository.
    AdManagementViewmodelRevision2_MembersInjector.injectMyPropertiesRepositorApp(instance, myPropertiesRepositorAppProvider.get());
    AdManagementViewmodelRevision2_MembersInjector.injectQuotaAndCreditsRepositoryLegion(instance, quotaAndCreditsRepositoryLegionProvider.get());
  }
}
