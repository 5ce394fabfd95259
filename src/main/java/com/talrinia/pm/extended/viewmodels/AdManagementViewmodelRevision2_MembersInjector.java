/*
 * Fills the twelve injectable fields of an AdManagementViewmodelRevision2 that already exists, for
 * cases where construction happens elsewhere and only field injection is wanted. injectMembers
 * works through three levels in a fixed order: the eight BaseViewModel fields, then the two
 * AdManagementViewModelBase fields, then this class's own two. It resolves each provider once per
 * call. AdManagementViewmodelRevision2_Factory also calls the two public static inject methods, so
 * both paths write these fields the same way.
 */
package com.talrinia.pm.extended.viewmodels;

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
import com.talrinia.pm.repository.QuotaAndCreditsLegionRepository;
import com.talrinia.pm.viewmodel.AdManagementViewModelBase_MembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Holds no providers for constructor arguments, because it only works on an instance that has
 * already been built.
 */
public final class AdManagementViewmodelRevision2_MembersInjector implements MembersInjector<AdManagementViewmodelRevision2> {
  /**
   * The first eight providers match the BaseViewModel_MembersInjector calls, in the same order as
   * the constructor parameters and the calls in injectMembers.
   */
  private final Provider<CurrencyRepository> currencyRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  private final Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserDataInfoDao> userDataInfoDaoProvider;

  /**
   * Goes to AdManagementViewModelBase_MembersInjector, not to the BaseViewModel propertyTypesUtils
   * field, even though propertyTypesUtilsProvider above has the same type.
   */
  private final Provider<PropertyTypesRepository> propertyTypesRepositoryProvider;

  private final Provider<PropertyTypeUtils> propertyTypeUtilsProvider;

  private final Provider<MyPropertiesRepositoryApp> myPropertiesRepositorAppProvider;

  private final Provider<QuotaAndCreditsLegionRepository> quotaAndCreditsRepositoryLegionProvider;

  /**
   * Stores the providers without resolving them, so a null provider fails only when injectMembers
   * calls its get().
   */
  public AdManagementViewmodelRevision2_MembersInjector(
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
   * Returns the Dagger MembersInjector interface rather than the concrete class, so callers depend
   * only on injectMembers. Arguments must follow the constructor order, because two parameters are
   * both Provider<PropertyTypesRepository> and a swap would still compile.
   */
  public static MembersInjector<AdManagementViewmodelRevision2> create(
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
    return new AdManagementViewmodelRevision2_MembersInjector(currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, propertyTypesRepositoryProvider, propertyTypeUtilsProvider, myPropertiesRepositorAppProvider, quotaAndCreditsRepositoryLegionProvider);
  }

  /**
   * Each call resolves all twelve providers again. Injecting the same instance twice overwrites
   * every field with whatever the providers return on the second call.
   */
  @Override
  public void injectMembers(AdManagementViewmodelRevision2 instance) {
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    AdManagementViewModelBase_MembersInjector.injectPropertyTypesRepository(instance, propertyTypesRepositoryProvider.get());
    AdManagementViewModelBase_MembersInjector.injectPropertyTypeUtils(instance, propertyTypeUtilsProvider.get());
    // This class's own fields are set last, after both base levels are filled.
    injectMyPropertiesRepositorApp(instance, myPropertiesRepositorAppProvider.get());
    injectQuotaAndCreditsRepositoryLegion(instance, quotaAndCreditsRepositoryLegionProvider.get());
  }

  /**
   * Writes the field directly, which compiles only because the field is not private and this class
   * shares its package. A null argument is stored as it is.
   */
  public static void injectMyPropertiesRepositorApp(
      AdManagementViewmodelRevision2 instance,
      MyPropertiesRepositoryApp myPropertiesRepositorApp) {
    instance.myPropertiesRepositorApp = myPropertiesRepositorApp;
  }

  /**
   * Uses the same direct assignment as above. Renaming either field or narrowing its visibility
   * breaks both this injector and the factory that calls it.
   */
  public static void injectQuotaAndCreditsRepositoryLegion(
      AdManagementViewmodelRevision2 instance,
      QuotaAndCreditsLegionRepository quotaAndCreditsRepositoryLegion) {
    instance.quotaAndCreditsRepositoryLegion = quotaAndCreditsRepositoryLegion;
  }
}
