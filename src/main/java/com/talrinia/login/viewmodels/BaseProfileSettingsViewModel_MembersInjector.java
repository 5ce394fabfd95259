/*
 * Fills the eight BaseViewModel-level fields of an existing BaseProfileSettingsViewModel under
 * Dagger's MembersInjector contract. The constructor only stores providers. injectMembers pulls
 * one value from each provider and passes it to the matching static setter on
 * BaseViewModel_MembersInjector, the same sequence the factory's get() runs after construction. It
 * has no Application or AuthRepository provider because those two reach the view model through its
 * constructor, not through setters, so the caller must supply an instance that already has them.
 */
package com.talrinia.login.viewmodels;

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

import dagger.MembersInjector;

public final class BaseProfileSettingsViewModel_MembersInjector implements MembersInjector<BaseProfileSettingsViewModel> {
    /**
     * First of eight providers, each matching one BaseViewModel_MembersInjector setter; none are
     * read until injectMembers runs.
     */
    private final Provider<CurrencyRepository> currencyRepositoryProvider;

    private final Provider<AreaRepository> areaRepositoryProvider;

    /**
     * Holds PropertyTypesRepository values; the name follows injectPropertyTypesUtils, the setter
     * it feeds.
     */
    private final Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

    private final Provider<NetworkUtils> networkUtilsProvider;

    private final Provider<PreferenceHandler> preferenceHandlerProvider;

    private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

    private final Provider<UserManager> userManagerProvider;

    private final Provider<UserDataInfoDao> userDataInfoDaoProvider;

    /**
     * Stores the providers without calling them, so building this injector creates no dependency;
     * create relies on this parameter order.
     */
    public BaseProfileSettingsViewModel_MembersInjector(Provider<CurrencyRepository> currencyRepositoryProvider,
                                                        Provider<AreaRepository> areaRepositoryProvider,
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
     * Writes into the instance it is given rather than building one. Calling it a second time asks
     * the providers again and replaces the earlier values with whatever they return.
     */
    @Override
    public void injectMembers(BaseProfileSettingsViewModel instance) {
        // The setters run in the same order as in BaseProfileSettingsViewModel_Factory.get(), so
        // code that depends on one field being set before another sees the same sequence on both
        // paths.
        BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
        BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
        BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
        BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
        BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
        // The last base-level setter; this class adds no field of its own beyond the eight base
        // ones.
        BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    }

    /**
     * Returns the MembersInjector interface type rather than this class, so callers can only reach
     * injectMembers.
     */
    public static MembersInjector<BaseProfileSettingsViewModel> create(Provider<CurrencyRepository> currencyRepositoryProvider,
                                                                       Provider<AreaRepository> areaRepositoryProvider,
                                                                       Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
                                                                       Provider<NetworkUtils> networkUtilsProvider,
                                                                       Provider<PreferenceHandler> preferenceHandlerProvider,
                                                                       Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
                                                                       Provider<UserManager> userManagerProvider,
                                                                       Provider<UserDataInfoDao> userDataInfoDaoProvider) {
        return new BaseProfileSettingsViewModel_MembersInjector(currencyRepositoryProvider, areaRepositoryProvider,
                propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider);
    }

}
