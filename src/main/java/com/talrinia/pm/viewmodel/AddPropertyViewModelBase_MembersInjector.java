/*
 * Completes an AddPropertyViewModelBase that has already been constructed by assigning nineteen of
 * its fields, each taken from its own javax.inject Provider. The constructor and create() only
 * store the providers, and nothing is resolved until injectMembers runs. That method calls get()
 * on every provider once and writes each result into the instance passed in, which is changed in
 * place; nothing is returned. Eight of the values belong to the BaseViewModel part and go through
 * BaseViewModel_MembersInjector. The other eleven go through this class's own static inject
 * methods, each of which assigns one field directly.
 */
package com.talrinia.pm.viewmodel;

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
import com.talrinia.locations.LocationsRepository;
import com.talrinia.networking.toblerone.TobleroneService;
import com.talrinia.pm.repository.FeaturesRepository;
import com.talrinia.pm.repository.ImageRepository;
import com.talrinia.pm.repository.MediaUploadRepositoryLegion;
import com.talrinia.pm.repository.MyPropertiesRepository;
import com.talrinia.pm.repository.PropertyUploadRepositoryApi8;
import com.talrinia.pm.repository.TobleroneSyncRepository;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class AddPropertyViewModelBase_MembersInjector implements MembersInjector<AddPropertyViewModelBase> {
    /**
     * Two providers hold AreaRepository (this one and areaUnitsRepositoryProvider), and two hold
     * PropertyTypesRepository. Each of them fills a different field, and whether two fields end up
     * holding the same object depends only on what each provider returns.
     */
    private final Provider<AreaRepository> areaRepositoryProvider;

    private final Provider<AreaRepository> areaUnitsRepositoryProvider;

    private final Provider<CurrencyRepository> currencyRepositoryProvider;

    private final Provider<CurrencyUnitsDao> currencyUnitsDaoProvider;

    /**
     * Fills the field named databaseSyncRepository, whose type is TobleroneSyncRepository, so
     * search by the field name rather than the type when tracing where it is used.
     */
    private final Provider<TobleroneSyncRepository> databaseSyncRepositoryProvider;

    private final Provider<FeaturesRepository> featuresRepositoryProvider;

    private final Provider<ImageRepository> imageRepositoryProvider;

    private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

    private final Provider<LocationsRepository> locationsRepositoryProvider;

    private final Provider<MediaUploadRepositoryLegion> mediaUploadRepositoryProvider;

    private final Provider<MyPropertiesRepository> myPropertiesRepositoryProvider;

    private final Provider<NetworkUtils> networkUtilsProvider;

    private final Provider<PreferenceHandler> preferenceHandlerProvider;

    private final Provider<PropertyTypesRepository> propertyTypesRepositoryProvider;

    /**
     * Feeds the base-class propertyTypesUtils field through BaseViewModel_MembersInjector, while
     * propertyTypesRepositoryProvider feeds this class's own propertyTypesRepository field.
     */
    private final Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

    private final Provider<PropertyUploadRepositoryApi8> propertyUploadRepositoryProvider;

    private final Provider<TobleroneService> tobleroneServiceProvider;

    private final Provider<UserDataInfoDao> userDataInfoDaoProvider;

    private final Provider<UserManager> userManagerProvider;

    /**
     * The parameter order here differs from the order the fields are declared in, and create()
     * uses this same order. AreaRepository and PropertyTypesRepository each appear twice, so
     * swapping two arguments of the same type still compiles but puts each value in the wrong
     * field; keep every call site in this exact positional order. Providers are stored without any
     * check, so a null one fails only later, with a NullPointerException inside injectMembers.
     */
    public AddPropertyViewModelBase_MembersInjector(Provider<CurrencyRepository> currencyRepositoryProvider, Provider<AreaRepository> areaRepositoryProvider, Provider<PropertyTypesRepository> propertyTypesUtilsProvider, Provider<NetworkUtils> networkUtilsProvider, Provider<PreferenceHandler> preferenceHandlerProvider, Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider, Provider<UserManager> userManagerProvider, Provider<UserDataInfoDao> userDataInfoDaoProvider, Provider<TobleroneSyncRepository> databaseSyncRepositoryProvider, Provider<PropertyTypesRepository> propertyTypesRepositoryProvider, Provider<LocationsRepository> locationsRepositoryProvider, Provider<AreaRepository> areaUnitsRepositoryProvider, Provider<MyPropertiesRepository> myPropertiesRepositoryProvider, Provider<FeaturesRepository> featuresRepositoryProvider, Provider<ImageRepository> imageRepositoryProvider, Provider<CurrencyUnitsDao> currencyUnitsDaoProvider, Provider<PropertyUploadRepositoryApi8> propertyUploadRepositoryProvider, Provider<TobleroneService> tobleroneServiceProvider, Provider<MediaUploadRepositoryLegion> mediaUploadRepositoryProvider) {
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
    }

    /**
     * Forwards its nineteen arguments, in the same order, to the constructor. It returns the
     * MembersInjector interface type, so callers reach only injectMembers.
     */
    public static MembersInjector<AddPropertyViewModelBase> create(Provider<CurrencyRepository> currencyRepositoryProvider, Provider<AreaRepository> areaRepositoryProvider, Provider<PropertyTypesRepository> propertyTypesUtilsProvider, Provider<NetworkUtils> networkUtilsProvider, Provider<PreferenceHandler> preferenceHandlerProvider, Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider, Provider<UserManager> userManagerProvider, Provider<UserDataInfoDao> userDataInfoDaoProvider, Provider<TobleroneSyncRepository> databaseSyncRepositoryProvider, Provider<PropertyTypesRepository> propertyTypesRepositoryProvider, Provider<LocationsRepository> locationsRepositoryProvider, Provider<AreaRepository> areaUnitsRepositoryProvider, Provider<MyPropertiesRepository> myPropertiesRepositoryProvider, Provider<FeaturesRepository> featuresRepositoryProvider, Provider<ImageRepository> imageRepositoryProvider, Provider<CurrencyUnitsDao> currencyUnitsDaoProvider, Provider<PropertyUploadRepositoryApi8> propertyUploadRepositoryProvider, Provider<TobleroneService> tobleroneServiceProvider, Provider<MediaUploadRepositoryLegion> mediaUploadRepositoryProvider) {
        return new AddPropertyViewModelBase_MembersInjector(currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, databaseSyncRepositoryProvider, propertyTypesRepositoryProvider, locationsRepositoryProvider, areaUnitsRepositoryProvider, myPropertiesRepositoryProvider, featuresRepositoryProvider, imageRepositoryProvider, currencyUnitsDaoProvider, propertyUploadRepositoryProvider, tobleroneServiceProvider, mediaUploadRepositoryProvider);
    }

    /**
     * Each static inject method below writes its argument straight into the matching field of the
     * given instance, with no check, so a null value is stored as null. These methods need no
     * injector instance and no providers, so a single field can be set on its own.
     */
    public static void injectAreaUnitsRepository(AddPropertyViewModelBase base, AreaRepository areaUnitsRepository) {
        base.areaUnitsRepository = areaUnitsRepository;
    }

    public static void injectCurrencyUnitsDao(AddPropertyViewModelBase base, CurrencyUnitsDao currencyUnitsDao) {
        base.currencyUnitsDao = currencyUnitsDao;
    }

    public static void injectDatabaseSyncRepository(AddPropertyViewModelBase base, TobleroneSyncRepository databaseSyncRepository) {
        base.databaseSyncRepository = databaseSyncRepository;
    }

    public static void injectFeaturesRepository(AddPropertyViewModelBase base, FeaturesRepository featuresRepository) {
        base.featuresRepository = featuresRepository;
    }

    public static void injectImageRepository(AddPropertyViewModelBase base, ImageRepository imageRepository) {
        base.imageRepository = imageRepository;
    }

    public static void injectLocationsRepository(AddPropertyViewModelBase base, LocationsRepository locationsRepository) {
        base.locationsRepository = locationsRepository;
    }

    /**
     * The parameter types are the concrete MediaUploadRepositoryLegion here and
     * PropertyUploadRepositoryApi8 below, so only those types, or their subtypes, can be passed.
     */
    public static void injectMediaUploadRepository(AddPropertyViewModelBase base, MediaUploadRepositoryLegion mediaUploadRepository) {
        base.mediaUploadRepository = mediaUploadRepository;
    }

    public static void injectMyPropertiesRepository(AddPropertyViewModelBase base, MyPropertiesRepository myPropertiesRepository) {
        base.myPropertiesRepository = myPropertiesRepository;
    }

    public static void injectPropertyTypesRepository(AddPropertyViewModelBase base, PropertyTypesRepository propertyTypesRepository) {
        base.propertyTypesRepository = propertyTypesRepository;
    }

    public static void injectPropertyUploadRepository(AddPropertyViewModelBase base, PropertyUploadRepositoryApi8 propertyUploadRepository) {
        base.propertyUploadRepository = propertyUploadRepository;
    }

    public static void injectTobleroneService(AddPropertyViewModelBase base, TobleroneService tobleroneService) {
        base.tobleroneService = tobleroneService;
    }

    /**
     * Resolves all providers in a fixed order, with the eight base-class values first and then the
     * eleven fields declared here, and each provider's get() runs exactly once per call. Calling
     * this again on the same instance asks every provider again and overwrites each field with
     * whatever it returns now. If any get() throws, the fields assigned before that point keep
     * their new values and the later ones are left as they were.
     */
    public void injectMembers(AddPropertyViewModelBase base) {
        BaseViewModel_MembersInjector.injectCurrencyRepository(base, (CurrencyRepository) this.currencyRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectAreaRepository(base, (AreaRepository) this.areaRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectPropertyTypesUtils(base, (PropertyTypesRepository) this.propertyTypesUtilsProvider.get());
        BaseViewModel_MembersInjector.injectNetworkUtils(base, (NetworkUtils) this.networkUtilsProvider.get());
        BaseViewModel_MembersInjector.injectPreferenceHandler(base, (PreferenceHandler) this.preferenceHandlerProvider.get());
        BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(base, (LanguageConfigurationUtils) this.languageConfigurationUtilsProvider.get());
        BaseViewModel_MembersInjector.injectUserManager(base, (UserManager) this.userManagerProvider.get());
        BaseViewModel_MembersInjector.injectUserDataInfoDao(base, (UserDataInfoDao) this.userDataInfoDaoProvider.get());
        // From here on, the values go to fields declared on AddPropertyViewModelBase itself,
        // through the static methods above.
        injectDatabaseSyncRepository(base, (TobleroneSyncRepository) this.databaseSyncRepositoryProvider.get());
        // This is the second PropertyTypesRepository. It lands in propertyTypesRepository, which
        // is separate from the base-class propertyTypesUtils value set a few lines above.
        injectPropertyTypesRepository(base, (PropertyTypesRepository) this.propertyTypesRepositoryProvider.get());
        injectLocationsRepository(base, (LocationsRepository) this.locationsRepositoryProvider.get());
        // This is the second AreaRepository. It lands in areaUnitsRepository, while
        // areaRepositoryProvider above set the base-class areaRepository field.
        injectAreaUnitsRepository(base, (AreaRepository) this.areaUnitsRepositoryProvider.get());
        injectMyPropertiesRepository(base, (MyPropertiesRepository) this.myPropertiesRepositoryProvider.get());
        injectFeaturesRepository(base, (FeaturesRepository) this.featuresRepositoryProvider.get());
        injectImageRepository(base, (ImageRepository) this.imageRepositoryProvider.get());
        injectCurrencyUnitsDao(base, (CurrencyUnitsDao) this.currencyUnitsDaoProvider.get());
        injectPropertyUploadRepository(base, (PropertyUploadRepositoryApi8) this.propertyUploadRepositoryProvider.get());
        injectTobleroneService(base, (TobleroneService) this.tobleroneServiceProvider.get());
        injectMediaUploadRepository(base, (MediaUploadRepositoryLegion) this.mediaUploadRepositoryProvider.get());
    }
}
