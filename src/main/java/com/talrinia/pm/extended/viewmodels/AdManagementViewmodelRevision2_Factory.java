/*
 * Builds AdManagementViewmodelRevision2 objects for Dagger in two stages. First, nine provided
 * values go to the constructor. Then twelve more are written into fields through static helpers on
 * three injector classes, in the order BaseViewModel_MembersInjector,
 * AdManagementViewModelBase_MembersInjector, then this class's own injector. The factory only
 * holds Provider references, so nothing is resolved until get() runs, and each get() call resolves
 * every provider again and returns a new object. Fields are assigned after the constructor
 * returns, so code running inside the constructor does not see any of the twelve injected values.
 */
package com.talrinia.pm.extended.viewmodels;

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
import com.talrinia.common.util.PropertyTypeUtils;
import com.talrinia.locations.LocationsRepository;
import com.talrinia.pm.contractor.IPmContract;
import com.talrinia.pm.repository.MyPropertiesRepository;
import com.talrinia.pm.repository.PMModuleListingRepositoryLegion;
import com.talrinia.pm.repository.QuotaAndCreditsLegionRepository;
import com.talrinia.pm.viewmodel.AdManagementViewModelBase_MembersInjector;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AdManagementViewmodelRevision2_Factory implements Factory<AdManagementViewmodelRevision2> {
  /**
   * The first nine providers, through iPmContractProvider, feed the constructor in exactly this
   * order. The other twelve are used only for field injection after construction.
   */
  private final Provider<Application> applicationContextProvider;

  private final Provider<MyPropertiesRepository> myPropertiesRepositoryProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<PropertyTypesRepository> propertyTypesRepositoryProvider;

  /**
   * Several types are bound more than once: NetworkUtils here and in networkUtilsProvider2,
   * UserManager in userRepositoryProvider and userManagerProvider, and PropertyTypesRepository in
   * three providers. Each provider is asked separately, so whether two of them yield the same
   * object depends on how the bindings are scoped, not on this class.
   */
  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<UserManager> userRepositoryProvider;

  private final Provider<QuotaAndCreditsLegionRepository> quotaCreditsLegionRepoProvider;

  private final Provider<PMModuleListingRepositoryLegion> pmModuleListingRepositoryLegionProvider;

  private final Provider<IPmContract> iPmContractProvider;

  /**
   * From here through userDataInfoDaoProvider, eight providers supply the values passed to
   * BaseViewModel_MembersInjector, in the same order as the calls in get().
   */
  private final Provider<CurrencyRepository> currencyRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  private final Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider2;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserDataInfoDao> userDataInfoDaoProvider;

  /**
   * This provider and the next go through AdManagementViewModelBase_MembersInjector.
   * propertyTypesRepositoryProvider2 is a separate provider from propertyTypesRepositoryProvider
   * even though the type matches, and its value lands in a field instead of the constructor.
   */
  private final Provider<PropertyTypesRepository> propertyTypesRepositoryProvider2;

  private final Provider<PropertyTypeUtils> propertyTypeUtilsProvider;

  /**
   * The last two providers fill fields that this class's own injector assigns directly on the
   * instance.
   */
  private final Provider<MyPropertiesRepositoryApp> myPropertiesRepositorAppProvider;

  private final Provider<QuotaAndCreditsLegionRepository> quotaAndCreditsRepositoryLegionProvider;

  /**
   * Only stores the providers and calls no get(), so building the factory resolves nothing, and a
   * missing binding shows up only when get() runs. No argument is null-checked, so a null provider
   * fails with a NullPointerException on the first get().
   */
  public AdManagementViewmodelRevision2_Factory(Provider<Application> applicationContextProvider,
      Provider<MyPropertiesRepository> myPropertiesRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesRepositoryProvider,
      Provider<NetworkUtils> networkUtilsProvider, Provider<UserManager> userRepositoryProvider,
      Provider<QuotaAndCreditsLegionRepository> quotaCreditsLegionRepoProvider,
      Provider<PMModuleListingRepositoryLegion> pmModuleListingRepositoryLegionProvider,
      Provider<IPmContract> iPmContractProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider2,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider,
      Provider<PropertyTypesRepository> propertyTypesRepositoryProvider2,
      Provider<PropertyTypeUtils> propertyTypeUtilsProvider,
      Provider<MyPropertiesRepositoryApp> myPropertiesRepositorAppProvider,
      Provider<QuotaAndCreditsLegionRepository> quotaAndCreditsRepositoryLegionProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.myPropertiesRepositoryProvider = myPropertiesRepositoryProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.propertyTypesRepositoryProvider = propertyTypesRepositoryProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.quotaCreditsLegionRepoProvider = quotaCreditsLegionRepoProvider;
    this.pmModuleListingRepositoryLegionProvider = pmModuleListingRepositoryLegionProvider;
    this.iPmContractProvider = iPmContractProvider;
    this.currencyRepositoryProvider = currencyRepositoryProvider;
    this.areaRepositoryProvider = areaRepositoryProvider;
    this.propertyTypesUtilsProvider = propertyTypesUtilsProvider;
    this.networkUtilsProvider2 = networkUtilsProvider2;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
    this.languageConfigurationUtilsProvider = languageConfigurationUtilsProvider;
    this.userManagerProvider = userManagerProvider;
    this.userDataInfoDaoProvider = userDataInfoDaoProvider;
    this.propertyTypesRepositoryProvider2 = propertyTypesRepositoryProvider2;
    this.propertyTypeUtilsProvider = propertyTypeUtilsProvider;
    this.myPropertiesRepositorAppProvider = myPropertiesRepositorAppProvider;
    this.quotaAndCreditsRepositoryLegionProvider = quotaAndCreditsRepositoryLegionProvider;
  }

  @Override
  public AdManagementViewmodelRevision2 get() {
    // Each call makes a fresh object through 21 provider calls in total: 9 here for the
    // constructor and 12 in the injection calls below.
    AdManagementViewmodelRevision2 instance = newInstance(applicationContextProvider.get(), myPropertiesRepositoryProvider.get(), locationsRepositoryProvider.get(), propertyTypesRepositoryProvider.get(), networkUtilsProvider.get(), userRepositoryProvider.get(), quotaCreditsLegionRepoProvider.get(), pmModuleListingRepositoryLegionProvider.get(), iPmContractProvider.get());
    // Field injection starts at the BaseViewModel level. The eight assignments do not depend on
    // each other, but all of them need the instance, so they must come after construction.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider2.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    // The two AdManagementViewModelBase fields come next, then this class's own two. Reusing the
    // static helpers of AdManagementViewmodelRevision2_MembersInjector makes both injection paths
    // write the fields the same way.
    AdManagementViewModelBase_MembersInjector.injectPropertyTypesRepository(instance, propertyTypesRepositoryProvider2.get());
    AdManagementViewModelBase_MembersInjector.injectPropertyTypeUtils(instance, propertyTypeUtilsProvider.get());
    AdManagementViewmodelRevision2_MembersInjector.injectMyPropertiesRepositorApp(instance, myPropertiesRepositorAppProvider.get());
    AdManagementViewmodelRevision2_MembersInjector.injectQuotaAndCreditsRepositoryLegion(instance, quotaAndCreditsRepositoryLegionProvider.get());
    return instance;
  }

  /**
   * Static entry point with the same parameter order as the constructor. Position matters more
   * than names here. Three parameters are Provider<PropertyTypesRepository>, and NetworkUtils,
   * UserManager and QuotaAndCreditsLegionRepository each have two providers, so swapping two of
   * the same type still compiles but routes a value to the wrong slot.
   */
  public static AdManagementViewmodelRevision2_Factory create(
      Provider<Application> applicationContextProvider,
      Provider<MyPropertiesRepository> myPropertiesRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesRepositoryProvider,
      Provider<NetworkUtils> networkUtilsProvider, Provider<UserManager> userRepositoryProvider,
      Provider<QuotaAndCreditsLegionRepository> quotaCreditsLegionRepoProvider,
      Provider<PMModuleListingRepositoryLegion> pmModuleListingRepositoryLegionProvider,
      Provider<IPmContract> iPmContractProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider2,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider,
      Provider<PropertyTypesRepository> propertyTypesRepositoryProvider2,
      Provider<PropertyTypeUtils> propertyTypeUtilsProvider,
      Provider<MyPropertiesRepositoryApp> myPropertiesRepositorAppProvider,
      Provider<QuotaAndCreditsLegionRepository> quotaAndCreditsRepositoryLegionProvider) {
    return new AdManagementViewmodelRevision2_Factory(applicationContextProvider, myPropertiesRepositoryProvider, locationsRepositoryProvider, propertyTypesRepositoryProvider, networkUtilsProvider, userRepositoryProvider, quotaCreditsLegionRepoProvider, pmModuleListingRepositoryLegionProvider, iPmContractProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider2, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, propertyTypesRepositoryProvider2, propertyTypeUtilsProvider, myPropertiesRepositorAppProvider, quotaAndCreditsRepositoryLegionProvider);
  }

  /**
   * Calls only the constructor and leaves the twelve injected fields unset. A caller using it
   * directly must run the members injector or the inject helpers itself.
   */
  public static AdManagementViewmodelRevision2 newInstance(Application applicationContext,
      MyPropertiesRepository myPropertiesRepository, LocationsRepository locationsRepository,
      PropertyTypesRepository propertyTypesRepository, NetworkUtils networkUtils,
      UserManager userRepository, QuotaAndCreditsLegionRepository quotaCreditsLegionRepo,
      PMModuleListingRepositoryLegion pmModuleListingRepositoryLegion, IPmContract iPmContract) {
    return new AdManagementViewmodelRevision2(applicationContext, myPropertiesRepository, locationsRepository, propertyTypesRepository, networkUtils, userRepository, quotaCreditsLegionRepo, pmModuleListingRepositoryLegion, iPmContract);
  }
}
