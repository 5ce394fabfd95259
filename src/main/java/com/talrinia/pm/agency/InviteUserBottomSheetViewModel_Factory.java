/*
 * Builds fully wired InviteUserBottomSheetViewModel instances for dependency injection. get first
 * constructs the view model through newInstance with the application, agency repository and user
 * manager contract. It then hands eight further values to static methods on
 * BaseViewModel_MembersInjector, the same set and order that
 * InviteUserBottomSheetViewModel_MembersInjector uses. The factory holds eleven providers and no
 * other state, and every get call returns a new view model.
 */
package com.talrinia.pm.agency;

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

import javax.inject.Provider;

import dagger.internal.Factory;

public final class InviteUserBottomSheetViewModel_Factory implements Factory<InviteUserBottomSheetViewModel> {
    /**
     * Fields are declared alphabetically, but the constructor takes its arguments in a different
     * order, so the assignments below are what tie each argument to its field.
     */
    private final Provider<AgencyRepository> agencyRepositoryProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<AreaRepository> areaRepositoryProvider;
    private final Provider<CurrencyRepository> currencyRepositoryProvider;
    private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;
    private final Provider<NetworkUtils> networkUtilsProvider;
    private final Provider<PreferenceHandler> preferenceHandlerProvider;
    private final Provider<PropertyTypesRepository> propertyTypesUtilsProvider;
    private final Provider<UserDataInfoDao> userDataInfoDaoProvider;
    private final Provider<UserManager> userManagerProvider;
    private final Provider<UserManagerContract> userManagerContractProvider;

    /**
     * The first three parameters feed the view model's constructor and the last eight feed member
     * injection. create uses this same order, so callers of either must follow it.
     */
    public InviteUserBottomSheetViewModel_Factory(Provider<Application> provider, Provider<AgencyRepository> provider2, Provider<UserManagerContract> provider3, Provider<CurrencyRepository> provider4, Provider<AreaRepository> provider5, Provider<PropertyTypesRepository> provider6, Provider<NetworkUtils> provider7, Provider<PreferenceHandler> provider8, Provider<LanguageConfigurationUtils> provider9, Provider<UserManager> provider10, Provider<UserDataInfoDao> provider11) {
        this.applicationProvider = provider;
        this.agencyRepositoryProvider = provider2;
        this.userManagerContractProvider = provider3;
        this.currencyRepositoryProvider = provider4;
        this.areaRepositoryProvider = provider5;
        this.propertyTypesUtilsProvider = provider6;
        this.networkUtilsProvider = provider7;
        this.preferenceHandlerProvider = provider8;
        this.languageConfigurationUtilsProvider = provider9;
        this.userManagerProvider = provider10;
        this.userDataInfoDaoProvider = provider11;
    }

    public static InviteUserBottomSheetViewModel_Factory create(Provider<Application> provider, Provider<AgencyRepository> provider2, Provider<UserManagerContract> provider3, Provider<CurrencyRepository> provider4, Provider<AreaRepository> provider5, Provider<PropertyTypesRepository> provider6, Provider<NetworkUtils> provider7, Provider<PreferenceHandler> provider8, Provider<LanguageConfigurationUtils> provider9, Provider<UserManager> provider10, Provider<UserDataInfoDao> provider11) {
        return new InviteUserBottomSheetViewModel_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11);
    }

    /**
     * Needs no providers, for example in tests, but it only runs the constructor: the eight base
     * members stay unset unless they are injected afterwards.
     */
    public static InviteUserBottomSheetViewModel newInstance(Application application, AgencyRepository agencyRepository, UserManagerContract userManagerContract) {
        return new InviteUserBottomSheetViewModel(application, agencyRepository, userManagerContract);
    }

    @Override
    public InviteUserBottomSheetViewModel get() {
        // Construction happens before any base member is set, so the view model's constructor
        // cannot rely on those members. UserManagerContract and UserManager are requested from
        // separate providers, even though both concern the user manager.
        InviteUserBottomSheetViewModel newInstance = newInstance((Application) this.applicationProvider.get(), (AgencyRepository) this.agencyRepositoryProvider.get(), (UserManagerContract) this.userManagerContractProvider.get());
        // Each get makes eleven provider calls: three for construction, then one per base member
        // in the order currency, area, property types, network, preference, language, user manager
        // and DAO. A throw partway through means the half-wired instance is never returned.
        BaseViewModel_MembersInjector.injectCurrencyRepository(newInstance, (CurrencyRepository) this.currencyRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectAreaRepository(newInstance, (AreaRepository) this.areaRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectPropertyTypesUtils(newInstance, (PropertyTypesRepository) this.propertyTypesUtilsProvider.get());
        BaseViewModel_MembersInjector.injectNetworkUtils(newInstance, (NetworkUtils) this.networkUtilsProvider.get());
        BaseViewModel_MembersInjector.injectPreferenceHandler(newInstance, (PreferenceHandler) this.preferenceHandlerProvider.get());
        BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(newInstance, (LanguageConfigurationUtils) this.languageConfigurationUtilsProvider.get());
        BaseViewModel_MembersInjector.injectUserManager(newInstance, (UserManager) this.userManagerProvider.get());
        BaseViewModel_MembersInjector.injectUserDataInfoDao(newInstance, (UserDataInfoDao) this.userDataInfoDaoProvider.get());
        // Nothing is cached, so two calls to get yield two distinct view models.
        return newInstance;
    }
}
