/*
 * Builds a PerformanceGraphViewModel for Dagger and then fills its base view-model dependencies.
 * get first asks the application and dashboard repository providers for constructor arguments and
 * passes them to newInstance. It then takes one value from each of the eight remaining providers
 * and hands it to the BaseViewModel_MembersInjector setters, the same sequence
 * PerformanceGraphViewModel_MembersInjector runs. Every get call yields a new view model, and
 * every provider is queried again on each call.
 */
package com.talrinia.pm.graphs.viewmodels;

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
import com.talrinia.pm.dashboard.repositories.DashboardRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Ten raw providers are held; the first two feed the constructor and the other eight feed field
 * injection.
 */
public final class PerformanceGraphViewModel_Factory implements Factory {
    private final Provider applicationProvider;
    private final Provider dashboardRepositoryProvider;
    private final Provider currencyRepositoryProvider;
    private final Provider areaRepositoryProvider;
    private final Provider propertyTypesUtilsProvider;
    private final Provider networkUtilsProvider;
    private final Provider preferenceHandlerProvider;
    private final Provider languageConfigurationUtilsProvider;
    private final Provider userManagerProvider;
    private final Provider userDataInfoDaoProvider;

    /**
     * The order of these parameters matches create and the casts in get; a swapped pair of raw
     * providers compiles but fails with a ClassCastException when get runs.
     */
    public PerformanceGraphViewModel_Factory(Provider applicationProvider,
                                             Provider dashboardRepositoryProvider,
                                             Provider currencyRepositoryProvider,
                                             Provider areaRepositoryProvider,
                                             Provider propertyTypesUtilsProvider,
                                             Provider networkUtilsProvider,
                                             Provider preferenceHandlerProvider,
                                             Provider languageConfigurationUtilsProvider,
                                             Provider userManagerProvider,
                                             Provider userDataInfoDaoProvider) {
        this.applicationProvider = applicationProvider;
        this.dashboardRepositoryProvider = dashboardRepositoryProvider;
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
    public PerformanceGraphViewModel get() {
        // Construction comes before injection, so while the PerformanceGraphViewModel constructor
        // runs, the eight base fields have not yet been set by this factory and cannot be relied
        // on there.
        PerformanceGraphViewModel instance = newInstance((Application) applicationProvider.get(), (DashboardRepository) dashboardRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectCurrencyRepository(instance, (CurrencyRepository) currencyRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectAreaRepository(instance, (AreaRepository) areaRepositoryProvider.get());
        // The provider named for property type utils supplies a PropertyTypesRepository, which is
        // the type this setter takes.
        BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, (PropertyTypesRepository) propertyTypesUtilsProvider.get());
        BaseViewModel_MembersInjector.injectNetworkUtils(instance, (NetworkUtils) networkUtilsProvider.get());
        BaseViewModel_MembersInjector.injectPreferenceHandler(instance, (PreferenceHandler) preferenceHandlerProvider.get());
        BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, (LanguageConfigurationUtils) languageConfigurationUtilsProvider.get());
        BaseViewModel_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
        // A failing provider or cast in any of these lines stops get, and the partly injected
        // instance is never returned.
        BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, (UserDataInfoDao) userDataInfoDaoProvider.get());
        return instance;
    }

    /**
     * Static entry point used in place of the constructor; it only forwards the ten providers in
     * the same order.
     */
    public static PerformanceGraphViewModel_Factory create(Provider applicationProvider, Provider dashboardRepositoryProvider, Provider currencyRepositoryProvider, Provider areaRepositoryProvider,
                                                           Provider propertyTypesUtilsProvider, Provider networkUtilsProvider,
                                                           Provider preferenceHandlerProvider, Provider languageConfigurationUtilsProvider,
                                                           Provider userManagerProvider, Provider userDataInfoDaoProvider) {
        return new PerformanceGraphViewModel_Factory(applicationProvider, dashboardRepositoryProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider);
    }

    /**
     * Builds the view model from its two constructor arguments alone, without any base-field
     * injection, so a caller using it directly is left to set the base members itself, for example
     * through PerformanceGraphViewModel_MembersInjector.
     */
    public static PerformanceGraphViewModel newInstance(Application application,
                                                        DashboardRepository dashboardRepository) {
        return new PerformanceGraphViewModel(application, dashboardRepository);
    }
}
