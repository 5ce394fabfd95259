/*
 * Builds AdManagementViewModelBase from sixteen providers as a Dagger Factory. get() always runs
 * in the same order: the constructor with the first six providers, then the BaseViewModel member
 * injections, then the two member injections declared for AdManagementViewModelBase. Because the
 * last step runs after the constructor, the propertyTypesRepository field ends up holding the
 * value from propertyTypesRepositoryProvider2. The providers are raw, so each get() result is cast
 * to its parameter type, and a provider of the wrong type fails with ClassCastException.
 */
package com.talrinia.pm.viewmodel;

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
import com.talrinia.pm.repository.MyPropertiesRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AdManagementViewModelBase_Factory implements Factory {

    /**
     * Providers are kept rather than values, so every call to get() asks each provider again;
     * whether instances are shared depends on how each provider is scoped.
     */
    private final Provider applicationProvider;

    private final Provider myPropertiesRepositoryProvider;

    private final Provider locationsRepositoryProvider;

    private final Provider propertyTypesRepositoryProvider;

    private final Provider networkUtilsProvider;

    private final Provider userRepositoryProvider;

    /**
     * The providers from here through userDataInfoDaoProvider feed BaseViewModel's member
     * injections, not the constructor.
     */
    private final Provider currencyRepositoryProvider;

    private final Provider areaRepositoryProvider;

    private final Provider propertyTypesUtilsProvider;

    private final Provider networkUtilsProvider2;

    private final Provider preferenceHandlerProvider;

    private final Provider languageConfigurationUtilsProvider;

    private final Provider userManagerProvider;

    private final Provider userDataInfoDaoProvider;

    /**
     * A second provider of the PropertyTypesRepository type, used only for the member injection
     * declared for AdManagementViewModelBase.
     */
    private final Provider propertyTypesRepositoryProvider2;

    private final Provider propertyTypeUtilsProvider;

    public AdManagementViewModelBase_Factory(Provider applicationProvider, Provider myPropertiesRepositoryProvider, Provider locationsRepositoryProvider, Provider propertyTypesRepositoryProvider, Provider networkUtilsProvider, Provider userRepositoryProvider, Provider currencyRepositoryProvider, Provider areaRepositoryProvider, Provider propertyTypesUtilsProvider, Provider networkUtilsProvider2, Provider preferenceHandlerProvider, Provider languageConfigurationUtilsProvider, Provider userManagerProvider, Provider userDataInfoDaoProvider, Provider propertyTypesRepositoryProvider2, Provider propertyTypeUtilsProvider) {
        this.applicationProvider = applicationProvider;
        this.myPropertiesRepositoryProvider =
                myPropertiesRepositoryProvider;
        this.locationsRepositoryProvider =
                locationsRepositoryProvider;
        this.propertyTypesRepositoryProvider =
                propertyTypesRepositoryProvider;
        this.networkUtilsProvider = networkUtilsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.currencyRepositoryProvider =
                currencyRepositoryProvider;
        this.areaRepositoryProvider = areaRepositoryProvider;
        this.propertyTypesUtilsProvider =
                propertyTypesUtilsProvider;
        this.networkUtilsProvider2 = networkUtilsProvider2;
        this.preferenceHandlerProvider =
                preferenceHandlerProvider;
        this.languageConfigurationUtilsProvider =
                languageConfigurationUtilsProvider;
        this.userManagerProvider = userManagerProvider;
        this.userDataInfoDaoProvider = userDataInfoDaoProvider;
        this.propertyTypesRepositoryProvider2 =
                propertyTypesRepositoryProvider2;
        this.propertyTypeUtilsProvider = propertyTypeUtilsProvider;
    }

    @Override
    public AdManagementViewModelBase get() {
        // Only the first six providers reach the constructor; the rest are used in the
        // member-injection steps that follow.
        AdManagementViewModelBase adManagementViewModelBase =  newInstance((Application) applicationProvider.get(), (MyPropertiesRepository) myPropertiesRepositoryProvider.get(), (LocationsRepository) locationsRepositoryProvider.get(), (PropertyTypesRepository) propertyTypesRepositoryProvider.get(), (NetworkUtils) networkUtilsProvider.get(), (UserManager) userRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectCurrencyRepository(adManagementViewModelBase, (CurrencyRepository) currencyRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectAreaRepository(adManagementViewModelBase, (AreaRepository) areaRepositoryProvider.get());
        // The value from propertyTypesUtilsProvider is cast to PropertyTypesRepository, so that
        // provider must supply one.
        BaseViewModel_MembersInjector.injectPropertyTypesUtils(adManagementViewModelBase, (PropertyTypesRepository) propertyTypesUtilsProvider.get());
        // networkUtilsProvider2 supplies the NetworkUtils for BaseViewModel's injector, separate
        // from the networkUtils passed to the constructor.
        BaseViewModel_MembersInjector.injectNetworkUtils(adManagementViewModelBase, (NetworkUtils) networkUtilsProvider2.get());
        BaseViewModel_MembersInjector.injectPreferenceHandler(adManagementViewModelBase, (PreferenceHandler) preferenceHandlerProvider.get());
        BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(adManagementViewModelBase, (LanguageConfigurationUtils) languageConfigurationUtilsProvider.get());
        BaseViewModel_MembersInjector.injectUserManager(adManagementViewModelBase, (UserManager) userManagerProvider.get());
        BaseViewModel_MembersInjector.injectUserDataInfoDao(adManagementViewModelBase, (UserDataInfoDao) userDataInfoDaoProvider.get());
        // Runs after the constructor, so it overwrites the propertyTypesRepository already set
        // from propertyTypesRepositoryProvider; if the two providers differ, this one's value is
        // kept.
        AdManagementViewModelBase_MembersInjector.injectPropertyTypesRepository(adManagementViewModelBase, (PropertyTypesRepository) propertyTypesRepositoryProvider2.get());
        AdManagementViewModelBase_MembersInjector.injectPropertyTypeUtils(adManagementViewModelBase, (PropertyTypeUtils) propertyTypeUtilsProvider.get());
        return adManagementViewModelBase;
    }

    /**
     * Only stores the providers; nothing is built until get() is called.
     */
    public static AdManagementViewModelBase_Factory create(Provider applicationProvider, Provider myPropertiesRepositoryProvider, Provider locationsRepositoryProvider, Provider propertyTypesRepositoryProvider, Provider networkUtilsProvider, Provider userRepositoryProvider, Provider currencyRepositoryProvider, Provider areaRepositoryProvider, Provider propertyTypesUtilsProvider, Provider networkUtilsProvider2, Provider preferenceHandlerProvider, Provider languageConfigurationUtilsProvider, Provider userManagerProvider, Provider userDataInfoDaoProvider, Provider propertyTypesRepositoryProvider2, Provider propertyTypeUtilsProvider) {
        return new AdManagementViewModelBase_Factory(applicationProvider, myPropertiesRepositoryProvider, locationsRepositoryProvider, propertyTypesRepositoryProvider, networkUtilsProvider, userRepositoryProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider2, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, propertyTypesRepositoryProvider2, propertyTypeUtilsProvider);
    }

    /**
     * Performs the constructor step only. An instance from here has no member-injected fields, for
     * example propertyTypeUtils stays null, so getPropertyTypeUtils returns null.
     */
    public static AdManagementViewModelBase newInstance(Application application, MyPropertiesRepository myPropertiesRepository, LocationsRepository locationsRepository, PropertyTypesRepository propertyTypesRepository, NetworkUtils networkUtils, UserManager userManager) {
        return new AdManagementViewModelBase(application, myPropertiesRepository, locationsRepository, propertyTypesRepository, networkUtils, userManager);
    }
}
