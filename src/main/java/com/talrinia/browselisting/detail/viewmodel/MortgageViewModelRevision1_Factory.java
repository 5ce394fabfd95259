/*
 * Builds a MortgageViewModelRevision1 for Dagger. The application provider feeds its one-argument
 * constructor, and the other eight providers supply the base-class fields through
 * BaseViewModel_MembersInjector once construction is done. Providers are captured through create
 * or the constructor and read only when get runs, once per provider per call. The member-injection
 * sequence matches the one in MortgageViewModelRevision1_MembersInjector, so both must change
 * together when the base-class dependencies change.
 */
package com.talrinia.browselisting.detail.viewmodel;

import com.talrinia.common.UserManager;
import com.talrinia.common.base.BaseViewModel_MembersInjector;
import com.talrinia.common.dao.UserDataInfoDao;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.repositories.CurrencyRepository;
import com.talrinia.common.repositories.PropertyTypesRepository;
import com.talrinia.common.util.LanguageConfigurationUtils;
import com.talrinia.common.util.NetworkUtils;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Implements the raw Factory interface; get narrows the return type to MortgageViewModelRevision1.
 */
public final class MortgageViewModelRevision1_Factory implements Factory {
    private final Provider applicationProvider;
    private final Provider currencyRepositoryProvider;
    private final Provider areaRepositoryProvider;
    private final Provider propertyTypesUtilsProvider;
    private final Provider networkUtilsProvider;
    private final Provider preferenceHandlerProvider;
    private final Provider languageConfigurationUtilsProvider;
    private final Provider userManagerProvider;

    private final Provider userDataInfoDaoProvider;


    /**
     * Parameters are positional and must match the order create passes. The last one,
     * userDataInfoDao, is the provider stored in userDataInfoDaoProvider.
     */
    public MortgageViewModelRevision1_Factory(Provider applicationProvider,
                                              Provider currencyRepositoryProvider,
                                              Provider areaRepositoryProvider,
                                              Provider propertyTypesUtilsProvider,
                                              Provider networkUtilsProvider,
                                              Provider preferenceHandlerProvider,
                                              Provider languageConfigurationUtilsProvider,
                                              Provider userManagerProvider,
                                              Provider userDataInfoDao) {
        this.applicationProvider = applicationProvider;
        this.currencyRepositoryProvider = currencyRepositoryProvider;
        this.areaRepositoryProvider = areaRepositoryProvider;
        this.propertyTypesUtilsProvider = propertyTypesUtilsProvider;
        this.networkUtilsProvider = networkUtilsProvider;
        this.preferenceHandlerProvider = preferenceHandlerProvider;
        this.languageConfigurationUtilsProvider = languageConfigurationUtilsProvider;
        this.userManagerProvider = userManagerProvider;

        this.userDataInfoDaoProvider = userDataInfoDao;

    }

    /**
     * Forwards its arguments unchanged and in order; no provider is read here.
     */
    public static MortgageViewModelRevision1_Factory create(Provider applicationProvider,
                                                            Provider currencyRepositoryProvider,
                                                            Provider areaRepositoryProvider,
                                                            Provider propertyTypesUtilsProvider,

                                                            Provider networkUtilsProvider,
                                                            Provider preferenceHandlerProvider,
                                                            Provider languageConfigurationUtilsProvider,
                                                            Provider userManagerProvider,
                                                            Provider userDataInfoDao) {
        return new MortgageViewModelRevision1_Factory(applicationProvider,
                currencyRepositoryProvider,
                areaRepositoryProvider,
                propertyTypesUtilsProvider,
                networkUtilsProvider,
                preferenceHandlerProvider,
                languageConfigurationUtilsProvider,
                userManagerProvider,
                userDataInfoDao);
    }

    /**
     * Constructs the view model with only the application and sets no base-class field; those are
     * left to the injection steps in get or to a members injector.
     */
    public static MortgageViewModelRevision1 newInstance(android.app.Application application) {
        return new MortgageViewModelRevision1(application);
    }

    @Override
    public MortgageViewModelRevision1 get() {
        // Construction comes first and member injection second, so the constructor runs before any
        // of the eight base-class dependencies are assigned.
        MortgageViewModelRevision1 instance = newInstance((android.app.Application) this.applicationProvider.get());
        // Each cast enforces the type the setter expects. A provider that yields another type
        // throws ClassCastException here, after the instance and any earlier fields already exist,
        // and get then returns nothing.
        BaseViewModel_MembersInjector.injectCurrencyRepository(instance, (CurrencyRepository) currencyRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectAreaRepository(instance, (AreaRepository) areaRepositoryProvider.get());
        // The value from propertyTypesUtilsProvider is cast to PropertyTypesRepository, so that
        // provider must supply that type.
        BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance,
                (PropertyTypesRepository) propertyTypesUtilsProvider.get());
        BaseViewModel_MembersInjector.injectNetworkUtils(instance,
                (NetworkUtils) networkUtilsProvider.get());
        BaseViewModel_MembersInjector.injectPreferenceHandler(instance,
                (PreferenceHandler) preferenceHandlerProvider.get());
        BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance,
                (LanguageConfigurationUtils) languageConfigurationUtilsProvider.get());
        BaseViewModel_MembersInjector.injectUserManager(instance,
                (UserManager) userManagerProvider.get());
        BaseViewModel_MembersInjector.injectUserDataInfoDao(instance,
                (UserDataInfoDao) userDataInfoDaoProvider.get());
        // Reached only after all eight setters have run without an exception.
        return instance;
    }
}
