/*
 * Sets the eight inherited BaseViewModel fields on a PackagesViewModel that has already been
 * constructed, and leaves the values supplied through its constructor alone. The constructor and
 * create() only store providers. injectMembers is the one method that does work: on each call it
 * asks every provider once and passes the result to BaseViewModel_MembersInjector. It covers the
 * same fields, in the same order, as the step after construction in
 * PackagesViewModel_Factory.get(), so a change to the inherited fields has to be made in both
 * places to keep them consistent.
 */
package com.talrinia.pm.viewmodel;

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

/**
 * Unlike the factory, this class holds no providers for the application, the listing repository or
 * the dashboard repository, because those are constructor arguments.
 */
public final class PackagesViewModel_MembersInjector implements MembersInjector<PackagesViewModel> {
    private final Provider<AreaRepository> areaRepositoryProvider;

    private final Provider<CurrencyRepository> currencyRepositoryProvider;

    private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

    private final Provider<NetworkUtils> networkUtilsProvider;

    private final Provider<PreferenceHandler> preferenceHandlerProvider;

    private final Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

    private final Provider<UserDataInfoDao> userDataInfoDaoProvider;

    private final Provider<UserManager> userManagerProvider;

    /**
     * Parameters are positional and follow the order of the injection calls in injectMembers.
     * Nothing is checked, so a null provider fails only when injectMembers calls get() on it.
     */
    public PackagesViewModel_MembersInjector(Provider<CurrencyRepository> currencyRepositoryProvider, Provider<AreaRepository> areaRepositoryProvider, Provider<PropertyTypesRepository> propertyTypesUtilsProvider, Provider<NetworkUtils> networkUtilsProvider, Provider<PreferenceHandler> preferenceHandlerProvider, Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider, Provider<UserManager> userManagerProvider, Provider<UserDataInfoDao> userDataInfoDaoProvider) {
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
     * Forwards its arguments unchanged to the constructor and returns the interface type.
     */
    public static MembersInjector<PackagesViewModel> create(Provider<CurrencyRepository> currencyRepositoryProvider, Provider<AreaRepository> areaRepositoryProvider, Provider<PropertyTypesRepository> propertyTypesUtilsProvider, Provider<NetworkUtils> networkUtilsProvider, Provider<PreferenceHandler> preferenceHandlerProvider, Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider, Provider<UserManager> userManagerProvider, Provider<UserDataInfoDao> userDataInfoDaoProvider) {
        return new PackagesViewModel_MembersInjector(currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider);
    }

    /**
     * Calling this again asks each provider again and overwrites all eight fields. If a get()
     * throws partway through, the fields set before it keep their new values.
     */
    public void injectMembers(PackagesViewModel model) {
        BaseViewModel_MembersInjector.injectCurrencyRepository(model, (CurrencyRepository) this.currencyRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectAreaRepository(model, (AreaRepository) this.areaRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectPropertyTypesUtils(model, (PropertyTypesRepository) this.propertyTypesUtilsProvider.get());
        BaseViewModel_MembersInjector.injectNetworkUtils(model, (NetworkUtils) this.networkUtilsProvider.get());
        BaseViewModel_MembersInjector.injectPreferenceHandler(model, (PreferenceHandler) this.preferenceHandlerProvider.get());
        BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(model, (LanguageConfigurationUtils) this.languageConfigurationUtilsProvider.get());
        BaseViewModel_MembersInjector.injectUserManager(model, (UserManager) this.userManagerProvider.get());
        BaseViewModel_MembersInjector.injectUserDataInfoDao(model, (UserDataInfoDao) this.userDataInfoDaoProvider.get());
    }
}
