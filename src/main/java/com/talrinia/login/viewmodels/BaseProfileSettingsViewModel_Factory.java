/*
 * Builds BaseProfileSettingsViewModel objects under Dagger's Factory contract. The constructor
 * only stores ten Provider references, so creating the factory resolves no dependency. Each get()
 * call first asks for the application and auth repository and passes them to the view model
 * constructor through newInstance. It then pulls the other eight values and hands them to the
 * static setters on BaseViewModel_MembersInjector. The static create is a positional wrapper
 * around the constructor, and newInstance can be called alone when those eight fields are filled
 * some other way.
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

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BaseProfileSettingsViewModel_Factory implements Factory<BaseProfileSettingsViewModel> {
    /**
     * Supplies the Application that becomes the first constructor argument; it is read only inside
     * get(), never at construction time.
     */
    private final Provider<Application> applicationProvider;

    /**
     * Supplies the AuthRepository, the second and last constructor argument; every provider after
     * this one feeds a setter instead.
     */
    private final Provider<AuthRepository> authRepositoryProvider;

    private final Provider<CurrencyRepository> currencyRepositoryProvider;

    private final Provider<AreaRepository> areaRepositoryProvider;

    /**
     * Holds PropertyTypesRepository values; get() passes them to injectPropertyTypesUtils, and the
     * name follows that setter rather than the type.
     */
    private final Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

    private final Provider<NetworkUtils> networkUtilsProvider;

    private final Provider<PreferenceHandler> preferenceHandlerProvider;

    private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

    private final Provider<UserManager> userManagerProvider;

    private final Provider<UserDataInfoDao> userDataInfoDaoProvider;

    /**
     * Only assigns fields and calls no provider, so a dependency that cannot be built fails on the
     * first get(), not here; create depends on this exact parameter order.
     */
    public BaseProfileSettingsViewModel_Factory(Provider<Application> applicationProvider,
                                                Provider<AuthRepository> authRepositoryProvider,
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
    public BaseProfileSettingsViewModel get() {
        // The constructor arguments are resolved and the object is built before any setter can
        // run, because the setters need an instance to write into.
        BaseProfileSettingsViewModel instance = newInstance(applicationProvider.get(), authRepositoryProvider.get());
        // These eight values are applied only after the constructor has returned, so whatever the
        // setters assign is not yet available to code running inside the
        // BaseProfileSettingsViewModel constructor.
        BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
        BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
        BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
        BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
        BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
        BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
        // Nothing is cached in this factory, so two get() calls give two separate view models; any
        // sharing of the injected values depends on how the providers scope them.
        return instance;
    }

    /**
     * Static entry point with the same ten providers in the same order as the constructor; the
     * first parameter is named application here but is still a Provider.
     */
    public static BaseProfileSettingsViewModel_Factory create(Provider<Application> application,
                                                              Provider<AuthRepository> authRepositoryProvider,
                                                              Provider<CurrencyRepository> currencyRepositoryProvider,
                                                              Provider<AreaRepository> areaRepositoryProvider,
                                                              Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
                                                              Provider<NetworkUtils> networkUtilsProvider,
                                                              Provider<PreferenceHandler> preferenceHandlerProvider,
                                                              Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
                                                              Provider<UserManager> userManagerProvider,
                                                              Provider<UserDataInfoDao> userDataInfoDaoProvider) {
        return new BaseProfileSettingsViewModel_Factory(application, authRepositoryProvider, currencyRepositoryProvider,
                areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider);
    }

    /**
     * Covers only the two constructor dependencies, so a caller using it on its own gets a view
     * model whose eight base fields are still unset until something like
     * BaseProfileSettingsViewModel_MembersInjector fills them.
     */
    public static BaseProfileSettingsViewModel newInstance(Application application,
                                                           AuthRepository authRepository) {
        return new BaseProfileSettingsViewModel(application, authRepository);
    }
}
