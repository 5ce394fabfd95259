/*
 * Builds a PostAdViewModel for Dagger from thirty-two providers, one held per field. Each get call
 * first constructs the view model with the seven objects its constructor takes. It then sets the
 * rest in three passes: eight members through BaseViewModel_MembersInjector, eleven through
 * AddPropertyViewModelBase_MembersInjector and six through
 * AddPropertyViewModelRevision2_MembersInjector. create and the constructor only store providers,
 * so nothing is resolved until get runs. Every get resolves all thirty-two providers again and
 * returns a new view model.
 */
package com.ixrotor.main.post_ad;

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

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddPropertyViewModelFactory implements Factory<PostAdViewModel> {
    /**
     * Providers 1 to 7, this one through userManagerContractProvider, feed the PostAdViewModel
     * constructor in this order through newInstance.
     */
    private final Provider<Application> applicationProvider;
    private final Provider<AdManagementRepository> adPostingRepositoryProvider;
    /**
     * Written with its fully qualified type instead of an import, and passed as the constructor's
     * third argument.
     */
    private final Provider<app.payment.CheckoutRepository> legionRepositoryProvider;
    /**
     * QuotaAndCreditsLegionRepository is taken again as provider31 for member injection. The two
     * providers are stored and resolved separately, so whether they yield one shared object
     * depends on the bindings behind them, not on this class.
     */
    private final Provider<QuotaAndCreditsLegionRepository> quotaAndCreditsLegionRepositoryProvider;
    private final Provider<PostAdEventsLogger> iPostAdEventsLoggerProvider;
    private final Provider<IPmContract> iPmContractProvider;
    private final Provider<UserManagerContract> userManagerContractProvider;
    /**
     * Providers 8 to 15 are handed to BaseViewModel_MembersInjector after construction, the same
     * eight members NotificationViewModelFactory sets.
     */
    private final Provider<CurrencyRepository> currencyRepositoryProvider;
    /**
     * AreaRepository is requested again as provider19 for areaUnitsRepositoryProvider, and
     * PropertyTypesRepository as both provider10 and provider17. Each slot gets its own
     * provider.get call.
     */
    private final Provider<AreaRepository> areaRepositoryProvider;
    private final Provider<PropertyTypesRepository> propertyTypesUtilsProvider;
    private final Provider<NetworkUtils> networkUtilsProvider;
    private final Provider<PreferenceHandler> preferenceHandlerProvider;
    private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;
    private final Provider<UserManager> userManagerProvider;
    private final Provider<UserDataInfoDao> userDataInfoDaoProvider;
    /**
     * Providers 16 to 26 go to AddPropertyViewModelBase_MembersInjector, one setter call each.
     */
    private final Provider<TobleroneSyncRepository> databaseSyncRepositoryProvider;
    private final Provider<PropertyTypesRepository> propertyTypesRepositoryProvider;
    /**
     * LocationsRepository is also taken as provider30 for locationsRepositoryAppProvider, which is
     * set through a different injector.
     */
    private final Provider<LocationsRepository> locationsRepositoryProvider;
    private final Provider<AreaRepository> areaUnitsRepositoryProvider;
    private final Provider<MyPropertiesRepository> myPropertiesRepositoryProvider;
    private final Provider<FeaturesRepository> featuresRepositoryProvider;
    private final Provider<ImageRepository> imageRepositoryProvider;
    private final Provider<CurrencyUnitsDao> currencyUnitsDaoProvider;
    private final Provider<PropertyUploadRepositoryApi8> propertyUploadRepositoryProvider;
    private final Provider<TobleroneService> tobleroneServiceProvider;
    private final Provider<MediaUploadRepositoryLegion> mediaUploadRepositoryProvider;
    /**
     * Providers 27 to 32 go to AddPropertyViewModelRevision2_MembersInjector, the last pass in
     * get.
     */
    private final Provider<PMModuleListingRepositoryLegion> pMlistingLegionRepoProvider;
    private final Provider<PlotFinderService> plotFinderServiceProvider;
    private final Provider<AreaUnitConstraints> areaUnitConstraintsProvider;
    private final Provider<LocationsRepository> locationsRepositoryAppProvider;
    private final Provider<QuotaAndCreditsLegionRepository> legionQuotaAndCreditsRepositoryProvider;
    private final Provider<PropertyUploadRepositoryLegion> propertyUploadRepositoryLegionProvider;

    /**
     * Stores each provider by position without calling it. Several parameters share a type:
     * provider4 and provider31, provider9 and provider19, provider10 and provider17, and
     * provider18 and provider30. Swapping such a pair at a call site still compiles but wires the
     * wrong object into the view model.
     */
    public AddPropertyViewModelFactory(Provider<Application> provider, Provider<AdManagementRepository> provider2, Provider<app.payment.CheckoutRepository> provider3, Provider<QuotaAndCreditsLegionRepository> provider4, Provider<PostAdEventsLogger> provider5, Provider<IPmContract> provider6, Provider<UserManagerContract> provider7, Provider<CurrencyRepository> provider8, Provider<AreaRepository> provider9, Provider<PropertyTypesRepository> provider10, Provider<NetworkUtils> provider11, Provider<PreferenceHandler> provider12, Provider<LanguageConfigurationUtils> provider13, Provider<UserManager> provider14, Provider<UserDataInfoDao> provider15, Provider<TobleroneSyncRepository> provider16, Provider<PropertyTypesRepository> provider17, Provider<LocationsRepository> provider18, Provider<AreaRepository> provider19, Provider<MyPropertiesRepository> provider20, Provider<FeaturesRepository> provider21, Provider<ImageRepository> provider22, Provider<CurrencyUnitsDao> provider23, Provider<PropertyUploadRepositoryApi8> provider24, Provider<TobleroneService> provider25, Provider<MediaUploadRepositoryLegion> provider26, Provider<PMModuleListingRepositoryLegion> provider27, Provider<PlotFinderService> provider28, Provider<AreaUnitConstraints> provider29, Provider<LocationsRepository> provider30, Provider<QuotaAndCreditsLegionRepository> provider31, Provider<PropertyUploadRepositoryLegion> provider32) {
        this.applicationProvider = provider;
        this.adPostingRepositoryProvider = provider2;
        this.legionRepositoryProvider = provider3;
        this.quotaAndCreditsLegionRepositoryProvider = provider4;
        this.iPostAdEventsLoggerProvider = provider5;
        this.iPmContractProvider = provider6;
        this.userManagerContractProvider = provider7;
        this.currencyRepositoryProvider = provider8;
        this.areaRepositoryProvider = provider9;
        this.propertyTypesUtilsProvider = provider10;
        this.networkUtilsProvider = provider11;
        this.preferenceHandlerProvider = provider12;
        this.languageConfigurationUtilsProvider = provider13;
        this.userManagerProvider = provider14;
        this.userDataInfoDaoProvider = provider15;
        this.databaseSyncRepositoryProvider = provider16;
        this.propertyTypesRepositoryProvider = provider17;
        this.locationsRepositoryProvider = provider18;
        this.areaUnitsRepositoryProvider = provider19;
        this.myPropertiesRepositoryProvider = provider20;
        this.featuresRepositoryProvider = provider21;
        this.imageRepositoryProvider = provider22;
        this.currencyUnitsDaoProvider = provider23;
        this.propertyUploadRepositoryProvider = provider24;
        this.tobleroneServiceProvider = provider25;
        this.mediaUploadRepositoryProvider = provider26;
        this.pMlistingLegionRepoProvider = provider27;
        this.plotFinderServiceProvider = provider28;
        this.areaUnitConstraintsProvider = provider29;
        this.locationsRepositoryAppProvider = provider30;
        this.legionQuotaAndCreditsRepositoryProvider = provider31;
        this.propertyUploadRepositoryLegionProvider = provider32;
    }

    /**
     * Static entry point that forwards all thirty-two providers unchanged, in the same order, to
     * the constructor.
     */
    public static AddPropertyViewModelFactory create(Provider<Application> provider, Provider<AdManagementRepository> provider2, Provider<app.payment.CheckoutRepository> provider3, Provider<QuotaAndCreditsLegionRepository> provider4, Provider<PostAdEventsLogger> provider5, Provider<IPmContract> provider6, Provider<UserManagerContract> provider7, Provider<CurrencyRepository> provider8, Provider<AreaRepository> provider9, Provider<PropertyTypesRepository> provider10, Provider<NetworkUtils> provider11, Provider<PreferenceHandler> provider12, Provider<LanguageConfigurationUtils> provider13, Provider<UserManager> provider14, Provider<UserDataInfoDao> provider15, Provider<TobleroneSyncRepository> provider16, Provider<PropertyTypesRepository> provider17, Provider<LocationsRepository> provider18, Provider<AreaRepository> provider19, Provider<MyPropertiesRepository> provider20, Provider<FeaturesRepository> provider21, Provider<ImageRepository> provider22, Provider<CurrencyUnitsDao> provider23, Provider<PropertyUploadRepositoryApi8> provider24, Provider<TobleroneService> provider25, Provider<MediaUploadRepositoryLegion> provider26, Provider<PMModuleListingRepositoryLegion> provider27, Provider<PlotFinderService> provider28, Provider<AreaUnitConstraints> provider29, Provider<LocationsRepository> provider30, Provider<QuotaAndCreditsLegionRepository> provider31, Provider<PropertyUploadRepositoryLegion> provider32) {
        return new AddPropertyViewModelFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16, provider17, provider18, provider19, provider20, provider21, provider22, provider23, provider24, provider25, provider26, provider27, provider28, provider29, provider30, provider31, provider32);
    }

    /**
     * Runs only the constructor step and returns a PostAdViewModel with none of the twenty-five
     * injected members set, so a caller using it alone must also run the injector calls that get
     * performs.
     */
    public static PostAdViewModel newInstance(Application application, AdManagementRepository adManagementRepository, app.payment.CheckoutRepository checkoutRepository, QuotaAndCreditsLegionRepository quotaAndCreditsLegionRepository, PostAdEventsLogger postAdEventsLogger, IPmContract iPmContract, UserManagerContract userManagerContract) {
        return new PostAdViewModel(application, adManagementRepository, checkoutRepository, quotaAndCreditsLegionRepository, postAdEventsLogger, iPmContract, userManagerContract);
    }

    /**
     * Resolves providers one at a time in field order. If a provider throws, the partly injected
     * view model is never returned, and nothing is cached between calls.
     */
    @Override
    public PostAdViewModel get() {
        // The constructor runs before any member injection, so code in the PostAdViewModel
        // constructor cannot yet see the repositories set on the lines below.
        PostAdViewModel newInstance = newInstance(this.applicationProvider.get(), this.adPostingRepositoryProvider.get(), this.legionRepositoryProvider.get(), this.quotaAndCreditsLegionRepositoryProvider.get(), this.iPostAdEventsLoggerProvider.get(), this.iPmContractProvider.get(), this.userManagerContractProvider.get());
        // First pass sets the eight BaseViewModel members.
        BaseViewModel_MembersInjector.injectCurrencyRepository(newInstance, this.currencyRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectAreaRepository(newInstance, this.areaRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectPropertyTypesUtils(newInstance, this.propertyTypesUtilsProvider.get());
        BaseViewModel_MembersInjector.injectNetworkUtils(newInstance, this.networkUtilsProvider.get());
        BaseViewModel_MembersInjector.injectPreferenceHandler(newInstance, this.preferenceHandlerProvider.get());
        BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(newInstance, this.languageConfigurationUtilsProvider.get());
        BaseViewModel_MembersInjector.injectUserManager(newInstance, this.userManagerProvider.get());
        BaseViewModel_MembersInjector.injectUserDataInfoDao(newInstance, this.userDataInfoDaoProvider.get());
        // Second pass sets eleven members, including a second PropertyTypesRepository,
        // AreaRepository and LocationsRepository, each fetched from its own provider.
        AddPropertyViewModelBase_MembersInjector.injectDatabaseSyncRepository(newInstance, this.databaseSyncRepositoryProvider.get());
        AddPropertyViewModelBase_MembersInjector.injectPropertyTypesRepository(newInstance, this.propertyTypesRepositoryProvider.get());
        AddPropertyViewModelBase_MembersInjector.injectLocationsRepository(newInstance, this.locationsRepositoryProvider.get());
        AddPropertyViewModelBase_MembersInjector.injectAreaUnitsRepository(newInstance, this.areaUnitsRepositoryProvider.get());
        AddPropertyViewModelBase_MembersInjector.injectMyPropertiesRepository(newInstance, this.myPropertiesRepositoryProvider.get());
        AddPropertyViewModelBase_MembersInjector.injectFeaturesRepository(newInstance, this.featuresRepositoryProvider.get());
        AddPropertyViewModelBase_MembersInjector.injectImageRepository(newInstance, this.imageRepositoryProvider.get());
        AddPropertyViewModelBase_MembersInjector.injectCurrencyUnitsDao(newInstance, this.currencyUnitsDaoProvider.get());
        AddPropertyViewModelBase_MembersInjector.injectPropertyUploadRepository(newInstance, this.propertyUploadRepositoryProvider.get());
        AddPropertyViewModelBase_MembersInjector.injectTobleroneService(newInstance, this.tobleroneServiceProvider.get());
        AddPropertyViewModelBase_MembersInjector.injectMediaUploadRepository(newInstance, this.mediaUploadRepositoryProvider.get());
        // Final pass sets six members, among them a second QuotaAndCreditsLegionRepository and
        // LocationsRepository. The order within and between passes matches the field declarations.
        AddPropertyViewModelRevision2_MembersInjector.injectPMlistingLegionRepo(newInstance, this.pMlistingLegionRepoProvider.get());
        AddPropertyViewModelRevision2_MembersInjector.injectPlotFinderService(newInstance, this.plotFinderServiceProvider.get());
        AddPropertyViewModelRevision2_MembersInjector.injectAreaUnitConstraints(newInstance, this.areaUnitConstraintsProvider.get());
        AddPropertyViewModelRevision2_MembersInjector.injectLocationsRepositoryApp(newInstance, this.locationsRepositoryAppProvider.get());
        AddPropertyViewModelRevision2_MembersInjector.injectLegionQuotaAndCreditsRepository(newInstance, this.legionQuotaAndCreditsRepositoryProvider.get());
        AddPropertyViewModelRevision2_MembersInjector.injectPropertyUploadRepositoryLegion(newInstance, this.propertyUploadRepositoryLegionProvider.get());
        return newInstance;
    }
}
