/*
 * Injects the eight base view model dependencies into an existing InviteUserBottomSheetViewModel.
 * It serves cases where the object is created elsewhere and must be completed afterwards. The set
 * and order of dependencies match the member step in InviteUserBottomSheetViewModel_Factory.get,
 * so an instance completed here ends up wired like one from the factory, apart from its
 * constructor arguments, which this class never touches.
 */
package com.talrinia.pm.agency;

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
 * The raw MembersInjector type means callers get no compile-time check on what they pass to
 * injectMembers.
 */
public final class InviteUserBottomSheetViewModel_MembersInjector implements MembersInjector {
    private final Provider<CurrencyRepository> currencyRepositoryProvider;
    private final Provider<AreaRepository> areaRepositoryProvider;
    private final Provider<PropertyTypesRepository> propertyTypesUtilsProvider;
    private final Provider<NetworkUtils> networkUtilsProvider;
    private final Provider<PreferenceHandler> preferenceHandlerProvider;
    private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;
    private final Provider<UserManager> userManagerProvider;
    private final Provider<UserDataInfoDao> userDataInfoDaoProvider;

    /**
     * Only stores the providers; no provider is called during construction.
     */
    public InviteUserBottomSheetViewModel_MembersInjector(Provider<CurrencyRepository> provider, Provider<AreaRepository> provider2, Provider<PropertyTypesRepository> provider3, Provider<NetworkUtils> provider4, Provider<PreferenceHandler> provider5, Provider<LanguageConfigurationUtils> provider6, Provider<UserManager> provider7, Provider<UserDataInfoDao> provider8) {
        this.currencyRepositoryProvider = provider;
        this.areaRepositoryProvider = provider2;
        this.propertyTypesUtilsProvider = provider3;
        this.networkUtilsProvider = provider4;
        this.preferenceHandlerProvider = provider5;
        this.languageConfigurationUtilsProvider = provider6;
        this.userManagerProvider = provider7;
        this.userDataInfoDaoProvider = provider8;
    }

    /**
     * Forwards to the constructor unchanged, in the same parameter order.
     */
    public static MembersInjector create(Provider<CurrencyRepository> provider, Provider<AreaRepository> provider2, Provider<PropertyTypesRepository> provider3, Provider<NetworkUtils> provider4, Provider<PreferenceHandler> provider5, Provider<LanguageConfigurationUtils> provider6, Provider<UserManager> provider7, Provider<UserDataInfoDao> provider8) {
        return new InviteUserBottomSheetViewModel_MembersInjector(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
    }

    public void injectMembers(Object obj) {
        // Bridges the untyped interface method to the typed overload, and throws
        // ClassCastException for any other class.
        injectMembers((InviteUserBottomSheetViewModel) obj);
    }

    public void injectMembers(InviteUserBottomSheetViewModel inviteUserBottomSheetViewModel) {
        // Order is fixed from currency repository to user data DAO, with one provider call per
        // member on every invocation. An exception from a provider stops the sequence and leaves
        // the later members unset. Calling injectMembers twice on the same view model sets every
        // member again with freshly requested values.
        BaseViewModel_MembersInjector.injectCurrencyRepository(inviteUserBottomSheetViewModel, (CurrencyRepository) this.currencyRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectAreaRepository(inviteUserBottomSheetViewModel, (AreaRepository) this.areaRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectPropertyTypesUtils(inviteUserBottomSheetViewModel, (PropertyTypesRepository) this.propertyTypesUtilsProvider.get());
        BaseViewModel_MembersInjector.injectNetworkUtils(inviteUserBottomSheetViewModel, (NetworkUtils) this.networkUtilsProvider.get());
        BaseViewModel_MembersInjector.injectPreferenceHandler(inviteUserBottomSheetViewModel, (PreferenceHandler) this.preferenceHandlerProvider.get());
        BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(inviteUserBottomSheetViewModel, (LanguageConfigurationUtils) this.languageConfigurationUtilsProvider.get());
        BaseViewModel_MembersInjector.injectUserManager(inviteUserBottomSheetViewModel, (UserManager) this.userManagerProvider.get());
        BaseViewModel_MembersInjector.injectUserDataInfoDao(inviteUserBottomSheetViewModel, (UserDataInfoDao) this.userDataInfoDaoProvider.get());
    }
}
