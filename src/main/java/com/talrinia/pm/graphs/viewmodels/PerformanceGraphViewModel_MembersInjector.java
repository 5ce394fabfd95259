/*
 * Sets the eight base view-model dependencies on a PerformanceGraphViewModel that already exists,
 * following Dagger's members-injection contract. create forwards eight providers to the
 * constructor, which stores them. Each injectMembers call asks every provider for a value and
 * passes it to the matching BaseViewModel_MembersInjector setter. It repeats the injection half of
 * PerformanceGraphViewModel_Factory.get but never constructs the view model, so the application
 * and dashboard repository play no part here.
 */
package com.talrinia.pm.graphs.viewmodels;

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

/**
 * Holds no state apart from the providers, so one injector can serve many view models.
 */
public final class PerformanceGraphViewModel_MembersInjector implements MembersInjector {
    /**
     * Raw Provider fields mean the type of each supplied value is checked only by the casts in
     * injectMembers.
     */
    private final Provider currencyRepositoryProvider;
    private final Provider areaRepositoryProvider;
    private final Provider propertyTypesUtilsProvider;
    private final Provider networkUtilsProvider;
    private final Provider preferenceHandlerProvider;
    private final Provider languageConfigurationUtilsProvider;
    private final Provider userManagerProvider;
    private final Provider userDataInfoDaoProvider;

    /**
     * Keep this order in step with create; raw providers let a swapped pair compile unnoticed.
     */
    public PerformanceGraphViewModel_MembersInjector(Provider currencyRepositoryProvider,
                                                     Provider areaRepositoryProvider,
                                                     Provider propertyTypesUtilsProvider,
                                                     Provider networkUtilsProvider,
                                                     Provider preferenceHandlerProvider,
                                                     Provider languageConfigurationUtilsProvider,
                                                     Provider userManagerProvider,
                                                     Provider userDataInfoDaoProvider) {
        this.currencyRepositoryProvider = currencyRepositoryProvider;
        this.areaRepositoryProvider = areaRepositoryProvider;
        this.propertyTypesUtilsProvider = propertyTypesUtilsProvider;
        this.networkUtilsProvider = networkUtilsProvider;
        this.preferenceHandlerProvider = preferenceHandlerProvider;
        this.languageConfigurationUtilsProvider = languageConfigurationUtilsProvider;
        this.userManagerProvider = userManagerProvider;
        this.userDataInfoDaoProvider = userDataInfoDaoProvider;
    }

    public static MembersInjector create(Provider currencyRepositoryProvider,
                             Provider areaRepositoryProvider,
                             Provider propertyTypesUtilsProvider,
                             Provider networkUtilsProvider,
                             Provider preferenceHandlerProvider,
                             Provider languageConfigurationUtilsProvider,
                             Provider userManagerProvider,
                             Provider userDataInfoDaoProvider) {
        // Forwards the eight providers unchanged, without any checks.
        return new PerformanceGraphViewModel_MembersInjector(currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider);
    }

    // Entry point of the untyped injector interface.
    public void injectMembers(Object instance) {
        // Any other object type ends in a ClassCastException before the first setter runs.
        injectMembers((PerformanceGraphViewModel) instance);
    }

    /**
     * Each provider is asked anew on every call, so injecting twice sets the fields twice,
     * possibly with different objects if a provider does not return a shared one.
     */
    public void injectMembers(PerformanceGraphViewModel instance) {
        BaseViewModel_MembersInjector.injectCurrencyRepository(instance, (CurrencyRepository) currencyRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectAreaRepository(instance, (AreaRepository) areaRepositoryProvider.get());
        // The cast is to PropertyTypesRepository even though the provider is named for property
        // type utils.
        BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, (PropertyTypesRepository) propertyTypesUtilsProvider.get());
        BaseViewModel_MembersInjector.injectNetworkUtils(instance, (NetworkUtils) networkUtilsProvider.get());
        BaseViewModel_MembersInjector.injectPreferenceHandler(instance, (PreferenceHandler) preferenceHandlerProvider.get());
        BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, (LanguageConfigurationUtils) languageConfigurationUtilsProvider.get());
        BaseViewModel_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
        // The setters run in a fixed order and a failure stops the rest, leaving the earlier
        // fields already set.
        BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, (UserDataInfoDao) userDataInfoDaoProvider.get());
    }
}
