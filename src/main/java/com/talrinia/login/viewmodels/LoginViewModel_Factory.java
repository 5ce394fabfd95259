/*
 * Builds LoginViewModel objects under Dagger's Factory contract. The constructor stores thirteen
 * Provider references without calling them. get() resolves four constructor dependencies and
 * builds the view model through newInstance. It then applies the eight base fields through
 * BaseViewModel_MembersInjector and finally sets the login-specific AuthTobleronRepositoryBase
 * through LoginViewModel_MembersInjector. This two-level setter step is the main difference from
 * the other factories in this package. create wraps the constructor, and newInstance yields a view
 * model with neither the base fields nor that extra field set.
 */
package com.talrinia.login.viewmodels;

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
import com.talrinia.login.managers.FacebookManager;
import com.talrinia.login.managers.GoogleSDKManager;
import com.talrinia.login.repositories.AuthRepository;
import com.talrinia.login.repositories.AuthTobleronRepositoryBase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
    private final Provider<Application> applicationProvider;

    /**
     * Passed to the LoginViewModel constructor as its second argument.
     */
    private final Provider<AuthRepository> authRepositoryProvider;

    /**
     * Feeds the third constructor argument; read only inside get().
     */
    private final Provider<FacebookManager> facebookManagerProvider;

    /**
     * Feeds the fourth and last constructor argument; every provider declared after this one feeds
     * a setter.
     */
    private final Provider<GoogleSDKManager> googleSDKManagerProvider;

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
     * The only provider that feeds a setter on LoginViewModel_MembersInjector instead of the base
     * injector. It comes last in both the constructor and create, after the eight base providers.
     */
    private final Provider<AuthTobleronRepositoryBase> authTobleronRepositoryProvider;

    /**
     * Only stores providers; an unresolvable dependency shows up on the first get(). The thirteen
     * parameters have distinct types, but create still has to list them in this order.
     */
    public LoginViewModel_Factory(Provider<Application> applicationProvider,
                                  Provider<AuthRepository> authRepositoryProvider,
                                  Provider<FacebookManager> facebookManagerProvider,
                                  Provider<GoogleSDKManager> googleSDKManagerProvider,
                                  Provider<CurrencyRepository> currencyRepositoryProvider,
                                  Provider<AreaRepository> areaRepositoryProvider,
                                  Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
                                  Provider<NetworkUtils> networkUtilsProvider,
                                  Provider<PreferenceHandler> preferenceHandlerProvider,
                                  Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
                                  Provider<UserManager> userManagerProvider,
                                  Provider<UserDataInfoDao> userDataInfoDaoProvider,
                                  Provider<AuthTobleronRepositoryBase> authTobleronRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.authRepositoryProvider = authRepositoryProvider;
        this.facebookManagerProvider = facebookManagerProvider;
        this.googleSDKManagerProvider = googleSDKManagerProvider;
        this.currencyRepositoryProvider = currencyRepositoryProvider;
        this.areaRepositoryProvider = areaRepositoryProvider;
        this.propertyTypesUtilsProvider = propertyTypesUtilsProvider;
        this.networkUtilsProvider = networkUtilsProvider;
        this.preferenceHandlerProvider = preferenceHandlerProvider;
        this.languageConfigurationUtilsProvider = languageConfigurationUtilsProvider;
        this.userManagerProvider = userManagerProvider;
        this.userDataInfoDaoProvider = userDataInfoDaoProvider;
        this.authTobleronRepositoryProvider = authTobleronRepositoryProvider;
    }

    @Override
    public LoginViewModel get() {
        // All four constructor dependencies are resolved before anything else, because the setters
        // that follow need a built instance.
        LoginViewModel instance = newInstance(applicationProvider.get(), authRepositoryProvider.get(), facebookManagerProvider.get(), googleSDKManagerProvider.get());
        // Base-level fields are set after the constructor returns, so the LoginViewModel
        // constructor cannot read any of them.
        BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
        BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
        BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
        BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
        BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
        BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
        // Runs after all eight base setters, so the AuthTobleronRepositoryBase field is the last
        // one assigned before the instance is returned.
        LoginViewModel_MembersInjector.injectAuthTobleronRepository(instance, authTobleronRepositoryProvider.get());
        // Nothing is cached, so each get() call returns a separate LoginViewModel.
        return instance;
    }

    /**
     * Static wrapper taking the same thirteen providers as the constructor, in the same order.
     */
    public static LoginViewModel_Factory create(Provider<Application> applicationProvider,
                                                Provider<AuthRepository> authRepositoryProvider,
                                                Provider<FacebookManager> facebookManagerProvider,
                                                Provider<GoogleSDKManager> googleSDKManagerProvider,
                                                Provider<CurrencyRepository> currencyRepositoryProvider,
                                                Provider<AreaRepository> areaRepositoryProvider,
                                                Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
                                                Provider<NetworkUtils> networkUtilsProvider,
                                                Provider<PreferenceHandler> preferenceHandlerProvider,
                                                Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
                                                Provider<UserManager> userManagerProvider,
                                                Provider<UserDataInfoDao> userDataInfoDaoProvider,
                                                Provider<AuthTobleronRepositoryBase> authTobleronRepositoryProvider) {
        return new LoginViewModel_Factory(applicationProvider, authRepositoryProvider, facebookManagerProvider,
                googleSDKManagerProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, authTobleronRepositoryProvider);
    }

    /**
     * Builds the view model from the four constructor dependencies only. A caller using it alone
     * gets an instance where the eight base fields and the AuthTobleronRepositoryBase field are
     * still unset.
     */
    public static LoginViewModel newInstance(Application application,
                                             AuthRepository authRepository,
                                             FacebookManager facebookManager,
                                             GoogleSDKManager googleSDKManager) {
        return new LoginViewModel(application, authRepository, facebookManager, googleSDKManager);
    }
}
