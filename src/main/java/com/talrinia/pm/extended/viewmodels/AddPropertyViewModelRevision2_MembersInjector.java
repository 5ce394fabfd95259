/*
 * Fills the injectable fields of an already constructed AddPropertyViewModelRevision2 from
 * twenty-five Dagger Providers. The constructor, or the static create, stores one Provider per
 * field. injectMembers then calls get() on each Provider in turn and hands the result to a static
 * setter. Fields reached through BaseViewModel_MembersInjector and
 * AddPropertyViewModelBase_MembersInjector are set by those injectors' setters, and the six fields
 * of this view model are set by the static methods at the end of this class. Nothing but the
 * Providers is stored, so one injector can fill any number of instances.
 */
package com.talrinia.pm.extended.viewmodels;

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

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Holds only final Provider references, so an injector never changes after construction; whether
 * injected objects are shared or fresh is decided by the Providers passed in.
 */
public final class AddPropertyViewModelRevision2_MembersInjector implements MembersInjector<AddPropertyViewModelRevision2> {
  /**
   * The first eight Providers feed the setters of BaseViewModel_MembersInjector, in the same order
   * as the first eight steps of injectMembers.
   */
  private final Provider<CurrencyRepository> currencyRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  /**
   * Although named for utils, this is a PropertyTypesRepository Provider, the same type as
   * propertyTypesRepositoryProvider; it feeds injectPropertyTypesUtils, while the other feeds
   * injectPropertyTypesRepository.
   */
  private final Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserDataInfoDao> userDataInfoDaoProvider;

  /**
   * Its value goes to injectDatabaseSyncRepository although its type is TobleroneSyncRepository;
   * the name follows the setter, not the type.
   */
  private final Provider<TobleroneSyncRepository> databaseSyncRepositoryProvider;

  private final Provider<PropertyTypesRepository> propertyTypesRepositoryProvider;

  /**
   * Same type as locationsRepositoryAppProvider: this one goes to AddPropertyViewModelBase's
   * setter, the other to this class's locationsRepositoryApp field.
   */
  private final Provider<LocationsRepository> locationsRepositoryProvider;

  /**
   * Same type as areaRepositoryProvider; the two feed different setters, injectAreaUnitsRepository
   * here and injectAreaRepository there.
   */
  private final Provider<AreaRepository> areaUnitsRepositoryProvider;

  private final Provider<MyPropertiesRepository> myPropertiesRepositoryProvider;

  private final Provider<FeaturesRepository> featuresRepositoryProvider;

  private final Provider<ImageRepository> imageRepositoryProvider;

  private final Provider<CurrencyUnitsDao> currencyUnitsDaoProvider;

  /**
   * Supplies the Api8 upload repository to AddPropertyViewModelBase's setter; the Legion upload
   * repository comes from propertyUploadRepositoryLegionProvider and lands in a separate field of
   * this class.
   */
  private final Provider<PropertyUploadRepositoryApi8> propertyUploadRepositoryProvider;

  private final Provider<TobleroneService> tobleroneServiceProvider;

  private final Provider<MediaUploadRepositoryLegion> mediaUploadRepositoryProvider;

  private final Provider<PMModuleListingRepositoryLegion> pMlistingLegionRepoProvider;

  private final Provider<PlotFinderService> plotFinderServiceProvider;

  private final Provider<AreaUnitConstraints> areaUnitConstraintsProvider;

  private final Provider<LocationsRepository> locationsRepositoryAppProvider;

  private final Provider<QuotaAndCreditsLegionRepository> legionQuotaAndCreditsRepositoryProvider;

  private final Provider<PropertyUploadRepositoryLegion> propertyUploadRepositoryLegionProvider;

  /**
   * Stores the Providers without calling get(), so no dependency is created until injectMembers
   * runs. Three pairs of parameters share a type (AreaRepository, PropertyTypesRepository,
   * LocationsRepository), so passing two of them in swapped positions still compiles but wires the
   * wrong object into a field. Callers must keep this exact order of twenty-five arguments.
   */
  public AddPropertyViewModelRevision2_MembersInjector(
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
   * Forwards all twenty-five Providers unchanged and in the same order to the constructor, and
   * returns the injector typed as the MembersInjector interface.
   */
  public static MembersInjector<AddPropertyViewModelRevision2> create(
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
    return new AddPropertyViewModelRevision2_MembersInjector(currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, databaseSyncRepositoryProvider, propertyTypesRepositoryProvider, locationsRepositoryProvider, areaUnitsRepositoryProvider, myPropertiesRepositoryProvider, featuresRepositoryProvider, imageRepositoryProvider, currencyUnitsDaoProvider, propertyUploadRepositoryProvider, tobleroneServiceProvider, mediaUploadRepositoryProvider, pMlistingLegionRepoProvider, plotFinderServiceProvider, areaUnitConstraintsProvider, locationsRepositoryAppProvider, legionQuotaAndCreditsRepositoryProvider, propertyUploadRepositoryLegionProvider);
  }

  /**
   * Never constructs the instance; it must already exist. Each call resolves every Provider again
   * with get(), and whether that yields a new or a shared object depends on the Provider. If any
   * get() or setter throws, the fields set before it stay filled and the later ones keep their
   * previous values.
   */
  @Override
  public void injectMembers(AddPropertyViewModelRevision2 instance) {
    // Eight values come first through BaseViewModel_MembersInjector's static setters, which take
    // this instance directly.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    // Next, eleven values go through AddPropertyViewModelBase_MembersInjector's static setters,
    // bringing the count to nineteen.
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
    // The last six fields are set by this class's own static methods. They run in a different
    // order from their declarations below, but each setter only assigns one field and reads
    // nothing, so the order among them has no effect.
    injectPMlistingLegionRepo(instance, pMlistingLegionRepoProvider.get());
    injectPlotFinderService(instance, plotFinderServiceProvider.get());
    injectAreaUnitConstraints(instance, areaUnitConstraintsProvider.get());
    injectLocationsRepositoryApp(instance, locationsRepositoryAppProvider.get());
    injectLegionQuotaAndCreditsRepository(instance, legionQuotaAndCreditsRepositoryProvider.get());
    injectPropertyUploadRepositoryLegion(instance, propertyUploadRepositoryLegionProvider.get());
  }

  /**
   * Assigns the field directly, so plotFinderService on AddPropertyViewModelRevision2 cannot be
   * private. Being public and static, it lets other code set this one field without a Provider.
   */
  public static void injectPlotFinderService(
      AddPropertyViewModelRevision2 instance, PlotFinderService plotFinderService) {
    instance.plotFinderService = plotFinderService;
  }

  /**
   * Like the other setters here, it stores whatever it is given, null included, with no check.
   */
  public static void injectAreaUnitConstraints(
      AddPropertyViewModelRevision2 instance, AreaUnitConstraints areaUnitConstraints) {
    instance.areaUnitConstraints = areaUnitConstraints;
  }

  public static void injectLocationsRepositoryApp(
      AddPropertyViewModelRevision2 instance, LocationsRepository locationsRepositoryApp) {
    instance.locationsRepositoryApp = locationsRepositoryApp;
  }

  /**
   * The parameter and target field are spelled PMlistingLegionRepo with a capital first letter,
   * while the Provider field is pMlistingLegionRepoProvider. A rename of the view model field must
   * be matched here and in the call from injectMembers.
   */
  public static void injectPMlistingLegionRepo(
      AddPropertyViewModelRevision2 instance,
      PMModuleListingRepositoryLegion PMlistingLegionRepo) {
    instance.PMlistingLegionRepo = PMlistingLegionRepo;
  }

  public static void injectLegionQuotaAndCreditsRepository(
      AddPropertyViewModelRevision2 instance,
      QuotaAndCreditsLegionRepository legionQuotaAndCreditsRepository) {
    instance.legionQuotaAndCreditsRepository = legionQuotaAndCreditsRepository;
  }

  /**
   * Sets the Legion upload repository, a field separate from the Api8 upload repository that
   * AddPropertyViewModelBase's setter receives.
   */
  public static void injectPropertyUploadRepositoryLegion(
      AddPropertyViewModelRevision2 instance,
      PropertyUploadRepositoryLegion propertyUploadRepositoryLegion) {
    instance.propertyUploadRepositoryLegion = propertyUploadRepositoryLegion;
  }
}
