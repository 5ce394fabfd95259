/*
 * Creates ConsumerForgotPasswordViewModel objects on demand from eleven providers. The
 * application, an AuthRepository and a KeyCloakRepository go to the constructor, in that order.
 * Eight more dependencies are then set on the new object through the shared base-view-model
 * setters. Unlike the account and splash factories beside it, it calls no setter specific to its
 * view model. Each get() produces a separate instance and draws once from each provider.
 */
package com.ixrotor.main.viewmodels;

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
import com.talrinia.login.repositories.AuthRepository;
import com.talrinia.login.repositories.KeyCloakRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Typed Factory<ConsumerForgotPasswordViewModel>, so get() returns that type through the interface
 * and callers need no cast.
 */
public final class KeyCloakViewModel_Factory implements Factory<ConsumerForgotPasswordViewModel> {
    /**
     * The first three providers feed the constructor; the rest feed field setters after
     * construction.
     */
    private final Provider<Application> applicationProvider;
    private final Provider<AuthRepository> authRepositoryProvider;
    private final Provider<KeyCloakRepository> keyCloakRepositoryProvider;
    /**
     * The remaining eight providers match, one to one, the BaseViewModel_MembersInjector setters
     * called in get().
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
     * Holds the providers without resolving any of them. A faulty binding therefore shows up only
     * when get() runs, not when the factory is built.
     */
    public KeyCloakViewModel_Factory(Provider<Application> applicationProvider,
                                     Provider<AuthRepository> authRepositoryProvider,
                                     Provider<KeyCloakRepository> keyCloakRepositoryProvider,
                                     Provider<CurrencyRepository> currencyRepositoryProvider,
                                     Provider<AreaRepository> areaRepositoryProvider,
                                     Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
                                     Provider<NetworkUtils> networkUtilsProvider,
                                     Provider<PreferenceHandler> preferenceHandlerProvider,
                                     Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
                                     Provider<UserManager> userManagerProvider,
                                     Provider<UserDataInfoDao> userDataInfoDaoProvider) {
        this.applicationProvider = applicationProvider;
        this.authRepositoryProvider = authRepositoryProvider;
        this.keyCloakRepositoryProvider = keyCloakRepositoryProvider;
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
     * Static shortcut that forwards its eleven arguments, in the same order, to the constructor
     * and returns a new factory each time.
     */
    public static KeyCloakViewModel_Factory create(Provider<Application> applicationProvider,
                                                   Provider<AuthRepository> authRepositoryProvider,
                                                   Provider<KeyCloakRepository> keyCloakRepositoryProvider,
                                                   Provider<CurrencyRepository> currencyRepositoryProvider,
                                                   Provider<AreaRepository> areaRepositoryProvider,
                                                   Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
                                                   Provider<NetworkUtils> networkUtilsProvider,
                                                   Provider<PreferenceHandler> preferenceHandlerProvider,
                                                   Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
                                                   Provider<UserManager> userManagerProvider,
                                                   Provider<UserDataInfoDao> userDataInfoDaoProvider) {
        return new KeyCloakViewModel_Factory(applicationProvider, authRepositoryProvider, keyCloakRepositoryProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider);
    }

    /**
     * Builds the object from its three constructor dependencies only. The eight base fields stay
     * unset, so a result from this method alone is not ready until those fields are injected.
     */
    public static ConsumerForgotPasswordViewModel newInstance(Application application,
                                                              AuthRepository authRepository,
                                                              KeyCloakRepository keyCloakRepository) {
        return new ConsumerForgotPasswordViewModel(application, authRepository, keyCloakRepository);
    }

    /**
     * Runs the constructor first and the base-field setters second. The fields are assigned after
     * the constructor returns, so the view model's constructor cannot read them. Each provider's
     * get() is called exactly once per call.
     */
    @Override
    public ConsumerForgotPasswordViewModel get() {
        // Arguments are resolved left to right, so the application is fetched before the auth and
        // KeyCloak repositories. A failure in any of the three stops creation before the
        // constructor runs, and no later provider is asked.
        ConsumerForgotPasswordViewModel instance = newInstance(applicationProvider.get(), authRepositoryProvider.get(), keyCloakRepositoryProvider.get());
        // If a provider from here on throws, the instance already exists but is discarded, because
        // the exception leaves get() before the return.
        BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
        BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
        BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
        BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
        BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
        // Last base setter. After it, the instance holds all eight shared fields and is returned
        // with no further setup.
        BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
        return instance;
    }
}
