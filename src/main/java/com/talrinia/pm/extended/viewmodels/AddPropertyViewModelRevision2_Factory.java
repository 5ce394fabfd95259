/*
 * Builds AddPropertyViewModelRevision2 objects for Dagger. get() constructs one with the
 * Application, then sets its injectable fields in three passes: eight values through
 * BaseViewModel_MembersInjector, eleven through AddPropertyViewModelBase_MembersInjector, and six
 * through AddPropertyViewModelRevision2_MembersInjector's static setters. The factory holds
 * twenty-six Providers captured at construction and resolves none of them until get() runs. Each
 * get() therefore returns a new view model and asks every provider again. Fields are set only
 * after the constructor returns, so the constructor body sees none of the injected values.
 */
package com.talrinia.pm.extended.viewmodels;

import android.app.Application;

import com.talrinia.common.UserManager;
import com.talrinia.common.base.BaseViewModel_MembersInjector;
import com.talrinia.common.dao.CurrencyUnitsDao;
import com.talrinia.common.dao.UserDataInfoDao;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.repositories.CurrencyRepository;
import com.talrinia.common.repositories.PropertyTypesRepository;
import com.talrinia.common.util.LanguageConfigurationUtils;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.common.util.constrainsts.AreaUnitConstraints;
import com.talrinia.locations.LocationsRepository;
import com.talrinia.networking.plotfinderapi.PlotFinderService;
import com.talrinia.networking.toblerone.TobleroneService;
import com.talrinia.pm.repository.FeaturesRepository;
import com.talrinia.pm.repository.ImageRepository;
import com.talrinia.pm.repository.MediaUploadRepositoryLegion;
import com.talrinia.pm.repository.MyPropertiesRepository;
import com.talrinia.pm.repository.PMModuleListingRepositoryLegion;
import com.talrinia.pm.repository.PropertyUploadRepositoryApi8;
import com.talrinia.pm.repository.PropertyUploadRepositoryLegion;
import com.talrinia.pm.repository.QuotaAndCreditsLegionRepository;
import com.talrinia.pm.repository.TobleroneSyncRepository;
import com.talrinia.pm.viewmodel.AddPropertyViewModelBase_MembersInjector;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AddPropertyViewModelRevision2_Factory implements Factory<AddPropertyViewModelRevision2> {
  /**
   * The only provider used for the constructor argument; every other provider feeds a field setter
   * after construction.
   */
  private final Provider<Application> applicationContextProvider;

  private final Provider<CurrencyRepository> currencyRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  /**
   * Supplies a PropertyTypesRepository to the base setter named injectPropertyTypesUtils.
   * propertyTypesRepositoryProvider has the same type but feeds the AddPropertyViewModelBase
   * setter, so the two can't be told apart by type.
   */
  private final Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserDataInfoDao> userDataInfoDaoProvider;

  /**
   * Supplies a TobleroneSyncRepository under the databaseSync name. It is the first of eleven
   * providers for AddPropertyViewModelBase setters.
   */
  private final Provider<TobleroneSyncRepository> databaseSyncRepositoryProvider;

  private final Provider<PropertyTypesRepository> propertyTypesRepositoryProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  /**
   * Same type as areaRepositoryProvider. That one goes to the BaseViewModel setter, and this one
   * goes to injectAreaUnitsRepository.
   */
  private final Provider<AreaRepository> areaUnitsRepositoryProvider;

  private final Provider<MyPropertiesRepository> myPropertiesRepositoryProvider;

  private final Provider<FeaturesRepository> featuresRepositoryProvider;

  private final Provider<ImageRepository> imageRepositoryProvider;

  private final Provider<CurrencyUnitsDao> currencyUnitsDaoProvider;

  /**
   * Typed as the Api8 upload repository. The Legion upload repository arrives separately through
   * propertyUploadRepositoryLegionProvider and a different setter.
   */
  private final Provider<PropertyUploadRepositoryApi8> propertyUploadRepositoryProvider;

  private final Provider<TobleroneService> tobleroneServiceProvider;

  private final Provider<MediaUploadRepositoryLegion> mediaUploadRepositoryProvider;

  /**
   * First of six providers whose values go through AddPropertyViewModelRevision2_MembersInjector.
   */
  private final Provider<PMModuleListingRepositoryLegion> pMlistingLegionRepoProvider;

  private final Provider<PlotFinderService> plotFinderServiceProvider;

  private final Provider<AreaUnitConstraints> areaUnitConstraintsProvider;

  /**
   * Second LocationsRepository provider. locationsRepositoryProvider feeds the
   * AddPropertyViewModelBase setter, and this one feeds injectLocationsRepositoryApp.
   */
  private final Provider<LocationsRepository> locationsRepositoryAppProvider;

  private final Provider<QuotaAndCreditsLegionRepository> legionQuotaAndCreditsRepositoryProvider;

  private final Provider<PropertyUploadRepositoryLegion> propertyUploadRepositoryLegionProvider;

  /**
   * Stores the providers and resolves none of them. Three same-typed pairs share types
   * (AreaRepository, PropertyTypesRepository, LocationsRepository), so a swapped argument still
   * compiles and silently crosses the fields.
   */
  public AddPropertyViewModelRevision2_Factory(
      Provider<Application> applicationContextProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider,
      Provider<TobleroneSyncRepository> databaseSyncRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<AreaRepository> areaUnitsRepositoryProvider,
      Provider<MyPropertiesRepository> myPropertiesRepositoryProvider,
      Provider<FeaturesRepository> featuresRepositoryProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<CurrencyUnitsDao> currencyUnitsDaoProvider,
      Provider<PropertyUploadRepositoryApi8> propertyUploadRepositoryProvider,
      Provider<TobleroneService> tobleroneServiceProvider,
      Provider<MediaUploadRepositoryLegion> mediaUploadRepositoryProvider,
      Provider<PMModuleListingRepositoryLegion> pMlistingLegionRepoProvider,
      Provider<PlotFinderService> plotFinderServiceProvider,
      Provider<AreaUnitConstraints> areaUnitConstraintsProvider,
      Provider<LocationsRepository> locationsRepositoryAppProvider,
      Provider<QuotaAndCreditsLegionRepository> legionQuotaAndCreditsRepositoryProvider,
      Provider<PropertyUploadRepositoryLegion> propertyUploadRepositoryLegionProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.currencyRepositoryProvider = currencyRepositoryProvider;
    this.areaRepositoryProvider = areaRepositoryProvider;
    this.propertyTypesUtilsProvider = propertyTypesUtilsProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
    this.languageConfigurationUtilsProvider = languageConfigurationUtilsProvider;
    this.userManagerProvider = userManagerProvider;
    this.userDataInfoDaoProvider = userDataInfoDaoProvider;
    this.databaseSyncRepositoryProvider = databaseSyncRepositoryProvider;
    this.propertyTypesRepositoryProvider = propertyTypesRepositoryProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.areaUnitsRepositoryProvider = areaUnitsRepositoryProvider;
    this.myPropertiesRepositoryProvider = myPropertiesRepositoryProvider;
    this.featuresRepositoryProvider = featuresRepositoryProvider;
    this.imageRepositoryProvider = imageRepositoryProvider;
    this.currencyUnitsDaoProvider = currencyUnitsDaoProvider;
    this.propertyUploadRepositoryProvider = propertyUploadRepositoryProvider;
    this.tobleroneServiceProvider = tobleroneServiceProvider;
    this.mediaUploadRepositoryProvider = mediaUploadRepositoryProvider;
    this.pMlistingLegionRepoProvider = pMlistingLegionRepoProvider;
    this.plotFinderServiceProvider = plotFinderServiceProvider;
    this.areaUnitConstraintsProvider = areaUnitConstraintsProvider;
    this.locationsRepositoryAppProvider = locationsRepositoryAppProvider;
    this.legionQuotaAndCreditsRepositoryProvider = legionQuotaAndCreditsRepositoryProvider;
    this.propertyUploadRepositoryLegionProvider = propertyUploadRepositoryLegionProvider;
  }

  /**
   * Runs in a fixed order: construct, then BaseViewModel fields, then AddPropertyViewModelBase
   * fields, then Revision2 fields. If a provider throws midway, the partly filled object is never
   * returned.
   */
  @Override
  public AddPropertyViewModelRevision2 get() {
    // The constructor is called only through newInstance, and the Application is its only
    // argument.
    AddPropertyViewModelRevision2 instance = newInstance(applicationContextProvider.get());
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    // AddPropertyViewModelBase fields, eleven setters called in the same order as their providers
    // are declared.
    AddPropertyViewModelBase_MembersInjector.injectDatabaseSyncRepository(instance, databaseSyncRepositoryProvider.get());
    AddPropertyViewModelBase_MembersInjector.injectPropertyTypesRepository(instance, propertyTypesRepositoryProvider.get());
    AddPropertyViewModelBase_MembersInjector.injectLocationsRepository(instance, locationsRepositoryProvider.get());
    AddPropertyViewModelBase_MembersInjector.injectAreaUnitsRepository(instance, areaUnitsRepositoryProvider.get());
    AddPropertyViewModelBase_MembersInjector.injectMyPropertiesRepository(instance, myPropertiesRepositoryProvider.get());
    AddPropertyViewModelBase_MembersInjector.injectFeaturesRepository(instance, featuresRepositoryProvider.get());
    AddPropertyViewModelBase_MembersInjector.injectImageRepository(instance, imageRepositoryProvider.get());
    AddPropertyViewModelBase_MembersInjector.injectCurrencyUnitsDao(instance, currencyUnitsDaoProvider.get());
    AddPropertyViewModelBase_MembersInjector.injectPropertyUploadRepository(instance, propertyUploadRepositoryProvider.get());
    AddPropertyViewModelBase_MembersInjector.injectTobleroneService(instance, tobleroneServiceProvider.get());
    AddPropertyViewModelBase_MembersInjector.injectMediaUploadRepository(instance, mediaUploadRepositoryProvider.get());
    // Revision2-level setters run last, after both base levels are filled.
    AddPropertyViewModelRevision2_MembersInjector.injectPMlistingLegionRepo(instance, pMlistingLegionRepoProvider.get());
    AddPropertyViewModelRevision2_MembersInjector.injectPlotFinderService(instance, plotFinderServiceProvider.get());
    AddPropertyViewModelRevision2_MembersInjector.injectAreaUnitConstraints(instance, areaUnitConstraintsProvider.get());
    AddPropertyViewModelRevision2_MembersInjector.injectLocationsRepositoryApp(instance, locationsRepositoryAppProvider.get());
    AddPropertyViewModelRevision2_MembersInjector.injectLegionQuotaAndCreditsRepository(instance, legionQuotaAndCreditsRepositoryProvider.get());
    AddPropertyViewModelRevision2_MembersInjector.injectPropertyUploadRepositoryLegion(instance, propertyUploadRepositoryLegionProvider.get());
    // Each call returns a fresh instance; this factory caches nothing.
    return instance;
  }

  /**
   * Static entry point that passes all twenty-six providers to the constructor in declaration
   * order.
   */
  public static AddPropertyViewModelRevision2_Factory create(
      Provider<Application> applicationContextProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider,
      Provider<TobleroneSyncRepository> databaseSyncRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<AreaRepository> areaUnitsRepositoryProvider,
      Provider<MyPropertiesRepository> myPropertiesRepositoryProvider,
      Provider<FeaturesRepository> featuresRepositoryProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<CurrencyUnitsDao> currencyUnitsDaoProvider,
      Provider<PropertyUploadRepositoryApi8> propertyUploadRepositoryProvider,
      Provider<TobleroneService> tobleroneServiceProvider,
      Provider<MediaUploadRepositoryLegion> mediaUploadRepositoryProvider,
      Provider<PMModuleListingRepositoryLegion> pMlistingLegionRepoProvider,
      Provider<PlotFinderService> plotFinderServiceProvider,
      Provider<AreaUnitConstraints> areaUnitConstraintsProvider,
      Provider<LocationsRepository> locationsRepositoryAppProvider,
      Provider<QuotaAndCreditsLegionRepository> legionQuotaAndCreditsRepositoryProvider,
      Provider<PropertyUploadRepositoryLegion> propertyUploadRepositoryLegionProvider) {
    return new AddPropertyViewModelRevision2_Factory(applicationContextProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, databaseSyncRepositoryProvider, propertyTypesRepositoryProvider, locationsRepositoryProvider, areaUnitsRepositoryProvider, myPropertiesRepositoryProvider, featuresRepositoryProvider, imageRepositoryProvider, currencyUnitsDaoProvider, propertyUploadRepositoryProvider, tobleroneServiceProvider, mediaUploadRepositoryProvider, pMlistingLegionRepoProvider, plotFinderServiceProvider, areaUnitConstraintsProvider, locationsRepositoryAppProvider, legionQuotaAndCreditsRepositoryProvider, propertyUploadRepositoryLegionProvider);
  }

  /**
   * Builds the view model from the Application alone, leaving every injected field unset; get()
   * fills them in afterwards.
   */
  public static AddPropertyViewModelRevision2 newInstance(Application application) {
    return new AddPropertyViewModelRevision2(application);
  }
}
