/*
 * Fills the eight BaseViewModel-level fields of an existing ForgotPasswordViewModel under Dagger's
 * MembersInjector contract. The constructor stores providers. injectMembers takes one value from
 * each and passes it to the matching static setter on BaseViewModel_MembersInjector, in the same
 * order that ForgotPasswordViewModel_Factory.get() uses after construction. Application,
 * AuthRepository and KeyCloakRepository are absent because they enter through the constructor, so
 * the caller must already hold an instance built with them.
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

public final class ForgotPasswordViewModel_MembersInjector implements MembersInjector<ForgotPasswordViewModel> {
    /**
     * First of eight providers, each matching one base setter; none is called before
     * injectMembers.
     */
    private final Provider<CurrencyRepository> currencyRepositoryProvider;

    private final Provider<AreaRepository> areaRepositoryProvider;

    /**
     * Holds PropertyTypesRepository values; named for injectPropertyTypesUtils, the setter it
     * feeds.
     */
    private final Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

    private final Provider<NetworkUtils> networkUtilsProvider;

    private final Provider<PreferenceHandler> preferenceHandlerProvider;

    private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

    private final Provider<UserManager> userManagerProvider;

    private final Provider<UserDataInfoDao> userDataInfoDaoProvider;

    /**
     * Assigns providers without resolving them; the order must match what create passes.
     */
    public ForgotPasswordViewModel_MembersInjector(Provider<CurrencyRepository> currencyRepositoryProvider,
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
     * Changes the given instance in place and creates nothing. A repeated call fetches from the
     * providers again and overwrites what the earlier call set.
     */
    @Override
    public void injectMembers(ForgotPasswordViewModel instance) {
        // The sequence mirrors ForgotPasswordViewModel_Factory.get(), so instances built by the
        // factory and instances injected here end up with fields set the same way.
        BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
        BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
        BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
        BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
        BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
        // The final setter; ForgotPasswordViewModel gets no field of its own through this
        // injector.
        BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    }

    /**
     * Exposes the instance only through the MembersInjector interface.
     */
    public static MembersInjector<ForgotPasswordViewModel> create(Provider<CurrencyRepository> currencyRepositoryProvider,
                                                                  Provider<AreaRepository> areaRepositoryProvider,
                                                                  Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
                                                                  Provider<NetworkUtils> networkUtilsProvider,
                                                                  Provider<PreferenceHandler> preferenceHandlerProvider,
                                                                  Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
                                                                  Provider<UserManager> userManagerProvider,
                                                                  Provider<UserDataInfoDao> userDataInfoDaoProvider) {
        return new ForgotPasswordViewModel_MembersInjector(currencyRepositoryProvider, areaRepositoryProvider,
                propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider);
    }

}
