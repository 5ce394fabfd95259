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

import gy.a_2;

import lw.d_2;

/**
 * Builds DeleteReasonsViewModel by constructor injection followed by field injection of the
 * BaseViewModel members.
 */
public final class DeleteReasonsViewModel_Factory implements d_2 {
    private final a_2 applicationProvider;
    private final a_2 areaRepositoryProvider;
    private final a_2 currencyRepositoryProvider;
    private final a_2 listingRepositoryLegionProvider;
    private final a_2 languageConfigurationUtilsProvider;
    private final a_2 networkUtilsProvider;
    private final a_2 preferenceHandlerProvider;
    private final a_2 propertyTypesUtilsProvider;
    private final a_2 userDataInfoDaoProvider;
    private final a_2 userManagerProvider;

    /**
     * Parameter order matters. The first two go to the constructor and the remaining eight go to
     * base class fields, so reordering them pairs a provider with the wrong type and fails at the
     * cast in get().
     */
    public DeleteReasonsViewModel_Factory(a_2 applicationProvider, a_2 listingRepositoryLegionProvider, a_2 currencyRepositoryProvider, a_2 areaRepositoryProvider, a_2 propertyTypesUtilsProvider, a_2 networkUtilsProvider, a_2 preferenceHandlerProvider, a_2 languageConfigurationUtilsProvider, a_2 userManagerProvider, a_2 userDataInfoDaoProvider) {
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
        // The constructor receives only the application and the listing repository. Every other
        // dependency is set after construction.
        DeleteReasonsViewModel newInstance = newInstance((Application) this.applicationProvider.get(), (PMModuleListingRepositoryLegion) this.listingRepositoryLegionProvider.get());
        // Base fields are injected after the constructor returns, so the constructor body cannot
        // use any of them. Each provider is queried once per get() call.
        BaseViewModel_MembersInjector.injectCurrencyRepository(newInstance, (CurrencyRepository) this.currencyRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectAreaRepository(newInstance, (AreaRepository) this.areaRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectPropertyTypesUtils(newInstance, (PropertyTypesRepository) this.propertyTypesUtilsProvider.get());
        BaseViewModel_MembersInjector.injectNetworkUtils(newInstance, (NetworkUtils) this.networkUtilsProvider.get());
        BaseViewModel_MembersInjector.injectPreferenceHandler(newInstance, (PreferenceHandler) this.preferenceHandlerProvider.get());
        BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(newInstance, (LanguageConfigurationUtils) this.languageConfigurationUtilsProvider.get());
        BaseViewModel_MembersInjector.injectUserManager(newInstance, (UserManager) this.userManagerProvider.get());
        BaseViewModel_MembersInjector.injectUserDataInfoDao(newInstance, (UserDataInfoDao) this.userDataInfoDaoProvider.get());
        // Only returned once all eight base fields are set.
        return newInstance;
    }

    /**
     * Static entry point. It takes the same parameter order as the constructor.
     */
    public static DeleteReasonsViewModel_Factory create(a_2 applicationProvider, a_2 listingRepositoryLegionProvider, a_2 currencyRepositoryProvider, a_2 areaRepositoryProvider, a_2 propertyTypesUtilsProvider, a_2 networkUtilsProvider, a_2 preferenceHandlerProvider, a_2 languageConfigurationUtilsProvider, a_2 userManagerProvider, a_2 userDataInfoDaoProvider) {
        return new DeleteReasonsViewModel_Factory(applicationProvider, listingRepositoryLegionProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider);
    }

    /**
     * Builds the view model without field injection, so its base fields stay unset until
     * injectMembers runs.
     */
    public static DeleteReasonsViewModel newInstance(Application application, PMModuleListingRepositoryLegion pMModuleListingRepositoryLegion) {
        return new DeleteReasonsViewModel(application, pMModuleListingRepositoryLegion);
    }
}
