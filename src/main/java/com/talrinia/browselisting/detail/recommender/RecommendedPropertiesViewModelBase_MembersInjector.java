/*
 * Sets the eight base-class dependencies on a RecommendedPropertiesViewModelBase that was built
 * elsewhere and only needs member injection. Providers are stored at construction and queried only
 * in injectMembers, with one get() per dependency per call, and each value is handed to
 * BaseViewModel_MembersInjector. It performs the same eight injections in the same order as the
 * factory's get(). Either path therefore leaves the base-class members set the same way.
 */
package com.talrinia.browselisting.detail.recommender;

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

public final class RecommendedPropertiesViewModelBase_MembersInjector implements MembersInjector<RecommendedPropertiesViewModelBase> {
    private final Provider<AreaRepository> areaRepositoryProvider;
    private final Provider<CurrencyRepository> currencyRepositoryProvider;
    private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;
    private final Provider<NetworkUtils> networkUtilsProvider;
    private final Provider<PreferenceHandler> preferenceHandlerProvider;
    private final Provider<PropertyTypesRepository> propertyTypesUtilsProvider;
    private final Provider<UserDataInfoDao> userDataInfoDaoProvider;
    private final Provider<UserManager> userManagerProvider;

    /**
     * Takes the providers in the same order as create and as the injection calls in injectMembers;
     * no provider is queried here.
     */
    public RecommendedPropertiesViewModelBase_MembersInjector(Provider<CurrencyRepository> currencyRepositoryProvider, Provider<AreaRepository> areaRepositoryProvider, Provider<PropertyTypesRepository> propertyTypesUtilsProvider, Provider<NetworkUtils> networkUtilsProvider, Provider<PreferenceHandler> preferenceHandlerProvider, Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider, Provider<UserManager> userManagerProvider, Provider<UserDataInfoDao> userDataInfoDaoProvider) {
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
     * Static entry point equivalent to the constructor; the returned injector holds the providers
     * until injectMembers is called.
     */
    public static MembersInjector<RecommendedPropertiesViewModelBase> create(Provider<CurrencyRepository> currencyRepositoryProvider, Provider<AreaRepository> areaRepositoryProvider, Provider<PropertyTypesRepository> propertyTypesUtilsProvider, Provider<NetworkUtils> networkUtilsProvider, Provider<PreferenceHandler> preferenceHandlerProvider, Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider, Provider<UserManager> userManagerProvider, Provider<UserDataInfoDao> userDataInfoDaoProvider) {
        return new RecommendedPropertiesViewModelBase_MembersInjector(currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider);
    }

    /**
     * Calling this more than once on the same object queries every provider again for each call.
     */
    @Override
    public void injectMembers(RecommendedPropertiesViewModelBase recommendedPropertiesViewModelBase) {
        // Currency is injected first and the user data DAO last, matching the order in the view
        // model factory's get().
        BaseViewModel_MembersInjector.injectCurrencyRepository(recommendedPropertiesViewModelBase, this.currencyRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectAreaRepository(recommendedPropertiesViewModelBase, this.areaRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectPropertyTypesUtils(recommendedPropertiesViewModelBase, this.propertyTypesUtilsProvider.get());
        BaseViewModel_MembersInjector.injectNetworkUtils(recommendedPropertiesViewModelBase, this.networkUtilsProvider.get());
        BaseViewModel_MembersInjector.injectPreferenceHandler(recommendedPropertiesViewModelBase, this.preferenceHandlerProvider.get());
        BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(recommendedPropertiesViewModelBase, this.languageConfigurationUtilsProvider.get());
        BaseViewModel_MembersInjector.injectUserManager(recommendedPropertiesViewModelBase, this.userManagerProvider.get());
        BaseViewModel_MembersInjector.injectUserDataInfoDao(recommendedPropertiesViewModelBase, this.userDataInfoDaoProvider.get());
    }
}
