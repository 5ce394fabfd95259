/*
 * Builds AddPropertyViewModelApp instances for Dagger. The constructor and create hold thirty-two
 * Providers. Each get call pulls one value from every provider, passes seven of them to the
 * view-model constructor through newInstance, then sets the other twenty-five through three
 * member-injector helpers. Nothing is cached, so every get returns a fresh view model and asks
 * each provider again. Several providers share a type, so correct wiring rests only on argument
 * position, which create, the constructor and get must keep in step.
 */
package com.talrinia.pm.ui.viewmodels;

import android.app.Application;

import com.talrinia.common.UserManager;
import com.talrinia.common.UserManagerContract;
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
import com.talrinia.pm.contractor.IPmContract;
import com.talrinia.pm.event_logger.PostAdEventsLogger;
import com.talrinia.pm.extended.viewmodels.AddPropertyViewModelRevision2_MembersInjector;
import com.talrinia.pm.network.repos.AdManagementRepository;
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

import app.payment.CheckoutRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Implements Dagger's Factory contract, whose single get method is called whenever a new
 * AddPropertyViewModelApp is needed.
 */
public final class AddPropertyViewModelApp_Factory implements Factory<AddPropertyViewModelApp> {
  /**
   * The first seven providers, through userManagerContractProvider, supply the constructor
   * arguments; every later one feeds member injection after construction.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<AdManagementRepository> adPostingRepositoryProvider;

  private final Provider<CheckoutRepository> legionRepositoryProvider;

  /**
   * Has the same type as legionQuotaAndCreditsRepositoryProvider; this one goes to the constructor
   * and that one to a Revision2 injector, and swapping them would still compile.
   */
  private final Provider<QuotaAndCreditsLegionRepository> quotaAndCreditsLegionRepositoryProvider;

  private final Provider<PostAdEventsLogger> postAdEventsLoggerProvider;

  private final Provider<IPmContract> iPmContractProvider;

  private final Provider<UserManagerContract> userManagerContractProvider;

  private final Provider<CurrencyRepository> currencyRepositoryProvider;

  /**
   * Shares its type with areaUnitsRepositoryProvider; this value is set through the BaseViewModel
   * injector, that one through the AddPropertyViewModelBase injector.
   */
  private final Provider<AreaRepository> areaRepositoryProvider;

  /**
   * Holds the same type as propertyTypesRepositoryProvider but reaches a different injector
   * method, injectPropertyTypesUtils.
   */
  private final Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserDataInfoDao> userDataInfoDaoProvider;

  private final Provider<TobleroneSyncRepository> databaseSyncRepositoryProvider;

  private final Provider<PropertyTypesRepository> propertyTypesRepositoryProvider;

  /**
   * One of two LocationsRepository providers; this one reaches injectLocationsRepository, while
   * locationsRepositoryAppProvider reaches injectLocationsRepositoryApp.
   */
  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<AreaRepository> areaUnitsRepositoryProvider;

  private final Provider<MyPropertiesRepository> myPropertiesRepositoryProvider;

  private final Provider<FeaturesRepository> featuresRepositoryProvider;

  private final Provider<ImageRepository> imageRepositoryProvider;

  private final Provider<CurrencyUnitsDao> currencyUnitsDaoProvider;

  /**
   * Carries the Api8 upload repository; the Legion upload repository has its own provider further
   * down, and each goes to a different injector.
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
   * Stores each provider without calling it or checking for null, so a null provider only fails
   * with a NullPointerException once get runs. Parameter order must match create and get; because
   * four types appear twice, a transposed pair compiles silently and wires the wrong value.
   */
  public AddPropertyViewModelApp_Factory(Provider<Application> applicationProvider,
      Provider<AdManagementRepository> adPostingRepositoryProvider,
      Provider<CheckoutRepository> legionRepositoryProvider,
      Provider<QuotaAndCreditsLegionRepository> quotaAndCreditsLegionRepositoryProvider,
      Provider<PostAdEventsLogger> postAdEventsLoggerProvider, Provider<IPmContract> iPmContractProvider,
      Provider<UserManagerContract> userManagerContractProvider,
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
    // Assignments follow parameter order one to one, and no provider is read here, so building the
    // factory creates no dependencies.
    this.applicationProvider = applicationProvider;
    this.adPostingRepositoryProvider = adPostingRepositoryProvider;
    this.legionRepositoryProvider = legionRepositoryProvider;
    this.quotaAndCreditsLegionRepositoryProvider = quotaAndCreditsLegionRepositoryProvider;
    this.postAdEventsLoggerProvider = postAdEventsLoggerProvider;
    this.iPmContractProvider = iPmContractProvider;
    this.userManagerContractProvider = userManagerContractProvider;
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
   * Builds one view model per call in two phases: construction with seven values, then twenty-five
   * member writes. The instance is returned only after every write, so no caller receives it
   * partly injected; if any provider throws, the exception propagates and the half-built instance
   * is dropped.
   */
  @Override
  public AddPropertyViewModelApp get() {
    // Java evaluates these arguments left to right, so all seven constructor dependencies are
    // obtained before any member provider is touched.
    AddPropertyViewModelApp instance = newInstance(applicationProvider.get(), adPostingRepositoryProvider.get(), legionRepositoryProvider.get(), quotaAndCreditsLegionRepositoryProvider.get(), postAdEventsLoggerProvider.get(), iPmContractProvider.get(), userManagerContractProvider.get());
    // Members are written in three groups on the same instance: the BaseViewModel injector first,
    // then AddPropertyViewModelBase, then AddPropertyViewModelRevision2.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    // propertyTypesUtilsProvider and propertyTypesRepositoryProvider share a type, so whether this
    // value and the one given to injectPropertyTypesRepository are the same object depends on how
    // those providers are scoped.
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    // From here the AddPropertyViewModelBase injector sets eleven members, including a second
    // AreaRepository and a LocationsRepository, each drawn from its own provider.
    AddPropertyViewModelBase_MembersInjector.injectDatabaseSyncRepository(instance, databaseSyncRepositoryProvider.get());
    AddPropertyViewModelBase_MembersInjector.injectPropertyTypesRepository(instance, propertyTypesRepositoryProvider.get());
    AddPropertyViewModelBase_MembersInjector.injectLocationsRepository(instance, locationsRepositoryProvider.get());
    AddPropertyViewModelBase_MembersInjector.injectAreaUnitsRepository(instance, areaUnitsRepositoryProvider.get());
    AddPropertyViewModelBase_MembersInjector.injectMyPropertiesRepository(instance, myPropertiesRepositoryProvider.get());
    AddPropertyViewModelBase_MembersInjector.injectFeaturesRepository(instance, featuresRepositoryProvider.get());
    AddPropertyViewModelBase_MembersInjector.injectImageRepository(instance, imageRepositoryProvider.get());
    AddPropertyViewModelBase_MembersInjector.injectCurrencyUnitsDao(instance, currencyUnitsDaoProvider.get());
    // Receives the Api8 upload repository; the Legion upload repository is set later by a
    // Revision2 injector.
    AddPropertyViewModelBase_MembersInjector.injectPropertyUploadRepository(instance, propertyUploadRepositoryProvider.get());
    AddPropertyViewModelBase_MembersInjector.injectTobleroneService(instance, tobleroneServiceProvider.get());
    AddPropertyViewModelBase_MembersInjector.injectMediaUploadRepository(instance, mediaUploadRepositoryProvider.get());
    // The last six members come from the Revision2 injector; the quota-and-credits repository set
    // here comes from a different provider than the constructor's value of the same type.
    AddPropertyViewModelRevision2_MembersInjector.injectPMlistingLegionRepo(instance, pMlistingLegionRepoProvider.get());
    AddPropertyViewModelRevision2_MembersInjector.injectPlotFinderService(instance, plotFinderServiceProvider.get());
    AddPropertyViewModelRevision2_MembersInjector.injectAreaUnitConstraints(instance, areaUnitConstraintsProvider.get());
    AddPropertyViewModelRevision2_MembersInjector.injectLocationsRepositoryApp(instance, locationsRepositoryAppProvider.get());
    AddPropertyViewModelRevision2_MembersInjector.injectLegionQuotaAndCreditsRepository(instance, legionQuotaAndCreditsRepositoryProvider.get());
    AddPropertyViewModelRevision2_MembersInjector.injectPropertyUploadRepositoryLegion(instance, propertyUploadRepositoryLegionProvider.get());
    // By this point each of the thirty-two providers has been read exactly once for this instance.
    return instance;
  }

  /**
   * Static entry point that wraps the given providers in a new factory. It does no caching, so two
   * calls give two independent factories, and it passes its arguments to the constructor in the
   * same order.
   */
  public static AddPropertyViewModelApp_Factory create(Provider<Application> applicationProvider,
      Provider<AdManagementRepository> adPostingRepositoryProvider,
      Provider<CheckoutRepository> legionRepositoryProvider,
      Provider<QuotaAndCreditsLegionRepository> quotaAndCreditsLegionRepositoryProvider,
      Provider<PostAdEventsLogger> postAdEventsLoggerProvider, Provider<IPmContract> iPmContractProvider,
      Provider<UserManagerContract> userManagerContractProvider,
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
    return new AddPropertyViewModelApp_Factory(applicationProvider, adPostingRepositoryProvider, legionRepositoryProvider, quotaAndCreditsLegionRepositoryProvider, postAdEventsLoggerProvider, iPmContractProvider, userManagerContractProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, databaseSyncRepositoryProvider, propertyTypesRepositoryProvider, locationsRepositoryProvider, areaUnitsRepositoryProvider, myPropertiesRepositoryProvider, featuresRepositoryProvider, imageRepositoryProvider, currencyUnitsDaoProvider, propertyUploadRepositoryProvider, tobleroneServiceProvider, mediaUploadRepositoryProvider, pMlistingLegionRepoProvider, plotFinderServiceProvider, areaUnitConstraintsProvider, locationsRepositoryAppProvider, legionQuotaAndCreditsRepositoryProvider, propertyUploadRepositoryLegionProvider);
  }

  /**
   * Runs only the constructor, so a view model made here has none of the twenty-five injected
   * members until something else supplies them; get uses it as its first phase.
   */
  public static AddPropertyViewModelApp newInstance(Application context,
      AdManagementRepository adPostingRepository, CheckoutRepository legionRepository,
      QuotaAndCreditsLegionRepository quotaAndCreditsLegionRepository,
      PostAdEventsLogger postAdEventsLogger, IPmContract iPmContract,
      UserManagerContract userManagerContract) {
    return new AddPropertyViewModelApp(context, adPostingRepository, legionRepository, quotaAndCreditsLegionRepository, postAdEventsLogger, iPmContract, userManagerContract);
  }
}
