/*
 * Creates fully populated ListingHealthViewModel instances for Dagger. On each get call it reads
 * four providers (application, checkout repository, user manager contract and post-ad event
 * logger) and passes them to the four-argument constructor. It then sets eight base-class
 * dependencies through BaseViewModel_MembersInjector and returns the finished object. Constructor
 * arguments must be fetched and used first, because the setters need an existing instance. No
 * value is cached: every provider is read again on every get call.
 */
package com.talrinia.pm.mylistings.viewmodels;

import android.app.Application;

import com.talrinia.common.UserManager;
import com.talrinia.common.UserManagerContract;
import com.talrinia.common.base.BaseViewModel_MembersInjector;
import com.talrinia.common.dao.UserDataInfoDao;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.repositories.CurrencyRepository;
import com.talrinia.common.repositories.PropertyTypesRepository;
import com.talrinia.common.util.LanguageConfigurationUtils;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.pm.event_logger.PostAdEventsLogger;

import app.payment.CheckoutRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ListingHealthViewModel_Factory implements Factory {
    private final Provider applicationProvider;
    private final Provider areaRepositoryProvider;
    private final Provider currencyRepositoryProvider;
    private final Provider languageConfigurationUtilsProvider;
    private final Provider networkUtilsProvider;
    private final Provider postAdEventsLoggerProvider;
    private final Provider preferenceHandlerProvider;
    private final Provider propertyTypesUtilsProvider;
    /**
     * Despite its name, this supplies the CheckoutRepository that get passes as the second
     * constructor argument.
     */
    private final Provider purchaseRepositoryProvider;
    private final Provider userDataInfoDaoProvider;
    /**
     * Two separate user providers are held. This one is cast to UserManager and set by base
     * injection. The next one is cast to UserManagerContract and goes to the constructor. Each is
     * read independently, so whether they yield the same object depends on the providers.
     */
    private final Provider userManagerProvider;
    private final Provider userManagerContractProvider;

    /**
     * The first four providers feed the constructor in order: application, checkout repository,
     * user manager contract, event logger. The remaining eight follow the injection order used in
     * get. Mixing up positions compiles but throws ClassCastException at the first get call.
     */
    public ListingHealthViewModel_Factory(Provider applicationProvider, Provider purchaseRepositoryProvider, Provider userManagerContractProvider, Provider postAdEventsLoggerProvider, Provider currencyRepositoryProvider, Provider areaRepositoryProvider, Provider propertyTypesUtilsProvider, Provider networkUtilsProvider, Provider preferenceHandlerProvider, Provider languageConfigurationUtilsProvider, Provider userManagerProvider, Provider userDataInfoDaoProvider) {
        this.applicationProvider = applicationProvider;
        this.purchaseRepositoryProvider = purchaseRepositoryProvider;
        this.userManagerContractProvider = userManagerContractProvider;
        this.postAdEventsLoggerProvider = postAdEventsLoggerProvider;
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
    public ListingHealthViewModel get() {
        // Only these four values reach the constructor. Code run by the constructor executes
        // before the eight base fields below are assigned.
        ListingHealthViewModel newInstance = newInstance((Application) this.applicationProvider.get(), (CheckoutRepository) this.purchaseRepositoryProvider.get(), (UserManagerContract) this.userManagerContractProvider.get(), (PostAdEventsLogger) this.postAdEventsLoggerProvider.get());
        // The eight setters run in a fixed order: currency, area, property types, network,
        // preferences, language, user manager, user DAO. If one provider throws, the earlier
        // setters have already run and no instance is returned.
        BaseViewModel_MembersInjector.injectCurrencyRepository(newInstance, (CurrencyRepository) this.currencyRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectAreaRepository(newInstance, (AreaRepository) this.areaRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectPropertyTypesUtils(newInstance, (PropertyTypesRepository) this.propertyTypesUtilsProvider.get());
        BaseViewModel_MembersInjector.injectNetworkUtils(newInstance, (NetworkUtils) this.networkUtilsProvider.get());
        BaseViewModel_MembersInjector.injectPreferenceHandler(newInstance, (PreferenceHandler) this.preferenceHandlerProvider.get());
        BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(newInstance, (LanguageConfigurationUtils) this.languageConfigurationUtilsProvider.get());
        BaseViewModel_MembersInjector.injectUserManager(newInstance, (UserManager) this.userManagerProvider.get());
        BaseViewModel_MembersInjector.injectUserDataInfoDao(newInstance, (UserDataInfoDao) this.userDataInfoDaoProvider.get());
        return newInstance;
    }

    /**
     * Static entry point that only stores the twelve providers. Nothing is fetched until get is
     * called.
     */
    public static ListingHealthViewModel_Factory create(Provider applicationProvider, Provider purchaseRepositoryProvider, Provider userManagerContractProvider, Provider postAdEventsLoggerProvider, Provider currencyRepositoryProvider, Provider areaRepositoryProvider, Provider propertyTypesUtilsProvider, Provider networkUtilsProvider, Provider preferenceHandlerProvider, Provider languageConfigurationUtilsProvider, Provider userManagerProvider, Provider userDataInfoDaoProvider) {
        return new ListingHealthViewModel_Factory(applicationProvider, purchaseRepositoryProvider, userManagerContractProvider, postAdEventsLoggerProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider);
    }

    /**
     * Builds the view model without member injection. A caller that uses this directly must also
     * run ListingHealthViewModel_MembersInjector, or set the eight base dependencies some other
     * way.
     */
    public static ListingHealthViewModel newInstance(Application application, CheckoutRepository checkoutRepository, UserManagerContract userManagerContract, PostAdEventsLogger postAdEventsLogger) {
        return new ListingHealthViewModel(application, checkoutRepository, userManagerContract, postAdEventsLogger);
    }
}
