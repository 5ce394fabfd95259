/*
 * Creates the settings view model on demand. The constructor, or create(), stores the providers,
 * and each get() resolves them in order. get() passes the Application, settings DAO, session
 * manager, KeyCloakHelper and event logger to newInstance, then calls the
 * BaseViewModel_MembersInjector setters on the result. Unlike the email-alerts factory,
 * KeyCloakHelper is a constructor argument here, and no BaseViewModelMembersInjector call is made.
 * Values from the raw providers are cast in get(), so a wrong wiring surfaces only there.
 */
package com.ixrotor.main.viewmodels;

import android.app.Application;

import com.ixrotor.main.managers.UserSessionManager;
import com.ixrotor.main.repositries.AnalyticsEventLogger;
import com.ixrotor.main.settings.AppSettingsDao;
import com.talrinia.common.UserManager;
import com.talrinia.common.base.BaseViewModel_MembersInjector;
import com.talrinia.common.dao.UserDataInfoDao;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.repositories.CurrencyRepository;
import com.talrinia.common.repositories.PropertyTypesRepository;
import com.talrinia.common.util.LanguageConfigurationUtils;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.networking.keycloak.KeyCloakHelper;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds an AppSettingsViewModel from thirteen providers: five feed its constructor and eight fill
 * base-class members afterwards. Implements Factory, whose get() is overridden below.
 */
public final class SettingsViewModelFactory implements Factory {

    /**
     * The fields from here through firebaseEventsRepositoryProvider are the newInstance arguments
     * in this exact order. The remaining eight serve member injection only.
     */
    private final Provider applicationProvider;
    private final Provider appSettingsDaoProvider;
    private final Provider appUserManagerProvider;
    /**
     * Goes to the AppSettingsViewModel constructor as its fourth argument, whereas
     * EmailAlertsViewModelFactory injects its KeyCloakHelper after construction.
     */
    private final Provider keyCloakHelperProvider;
    private final Provider firebaseEventsRepositoryProvider;
    private final Provider currencyRepositoryProvider;
    private final Provider areaRepositoryProvider;
    /**
     * get() casts this value to PropertyTypesRepository and passes it to injectPropertyTypesUtils.
     */
    private final Provider propertyTypesUtilsProvider;
    private final Provider networkUtilsProvider;
    private final Provider preferenceHandlerProvider;
    private final Provider languageConfigurationUtilsProvider;
    private final Provider userManagerProvider;
    private final Provider userDataInfoDaoProvider;

    /**
     * The parameter order must match create() and the field names exactly. Every parameter has the
     * same type Provider, so swapping two arguments still compiles and only fails at runtime as a
     * ClassCastException in get().
     */
    public SettingsViewModelFactory(
            Provider applicationProvider,
            Provider appSettingsDaoProvider,
            Provider appUserManagerProvider,
            Provider keyCloakHelperProvider,
            Provider firebaseEventsRepositoryProvider,
            Provider currencyRepositoryProvider,
            Provider areaRepositoryProvider,
            Provider propertyTypesUtilsProvider,
            Provider networkUtilsProvider,
            Provider preferenceHandlerProvider,
            Provider languageConfigurationUtilsProvider,
            Provider userManagerProvider,
            Provider userDataInfoDaoProvider) {
        // Storing only; no provider is called until get() runs. A null provider therefore fails
        // later, at its first use.
        this.applicationProvider = applicationProvider;
        this.appSettingsDaoProvider = appSettingsDaoProvider;
        this.appUserManagerProvider = appUserManagerProvider;
        this.keyCloakHelperProvider = keyCloakHelperProvider;
        this.firebaseEventsRepositoryProvider = firebaseEventsRepositoryProvider;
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
     * Builds a new AppSettingsViewModel on every call and resolves all thirteen providers again
     * each time.
     */
    @Override
    public AppSettingsViewModel get() {
        // Arguments are evaluated left to right, so these five providers are queried in this order
        // before the constructor runs. An exception from any of them leaves no instance behind.
        AppSettingsViewModel instance =
                newInstance(
                        (Application) applicationProvider.get(),
                        (AppSettingsDao) appSettingsDaoProvider.get(),
                        (UserSessionManager) appUserManagerProvider.get(),
                        (KeyCloakHelper) keyCloakHelperProvider.get(),
                        (AnalyticsEventLogger) firebaseEventsRepositoryProvider.get());
        // These setters run after the constructor has returned. The AppSettingsViewModel
        // constructor therefore cannot rely on anything they supply.
        BaseViewModel_MembersInjector.injectCurrencyRepository(
                instance, (CurrencyRepository) currencyRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectAreaRepository(
                instance, (AreaRepository) areaRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectPropertyTypesUtils(
                instance, (PropertyTypesRepository) propertyTypesUtilsProvider.get());
        BaseViewModel_MembersInjector.injectNetworkUtils(instance, (NetworkUtils) networkUtilsProvider.get());
        BaseViewModel_MembersInjector.injectPreferenceHandler(
                instance, (PreferenceHandler) preferenceHandlerProvider.get());
        BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(
                instance, (LanguageConfigurationUtils) languageConfigurationUtilsProvider.get());
        // The cast to UserManager from com.talrinia.common is distinct from the UserSessionManager
        // passed to the constructor. The two come from different providers.
        BaseViewModel_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
        BaseViewModel_MembersInjector.injectUserDataInfoDao(
                instance, (UserDataInfoDao) userDataInfoDaoProvider.get());
        // Returned only after all eight member injections have completed.
        return instance;
    }

    /**
     * Static pass-through to the constructor. Its thirteen parameters must stay in the same order
     * as the constructor's, or providers are silently swapped.
     */
    public static SettingsViewModelFactory create(
            Provider applicationProvider,
            Provider appSettingsDaoProvider,
            Provider appUserManagerProvider,
            Provider keyCloakHelperProvider,
            Provider firebaseEventsRepositoryProvider,
            Provider currencyRepositoryProvider,
            Provider areaRepositoryProvider,
            Provider propertyTypesUtilsProvider,
            Provider networkUtilsProvider,
            Provider preferenceHandlerProvider,
            Provider languageConfigurationUtilsProvider,
            Provider userManagerProvider,
            Provider userDataInfoDaoProvider) {
        return new SettingsViewModelFactory(
                applicationProvider,
                appSettingsDaoProvider,
                appUserManagerProvider,
                keyCloakHelperProvider,
                firebaseEventsRepositoryProvider,
                currencyRepositoryProvider,
                areaRepositoryProvider,
                propertyTypesUtilsProvider,
                networkUtilsProvider,
                preferenceHandlerProvider,
                languageConfigurationUtilsProvider,
                userManagerProvider,
                userDataInfoDaoProvider);
    }

    /**
     * Takes only the five constructor dependencies. A view model built directly through it never
     * receives the eight members that get() injects.
     */
    public static AppSettingsViewModel newInstance(
            Application application,
            AppSettingsDao appSettingsDao,
            UserSessionManager appUserManager,
            KeyCloakHelper keyCloakHelper,
            AnalyticsEventLogger firebaseEventsRepository) {
        return new AppSettingsViewModel(
                application,
                appSettingsDao,
                appUserManager,
                keyCloakHelper,
                firebaseEventsRepository);
    }
}
