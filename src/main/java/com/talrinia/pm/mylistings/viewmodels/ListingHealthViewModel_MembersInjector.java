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

import kw.a_2;

/**
 * Injects only the eight BaseViewModel fields into an existing ListingHealthViewModel. The four
 * constructor dependencies are left untouched.
 */
public final class ListingHealthViewModel_MembersInjector implements a_2 {
    private final gy.a_2 areaRepositoryProvider;
    private final gy.a_2 currencyRepositoryProvider;
    private final gy.a_2 languageConfigurationUtilsProvider;
    private final gy.a_2 networkUtilsProvider;
    private final gy.a_2 preferenceHandlerProvider;
    private final gy.a_2 propertyTypesUtilsProvider;
    private final gy.a_2 userDataInfoDaoProvider;
    private final gy.a_2 userManagerProvider;

    /**
     * The order must match create(). It does not match the factory's order.
     */
    public ListingHealthViewModel_MembersInjector(gy.a_2 currencyRepositoryProvider, gy.a_2 areaRepositoryProvider, gy.a_2 propertyTypesUtilsProvider, gy.a_2 networkUtilsProvider, gy.a_2 preferenceHandlerProvider, gy.a_2 languageConfigurationUtilsProvider, gy.a_2 userManagerProvider, gy.a_2 userDataInfoDaoProvider) {
        this.currencyRepositoryProvider = currencyRepositoryProvider;
        this.areaRepositoryProvider = areaRepositoryProvider;
        this.propertyTypesUtilsProvider = propertyTypesUtilsProvider;
        this.networkUtilsProvider = networkUtilsProvider;
        this.preferenceHandlerProvider = preferenceHandlerProvider;
        this.languageConfigurationUtilsProvider = languageConfigurationUtilsProvider;
        this.userManagerProvider = userManagerProvider;
        this.userDataInfoDaoProvider = userDataInfoDaoProvider;
    }

    public static a_2 create(gy.a_2 currencyRepositoryProvider, gy.a_2 areaRepositoryProvider, gy.a_2 propertyTypesUtilsProvider, gy.a_2 networkUtilsProvider, gy.a_2 preferenceHandlerProvider, gy.a_2 languageConfigurationUtilsProvider, gy.a_2 userManagerProvider, gy.a_2 userDataInfoDaoProvider) {
        return new ListingHealthViewModel_MembersInjector(currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider);
    }

    // Untyped entry point; delegates to the typed overload.
    public void injectMembers(Object instance) {
        // Throws ClassCastException if the instance is not a ListingHealthViewModel.
        injectMembers((ListingHealthViewModel) instance);
    }

    /**
     * Mirrors the injection order of ListingHealthViewModel_Factory.get(). Update both together.
     */
    public void injectMembers(ListingHealthViewModel listingHealthViewModel) {
        // A fresh get() is made on each provider per call, so repeated injection may swap the
        // instances.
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
