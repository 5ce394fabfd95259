/*
 * Fills the eight dependencies that EditAgencyStaffViewModel takes from its base view model into
 * an instance that already exists. A caller builds the injector through create or the constructor,
 * giving one Provider per dependency. Each injectMembers call then pulls a value from every
 * provider and passes it, with the target, to the matching static method on
 * BaseViewModel_MembersInjector. The injector keeps only its providers, so one injector can serve
 * any number of view models.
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
 * MembersInjector is implemented without a type argument, so the Object overload of injectMembers
 * is the one the interface requires, and the typed overload does the real work.
 */
public final class EditAgencyStaffViewModel_MembersInjector implements MembersInjector {
    private final Provider<CurrencyRepository> currencyRepositoryProvider;
    private final Provider<AreaRepository> areaRepositoryProvider;
    private final Provider<PropertyTypesRepository> propertyTypesUtilsProvider;
    private final Provider<NetworkUtils> networkUtilsProvider;
    private final Provider<PreferenceHandler> preferenceHandlerProvider;
    private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;
    private final Provider<UserManager> userManagerProvider;
    private final Provider<UserDataInfoDao> userDataInfoDaoProvider;

    /**
     * Providers are stored as given and not called here, so no dependency is created until
     * injectMembers runs.
     */
    public EditAgencyStaffViewModel_MembersInjector(Provider<CurrencyRepository> provider, Provider<AreaRepository> provider2, Provider<PropertyTypesRepository> provider3, Provider<NetworkUtils> provider4, Provider<PreferenceHandler> provider5, Provider<LanguageConfigurationUtils> provider6, Provider<UserManager> provider7, Provider<UserDataInfoDao> provider8) {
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
     * Static entry point that only forwards to the constructor, keeping the same argument order.
     */
    public static MembersInjector create(Provider<CurrencyRepository> provider, Provider<AreaRepository> provider2, Provider<PropertyTypesRepository> provider3, Provider<NetworkUtils> provider4, Provider<PreferenceHandler> provider5, Provider<LanguageConfigurationUtils> provider6, Provider<UserManager> provider7, Provider<UserDataInfoDao> provider8) {
        return new EditAgencyStaffViewModel_MembersInjector(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
    }

    public void injectMembers(Object obj) {
        // Anything that is not an EditAgencyStaffViewModel fails this cast with a
        // ClassCastException before any provider is called.
        injectMembers((EditAgencyStaffViewModel) obj);
    }

    public void injectMembers(EditAgencyStaffViewModel editAgencyStaffViewModel) {
        // Values are fetched one at a time in a fixed order, currency repository first and user
        // data DAO last. If one get() call throws, the members after it stay unset on the view
        // model. Each call asks its provider again, so whether two view models share a value
        // depends on how that provider is scoped.
        BaseViewModel_MembersInjector.injectCurrencyRepository(editAgencyStaffViewModel, (CurrencyRepository) this.currencyRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectAreaRepository(editAgencyStaffViewModel, (AreaRepository) this.areaRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectPropertyTypesUtils(editAgencyStaffViewModel, (PropertyTypesRepository) this.propertyTypesUtilsProvider.get());
        BaseViewModel_MembersInjector.injectNetworkUtils(editAgencyStaffViewModel, (NetworkUtils) this.networkUtilsProvider.get());
        BaseViewModel_MembersInjector.injectPreferenceHandler(editAgencyStaffViewModel, (PreferenceHandler) this.preferenceHandlerProvider.get());
        BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(editAgencyStaffViewModel, (LanguageConfigurationUtils) this.languageConfigurationUtilsProvider.get());
        BaseViewModel_MembersInjector.injectUserManager(editAgencyStaffViewModel, (UserManager) this.userManagerProvider.get());
        BaseViewModel_MembersInjector.injectUserDataInfoDao(editAgencyStaffViewModel, (UserDataInfoDao) this.userDataInfoDaoProvider.get());
    }
}
