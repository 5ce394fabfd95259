/*
 * Completes a SearchResultsViewModelBase that was constructed elsewhere by writing its injected
 * fields from nine stored providers. injectMembers writes eight inherited fields through
 * BaseViewModel_MembersInjector, then sets the class's own recentlyViewedHelper through the static
 * injectRecentlyViewedHelper. SearchResultsViewModelBase_Factory.get() reuses that static setter,
 * so both paths assign the field the same way. Constructor dependencies are not handled here at
 * all.
 */
package com.talrinia.browselisting.listing.viewmodel;

import com.talrinia.browselisting.listing.RecentlyViewedHelper;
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
 * Covers only field injection. The nineteen constructor dependencies are the factory's concern.
 */
public final class SearchResultsViewModelBase_MembersInjector implements MembersInjector<SearchResultsViewModelBase> {
    private final Provider<CurrencyRepository> currencyRepositoryProvider;

    private final Provider<AreaRepository> areaRepositoryProvider;

    /**
     * Despite its name, it provides a PropertyTypesRepository, passed on to
     * injectPropertyTypesUtils.
     */
    private final Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

    private final Provider<NetworkUtils> networkUtilsProvider;

    private final Provider<PreferenceHandler> preferenceHandlerProvider;

    private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

    private final Provider<UserManager> userManagerProvider;

    private final Provider<UserDataInfoDao> userDataInfoDaoProvider;

    /**
     * Its value ends up in the subclass field written by injectRecentlyViewedHelper.
     */
    private final Provider<RecentlyViewedHelper> recentlyViewedHelperProvider;

    /**
     * No argument is checked, so a null provider fails only when injectMembers calls it.
     */
    public SearchResultsViewModelBase_MembersInjector(Provider<CurrencyRepository> currencyRepositoryProvider, Provider<AreaRepository> areaRepositoryProvider, Provider<PropertyTypesRepository> propertyTypesUtilsProvider, Provider<NetworkUtils> networkUtilsProvider, Provider<PreferenceHandler> preferenceHandlerProvider, Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider, Provider<UserManager> userManagerProvider, Provider<UserDataInfoDao> userDataInfoDaoProvider, Provider<RecentlyViewedHelper> recentlyViewedHelperProvider) {
        this.currencyRepositoryProvider = currencyRepositoryProvider;
        this.areaRepositoryProvider = areaRepositoryProvider;
        this.propertyTypesUtilsProvider = propertyTypesUtilsProvider;
        this.networkUtilsProvider = networkUtilsProvider;
        this.preferenceHandlerProvider = preferenceHandlerProvider;
        this.languageConfigurationUtilsProvider = languageConfigurationUtilsProvider;
        this.userManagerProvider = userManagerProvider;
        this.userDataInfoDaoProvider = userDataInfoDaoProvider;
        this.recentlyViewedHelperProvider = recentlyViewedHelperProvider;
    }

    /**
     * Exposes the result as the MembersInjector interface, hiding the concrete class from callers.
     */
    public static MembersInjector<SearchResultsViewModelBase> create(
            Provider<CurrencyRepository> currencyRepositoryProvider, Provider<AreaRepository> areaRepositoryProvider, Provider<PropertyTypesRepository> propertyTypesUtilsProvider, Provider<NetworkUtils> networkUtilsProvider, Provider<PreferenceHandler> preferenceHandlerProvider, Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider, Provider<UserManager> userManagerProvider, Provider<UserDataInfoDao> userDataInfoDaoProvider, Provider<RecentlyViewedHelper> recentlyViewedHelperProvider
    ) {
        return new SearchResultsViewModelBase_MembersInjector(currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, recentlyViewedHelperProvider);
    }

    /**
     * Every provider is read again on each call, so repeated injection into one instance can
     * replace its fields with new objects when bindings are unscoped.
     */
    @Override
    public void injectMembers(SearchResultsViewModelBase instance) {
        // Keep these setters matched in order and content with the block in
        // SearchResultsViewModelBase_Factory.get(), so both creation paths leave an instance in
        // the same state.
        BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
        BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
        BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
        BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
        BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
        BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
        // Runs after the base-class fields, mirroring the order used by the factory.
        injectRecentlyViewedHelper(instance, recentlyViewedHelperProvider.get());
    }

    /**
     * Public and static so the factory can set the field without creating an injector. It does a
     * plain assignment, so passing null leaves the field null.
     */
    public static void injectRecentlyViewedHelper(SearchResultsViewModelBase instance,
                                                  RecentlyViewedHelper recentlyViewedHelper) {
        // Writes the field directly, which requires recentlyViewedHelper on
        // SearchResultsViewModelBase to be visible within this package (not private).
        instance.recentlyViewedHelper = recentlyViewedHelper;
    }
}
