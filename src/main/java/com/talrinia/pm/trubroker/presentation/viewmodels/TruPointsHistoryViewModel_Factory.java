/*
 * Builds TruPointsHistoryViewModel instances for Dagger. The Application and TruBrokerRepository
 * go through the view model's constructor, and eight base view model members are then supplied
 * through BaseViewModel_MembersInjector setters. All ten providers are captured once, when the
 * factory is built. Every get() call draws from all of them and returns a new view model, so the
 * factory keeps no per-instance state. newInstance is the constructor-only step, and the setters
 * match those applied by TruPointsHistoryViewModel_MembersInjector.
 */
package com.talrinia.pm.trubroker.presentation.viewmodels;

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
import com.talrinia.pm.trubroker.data.TruBrokerRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TruPointsHistoryViewModel_Factory implements Factory<TruPointsHistoryViewModel> {
    /**
     * These two providers feed the constructor through newInstance. The other eight feed setters
     * after construction.
     */
    private final Provider<Application> applicationProvider;

    private final Provider<TruBrokerRepository> truBrokerRepositoryProvider;

    /**
     * The eight providers from here on match the fields of
     * TruPointsHistoryViewModel_MembersInjector one for one, and they are applied in the same
     * order.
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
     * Only stores the providers, and no dependency is requested before get() runs. All ten
     * Provider types differ, so passing arguments in the wrong order is a compile error.
     */
    public TruPointsHistoryViewModel_Factory(Provider<Application> applicationProvider,
                                             Provider<TruBrokerRepository> truBrokerRepositoryProvider,
                                             Provider<CurrencyRepository> currencyRepositoryProvider,
                                             Provider<AreaRepository> areaRepositoryProvider,
                                             Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
                                             Provider<NetworkUtils> networkUtilsProvider,
                                             Provider<PreferenceHandler> preferenceHandlerProvider,
                                             Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
                                             Provider<UserManager> userManagerProvider,
                                             Provider<UserDataInfoDao> userDataInfoDaoProvider) {
        this.applicationProvider = applicationProvider;
        this.truBrokerRepositoryProvider = truBrokerRepositoryProvider;
        this.currencyRepositoryProvider = currencyRepositoryProvider;
        this.areaRepositoryProvider = areaRepositoryProvider;
        this.propertyTypesUtilsProvider = propertyTypesUtilsProvider;
        this.networkUtilsProvider = networkUtilsProvider;
        this.preferenceHandlerProvider = preferenceHandlerProvider;
        this.languageConfigurationUtilsProvider = languageConfigurationUtilsProvider;
        this.userManagerProvider = userManagerProvider;
        this.userDataInfoDaoProvider = userDataInfoDaoProvider;
    }

    /**
     * Construction has to come first because the setters need a live instance. The base members
     * are handed over only after the constructor returns, so none of them has been supplied while
     * the view model's constructor runs. Two get() calls give two separate view models, each built
     * from its own ten provider lookups.
     */
    @Override
    public TruPointsHistoryViewModel get() {
        TruPointsHistoryViewModel instance =
                newInstance(applicationProvider.get(), truBrokerRepositoryProvider.get());
        // If a provider or setter throws from here on, the half-filled instance is never returned
        // and the exception reaches the caller of get().
        BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
        BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
        BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
        BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
        BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
        BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
        return instance;
    }

    /**
     * Static shortcut for the constructor, taking the ten providers in the same order.
     */
    public static TruPointsHistoryViewModel_Factory create(Provider<Application> applicationProvider,
                                                           Provider<TruBrokerRepository> truBrokerRepositoryProvider,
                                                           Provider<CurrencyRepository> currencyRepositoryProvider,
                                                           Provider<AreaRepository> areaRepositoryProvider,
                                                           Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
                                                           Provider<NetworkUtils> networkUtilsProvider,
                                                           Provider<PreferenceHandler> preferenceHandlerProvider,
                                                           Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
                                                           Provider<UserManager> userManagerProvider,
                                                           Provider<UserDataInfoDao> userDataInfoDaoProvider) {
        return new TruPointsHistoryViewModel_Factory(applicationProvider, truBrokerRepositoryProvider,
                currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider,
                networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider,
                userManagerProvider, userDataInfoDaoProvider);
    }

    /**
     * Calls only the constructor. The eight base members are not supplied by this method, so a
     * caller using it directly has to inject them separately.
     */
    public static TruPointsHistoryViewModel newInstance(Application application,
                                                        TruBrokerRepository truBrokerRepository) {
        return new TruPointsHistoryViewModel(application, truBrokerRepository);
    }
}
