/*
 * Fills in the eight base-class dependencies of an already constructed ListingHealthViewModel. It
 * holds one provider per dependency and no other state. Each injectMembers call reads every
 * provider again and hands the value to the matching static setter on
 * BaseViewModel_MembersInjector. The constructor arguments (application, checkout repository, user
 * manager contract and event logger) are outside its scope and are supplied only by
 * ListingHealthViewModel_Factory.
 */
package com.talrinia.pm.mylistings.viewmodels;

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

public final class ListingHealthViewModel_MembersInjector implements MembersInjector {
    private final Provider areaRepositoryProvider;
    private final Provider currencyRepositoryProvider;
    private final Provider languageConfigurationUtilsProvider;
    private final Provider networkUtilsProvider;
    private final Provider preferenceHandlerProvider;
    private final Provider propertyTypesUtilsProvider;
    private final Provider userDataInfoDaoProvider;
    private final Provider userManagerProvider;

    /**
     * Argument order matches the setter order in injectMembers. A provider placed in the wrong
     * slot compiles but throws ClassCastException when injection runs.
     */
    public ListingHealthViewModel_MembersInjector(Provider currencyRepositoryProvider, Provider areaRepositoryProvider, Provider propertyTypesUtilsProvider, Provider networkUtilsProvider, Provider preferenceHandlerProvider, Provider languageConfigurationUtilsProvider, Provider userManagerProvider, Provider userDataInfoDaoProvider) {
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
     * Returns the raw MembersInjector type, so callers reach the typed overload only through the
     * Object entry point.
     */
    public static MembersInjector create(Provider currencyRepositoryProvider, Provider areaRepositoryProvider, Provider propertyTypesUtilsProvider, Provider networkUtilsProvider, Provider preferenceHandlerProvider, Provider languageConfigurationUtilsProvider, Provider userManagerProvider, Provider userDataInfoDaoProvider) {
        return new ListingHealthViewModel_MembersInjector(currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider);
    }

    // Untyped entry point; delegates to the typed overload.
    public void injectMembers(Object instance) {
        // Passing anything other than a ListingHealthViewModel throws ClassCastException here,
        // before any field is written.
        injectMembers((ListingHealthViewModel) instance);
    }

    /**
     * Sets currency, area, property types, network, preferences, language, user manager and user
     * DAO, in that order. A failing provider leaves the earlier fields already set, and running
     * this method twice replaces each field with a freshly provided value.
     */
    public void injectMembers(ListingHealthViewModel listingHealthViewModel) {
        BaseViewModel_MembersInjector.injectCurrencyRepository(listingHealthViewModel, (CurrencyRepository) this.currencyRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectAreaRepository(listingHealthViewModel, (AreaRepository) this.areaRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectPropertyTypesUtils(listingHealthViewModel, (PropertyTypesRepository) this.propertyTypesUtilsProvider.get());
        BaseViewModel_MembersInjector.injectNetworkUtils(listingHealthViewModel, (NetworkUtils) this.networkUtilsProvider.get());
        BaseViewModel_MembersInjector.injectPreferenceHandler(listingHealthViewModel, (PreferenceHandler) this.preferenceHandlerProvider.get());
        BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(listingHealthViewModel, (LanguageConfigurationUtils) this.languageConfigurationUtilsProvider.get());
        BaseViewModel_MembersInjector.injectUserManager(listingHealthViewModel, (UserManager) this.userManagerProvider.get());
        BaseViewModel_MembersInjector.injectUserDataInfoDao(listingHealthViewModel, (UserDataInfoDao) this.userDataInfoDaoProvider.get());
    }
}
