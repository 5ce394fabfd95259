/*
 * Fills the injectable fields of an existing AddPropertyViewModelApp object through Dagger's
 * MembersInjector contract. The constructor, or the static create method, stores twenty-five
 * providers and asks none of them for a value. Each injectMembers call then asks every provider
 * for a value once and passes it, with the target object, to a static inject method. Those methods
 * belong to three injectors, called in a fixed order: BaseViewModel, then
 * AddPropertyViewModelBase, then AddPropertyViewModelRevision2. The injector keeps no state apart
 * from the providers, so one instance can be reused for any number of target objects.
 */
package com.talrinia.pm.ui.viewmodels;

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
import com.talrinia.pm.extended.viewmodels.AddPropertyViewModelRevision2_MembersInjector;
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
import dagger.MembersInjector;

public final class AddPropertyViewModelApp_MembersInjector implements MembersInjector<AddPropertyViewModelApp> {
  /**
   * Every field holds a Provider rather than a value. A dependency is only resolved when
   * injectMembers runs, so building this injector creates none of the repositories or services.
   */
  private final Provider<CurrencyRepository> currencyRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  /**
   * Has the same type as propertyTypesRepositoryProvider. The two are separate providers feeding
   * separate fields, and whether both fields get one shared object depends only on what each
   * provider returns.
   */
  private final Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserDataInfoDao> userDataInfoDaoProvider;

  private final Provider<TobleroneSyncRepository> databaseSyncRepositoryProvider;

  private final Provider<PropertyTypesRepository> propertyTypesRepositoryProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  /**
   * Has the same AreaRepository type as areaRepositoryProvider but feeds a different field, which
   * is set through the AddPropertyViewModelBase injector rather than the base one.
   */
  private final Provider<AreaRepository> areaUnitsRepositoryProvider;

  private final Provider<MyPropertiesRepository> myPropertiesRepositoryProvider;

  private final Provider<FeaturesRepository> featuresRepositoryProvider;

  private final Provider<ImageRepository> imageRepositoryProvider;

  private final Provider<CurrencyUnitsDao> currencyUnitsDaoProvider;

  /**
   * Typed to the Api8 upload repository. The Legion upload repository has its own provider at the
   * end of the list, so the two upload paths are injected independently.
   */
  private final Provider<PropertyUploadRepositoryApi8> propertyUploadRepositoryProvider;

  private final Provider<TobleroneService> tobleroneServiceProvider;

  private final Provider<MediaUploadRepositoryLegion> mediaUploadRepositoryProvider;

  private final Provider<PMModuleListingRepositoryLegion> pMlistingLegionRepoProvider;

  private final Provider<PlotFinderService> plotFinderServiceProvider;

  private final Provider<AreaUnitConstraints> areaUnitConstraintsProvider;

  /**
   * A second LocationsRepository provider, separate from locationsRepositoryProvider. It feeds the
   * field set through the AddPropertyViewModelRevision2 injector.
   */
  private final Provider<LocationsRepository> locationsRepositoryAppProvider;

  private final Provider<QuotaAndCreditsLegionRepository> legionQuotaAndCreditsRepositoryProvider;

  private final Provider<PropertyUploadRepositoryLegion> propertyUploadRepositoryLegionProvider;

  /**
   * Arguments are matched purely by position. Three type pairs repeat in the list (AreaRepository,
   * PropertyTypesRepository and LocationsRepository), so swapping two same-typed arguments still
   * compiles but quietly sends each dependency into the other's field.
   */
  public AddPropertyViewModelApp_MembersInjector(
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
    // Only stores references; no get() call happens here. Provider failures therefore surface at
    // injection time, not when the injector is built.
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
   * Passes its twenty-five arguments to the constructor unchanged and in the same order, and
   * returns the result under the MembersInjector interface. The parameter order here must match
   * the constructor's, for the same same-type reason.
   */
  public static MembersInjector<AddPropertyViewModelApp> create(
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
    return new AddPropertyViewModelApp_MembersInjector(currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, databaseSyncRepositoryProvider, propertyTypesRepositoryProvider, locationsRepositoryProvider, areaUnitsRepositoryProvider, myPropertiesRepositoryProvider, featuresRepositoryProvider, imageRepositoryProvider, currencyUnitsDaoProvider, propertyUploadRepositoryProvider, tobleroneServiceProvider, mediaUploadRepositoryProvider, pMlistingLegionRepoProvider, plotFinderServiceProvider, areaUnitConstraintsProvider, locationsRepositoryAppProvider, legionQuotaAndCreditsRepositoryProvider, propertyUploadRepositoryLegionProvider);
  }

  /**
   * Each call asks every provider anew, so an unscoped binding can hand a new object to each
   * injected instance. The calls run in sequence, so if one provider throws partway through, the
   * fields set before it stay set and the later ones stay unset.
   */
  @Override
  public void injectMembers(AddPropertyViewModelApp instance) {
    // The first eight values go through BaseViewModel_MembersInjector. This is the same set, in
    // the same order, that the upsell view model's injector and factory apply.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    // The next eleven values go through AddPropertyViewModelBase_MembersInjector, starting with
    // the sync repository that is held in databaseSyncRepositoryProvider.
    AddPropertyViewModelBase_MembersInjector.injectDatabaseSyncRepository(instance, databaseSyncRepositoryProvider.get());
    AddPropertyViewModelBase_MembersInjector.injectPropertyTypesRepository(instance, propertyTypesRepositoryProvider.get());
    AddPropertyViewModelBase_MembersInjector.injectLocationsRepository(instance, locationsRepositoryProvider.get());
    // This is where the second AreaRepository provider is used. The first one was consumed by the
    // base injector a few calls earlier.
    AddPropertyViewModelBase_MembersInjector.injectAreaUnitsRepository(instance, areaUnitsRepositoryProvider.get());
    AddPropertyViewModelBase_MembersInjector.injectMyPropertiesRepository(instance, myPropertiesRepositoryProvider.get());
    AddPropertyViewModelBase_MembersInjector.injectFeaturesRepository(instance, featuresRepositoryProvider.get());
    AddPropertyViewModelBase_MembersInjector.injectImageRepository(instance, imageRepositoryProvider.get());
    AddPropertyViewModelBase_MembersInjector.injectCurrencyUnitsDao(instance, currencyUnitsDaoProvider.get());
    AddPropertyViewModelBase_MembersInjector.injectPropertyUploadRepository(instance, propertyUploadRepositoryProvider.get());
    AddPropertyViewModelBase_MembersInjector.injectTobleroneService(instance, tobleroneServiceProvider.get());
    AddPropertyViewModelBase_MembersInjector.injectMediaUploadRepository(instance, mediaUploadRepositoryProvider.get());
    // The last six values go through AddPropertyViewModelRevision2_MembersInjector, so these
    // fields are the final ones written on the instance.
    AddPropertyViewModelRevision2_MembersInjector.injectPMlistingLegionRepo(instance, pMlistingLegionRepoProvider.get());
    AddPropertyViewModelRevision2_MembersInjector.injectPlotFinderService(instance, plotFinderServiceProvider.get());
    AddPropertyViewModelRevision2_MembersInjector.injectAreaUnitConstraints(instance, areaUnitConstraintsProvider.get());
    // Uses the second LocationsRepository provider in its own get() call, separate from the one
    // made for injectLocationsRepository above.
    AddPropertyViewModelRevision2_MembersInjector.injectLocationsRepositoryApp(instance, locationsRepositoryAppProvider.get());
    AddPropertyViewModelRevision2_MembersInjector.injectLegionQuotaAndCreditsRepository(instance, legionQuotaAndCreditsRepositoryProvider.get());
    AddPropertyViewModelRevision2_MembersInjector.injectPropertyUploadRepositoryLegion(instance, propertyUploadRepositoryLegionProvider.get());
  }
}
