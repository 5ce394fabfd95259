/*
 * Fills the eight base view model dependencies of a TruBrokerLeaderboardViewModel that already
 * exists, following Dagger's MembersInjector contract. The constructor or create keeps one
 * Provider per dependency. Each injectMembers call then takes a value from every provider and
 * passes it to the matching BaseViewModel_MembersInjector setter. Only the providers are stored,
 * so one injector can fill any number of view model instances.
 */
package com.talrinia.pm.trubroker.presentation.viewmodels;

import com.talrinia.common.UserManager;
import com.talrinia.common.base.BaseViewModel_MembersInjector;
import com.talrinia.common.dao.UserDataInfoDao;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.repositories.CurrencyRepository;
import com.talrinia.common.repositories.PropertyTypesRepository;
import com.talrinia.common.util.LanguageConfigurationUtils;
import com.talrinia.common.util.NetworkUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TruBrokerLeaderboardViewModel_MembersInjector implements MembersInjector<TruBrokerLeaderboardViewModel> {

    /**
     * The provider is kept rather than its value, so nothing is requested from it until
     * injectMembers runs, not when the injector is built.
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
     * Only stores the providers. Every parameter has a different Provider type, so two swapped
     * arguments fail to compile rather than wiring one dependency into the wrong slot.
     */
    public TruBrokerLeaderboardViewModel_MembersInjector(
            Provider<CurrencyRepository> currencyRepositoryProvider, Provider<AreaRepository> areaRepositoryProvider,
            Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
            Provider<NetworkUtils> networkUtilsProvider,
            Provider<PreferenceHandler> preferenceHandlerProvider,
            Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
            Provider<UserManager> userManagerProvider,
            Provider<UserDataInfoDao> userDataInfoDaoProvider) {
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
     * Static entry point equal to calling the constructor. It returns the result as the
     * MembersInjector interface, so callers rely only on that contract.
     */
    public static MembersInjector<TruBrokerLeaderboardViewModel> create(
            Provider<CurrencyRepository> currencyRepositoryProvider,
            Provider<AreaRepository> areaRepositoryProvider,
            Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
            Provider<NetworkUtils> networkUtilsProvider,
            Provider<PreferenceHandler> preferenceHandlerProvider,
            Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
            Provider<UserManager> userManagerProvider,
            Provider<UserDataInfoDao> userDataInfoDaoProvider) {
        return new TruBrokerLeaderboardViewModel_MembersInjector(
                currencyRepositoryProvider, areaRepositoryProvider,
                propertyTypesUtilsProvider, networkUtilsProvider,
                preferenceHandlerProvider, languageConfigurationUtilsProvider,
                userManagerProvider, userDataInfoDaoProvider);
    }

    /**
     * Each call asks every provider once, in the order below. Whether get() hands back a shared
     * object or a new one depends on how that provider was bound. If a provider or setter throws,
     * the setters after it do not run and the instance is left partly filled.
     */
    @Override
    public void injectMembers(TruBrokerLeaderboardViewModel instance) {
        BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
        BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
        BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
        BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
        BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
        BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    }
}
