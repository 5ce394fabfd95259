/*
 * Creates fully populated DeleteReasonsViewModel instances for Dagger. The factory holds ten
 * providers. On each get call it builds the view model through its two-argument constructor, using
 * the application and the listing repository. It then sets the eight base-class dependencies one
 * by one through BaseViewModel_MembersInjector before returning the instance. Construction must
 * come first because the setters need an existing object. Every provider is queried again on every
 * get call, so the factory itself caches nothing.
 */
package com.talrinia.pm.mylistings.viewmodels;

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
import com.talrinia.pm.repository.PMModuleListingRepositoryLegion;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Each field below is a raw Provider. Its value type is fixed only by the cast used when get reads
 * it.
 */
public final class DeleteReasonsViewModel_Factory implements Factory {
    private final Provider applicationProvider;
    private final Provider areaRepositoryProvider;
    private final Provider currencyRepositoryProvider;
    private final Provider listingRepositoryLegionProvider;
    private final Provider languageConfigurationUtilsProvider;
    private final Provider networkUtilsProvider;
    private final Provider preferenceHandlerProvider;
    private final Provider propertyTypesUtilsProvider;
    private final Provider userDataInfoDaoProvider;
    private final Provider userManagerProvider;

    /**
     * Argument order matters: application and listing repository first, which feed the
     * constructor. Then come the eight base dependencies, in the same order that get later injects
     * them. Swapping two providers of different types compiles but throws ClassCastException at
     * the first get call.
     */
    public DeleteReasonsViewModel_Factory(Provider applicationProvider, Provider listingRepositoryLegionProvider, Provider currencyRepositoryProvider, Provider areaRepositoryProvider, Provider propertyTypesUtilsProvider, Provider networkUtilsProvider, Provider preferenceHandlerProvider, Provider languageConfigurationUtilsProvider, Provider userManagerProvider, Provider userDataInfoDaoProvider) {
        this.applicationProvider = applicationProvider;
        this.listingRepositoryLegionProvider = listingRepositoryLegionProvider;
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
    public DeleteReasonsViewModel get() {
        // Only these two dependencies reach the constructor. Any code the constructor runs
        // therefore executes before the eight base fields below are assigned.
        DeleteReasonsViewModel newInstance = newInstance((Application) this.applicationProvider.get(), (PMModuleListingRepositoryLegion) this.listingRepositoryLegionProvider.get());
        // Eight setter calls follow, one per base dependency: currency, area, property types,
        // network, preferences, language, user manager, user DAO. The object is returned only
        // after all of them run, so callers of get never receive it half-filled.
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
     * Static entry point that only wraps the providers. No provider is read until get is called.
     */
    public static DeleteReasonsViewModel_Factory create(Provider applicationProvider, Provider listingRepositoryLegionProvider, Provider currencyRepositoryProvider, Provider areaRepositoryProvider, Provider propertyTypesUtilsProvider, Provider networkUtilsProvider, Provider preferenceHandlerProvider, Provider languageConfigurationUtilsProvider, Provider userManagerProvider, Provider userDataInfoDaoProvider) {
        return new DeleteReasonsViewModel_Factory(applicationProvider, listingRepositoryLegionProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider);
    }

    /**
     * Builds the view model without member injection. A caller that uses this directly must set
     * the eight base dependencies itself, for example with DeleteReasonsViewModel_MembersInjector.
     */
    public static DeleteReasonsViewModel newInstance(Application application, PMModuleListingRepositoryLegion pMModuleListingRepositoryLegion) {
        return new DeleteReasonsViewModel(application, pMModuleListingRepositoryLegion);
    }
}
