/*
 * Builds ForgotPasswordViewModel objects under Dagger's Factory contract. The constructor stores
 * eleven Provider references without calling them. get() resolves the application, AuthRepository
 * and KeyCloakRepository, passes them to the view model constructor through newInstance, and then
 * feeds the remaining eight values to the static setters on BaseViewModel_MembersInjector. The
 * flow matches the other view model factories in this package; only the constructor signature
 * differs. create wraps the constructor, and newInstance builds an instance that still has no base
 * fields set.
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
import com.talrinia.login.repositories.AuthRepository;
import com.talrinia.login.repositories.KeyCloakRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ForgotPasswordViewModel_Factory implements Factory<ForgotPasswordViewModel> {
    /**
     * Read only in get(), as the first of the three constructor arguments.
     */
    private final Provider<Application> applicationProvider;

    private final Provider<AuthRepository> authRepositoryProvider;

    /**
     * Supplies the third constructor argument, which BaseProfileSettingsViewModel_Factory does not
     * have; it is passed straight to the ForgotPasswordViewModel constructor and never to a
     * setter.
     */
    private final Provider<KeyCloakRepository> keyCloakRepositoryProvider;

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
     * Only assigns fields, so an unresolvable dependency surfaces on the first get(), not while
     * the factory is built; the parameter order must match what create passes positionally.
     */
    public ForgotPasswordViewModel_Factory(Provider<Application> applicationProvider,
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

    @Override
    public ForgotPasswordViewModel get() {
        // The three constructor dependencies are fetched in argument order, and the object must
        // exist before the setters below can write into it.
        ForgotPasswordViewModel instance = newInstance(applicationProvider.get(), authRepositoryProvider.get(), keyCloakRepositoryProvider.get());
        // From here on, the values are set after the constructor has returned, so the
        // ForgotPasswordViewModel constructor cannot rely on any of these eight fields.
        BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
        BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
        BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
        BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
        BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
        // The last of the eight base-level setters; this factory sets no
        // ForgotPasswordViewModel-specific field by setter.
        BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
        // No instance is kept, so each get() call returns a newly built view model.
        return instance;
    }

    /**
     * Static wrapper with the same eleven providers in the same order as the constructor,
     * KeyCloakRepository third.
     */
    public static ForgotPasswordViewModel_Factory create(Provider<Application> applicationProvider,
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
        return new ForgotPasswordViewModel_Factory(applicationProvider, authRepositoryProvider,
                keyCloakRepositoryProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider);
    }

    /**
     * Handles only construction; a caller using it alone must still inject the eight base fields,
     * for example through ForgotPasswordViewModel_MembersInjector.
     */
    public static ForgotPasswordViewModel newInstance(Application application,
                                                      AuthRepository authRepository,
                                                      KeyCloakRepository keyCloakRepository) {
        return new ForgotPasswordViewModel(application, authRepository, keyCloakRepository);
    }
}
