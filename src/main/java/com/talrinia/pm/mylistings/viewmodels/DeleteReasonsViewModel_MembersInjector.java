/*
 * Fills in the eight base-class dependencies of an existing DeleteReasonsViewModel. The injector
 * is built once from eight providers, through create or the constructor, and holds no other state.
 * Each injectMembers call reads every provider afresh and passes the value to the matching static
 * setter on BaseViewModel_MembersInjector. The view model must already be constructed. This
 * injector does not touch its constructor arguments (application and listing repository), which
 * only DeleteReasonsViewModel_Factory supplies.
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

public final class DeleteReasonsViewModel_MembersInjector implements MembersInjector {
    private final Provider areaRepositoryProvider;
    private final Provider currencyRepositoryProvider;
    private final Provider languageConfigurationUtilsProvider;
    private final Provider networkUtilsProvider;
    private final Provider preferenceHandlerProvider;
    private final Provider propertyTypesUtilsProvider;
    private final Provider userDataInfoDaoProvider;
    private final Provider userManagerProvider;

    /**
     * The argument order here matches the order of the setter calls in injectMembers. Passing a
     * provider in the wrong slot compiles but fails with ClassCastException during injection.
     */
    public DeleteReasonsViewModel_MembersInjector(Provider currencyRepositoryProvider, Provider areaRepositoryProvider, Provider propertyTypesUtilsProvider, Provider networkUtilsProvider, Provider preferenceHandlerProvider, Provider languageConfigurationUtilsProvider, Provider userManagerProvider, Provider userDataInfoDaoProvider) {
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
     * Returns the raw MembersInjector type, so callers see only the untyped injectMembers(Object)
     * entry point.
     */
    public static MembersInjector create(Provider currencyRepositoryProvider, Provider areaRepositoryProvider, Provider propertyTypesUtilsProvider, Provider networkUtilsProvider, Provider preferenceHandlerProvider, Provider languageConfigurationUtilsProvider, Provider userManagerProvider, Provider userDataInfoDaoProvider) {
        return new DeleteReasonsViewModel_MembersInjector(currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider);
    }

    // Untyped entry point; delegates to the typed overload.
    public void injectMembers(Object instance) {
        // An argument that is not a DeleteReasonsViewModel throws ClassCastException here, before
        // any field is set.
        injectMembers((DeleteReasonsViewModel) instance);
    }

    /**
     * Sets currency, area, property types, network, preferences, language, user manager and user
     * DAO, in that order. If one provider throws, the setters before it have already run, so the
     * instance is left partly injected.
     */
    public void injectMembers(DeleteReasonsViewModel deleteReasonsViewModel) {
        BaseViewModel_MembersInjector.injectCurrencyRepository(deleteReasonsViewModel, (CurrencyRepository) this.currencyRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectAreaRepository(deleteReasonsViewModel, (AreaRepository) this.areaRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectPropertyTypesUtils(deleteReasonsViewModel, (PropertyTypesRepository) this.propertyTypesUtilsProvider.get());
        BaseViewModel_MembersInjector.injectNetworkUtils(deleteReasonsViewModel, (NetworkUtils) this.networkUtilsProvider.get());
        BaseViewModel_MembersInjector.injectPreferenceHandler(deleteReasonsViewModel, (PreferenceHandler) this.preferenceHandlerProvider.get());
        BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(deleteReasonsViewModel, (LanguageConfigurationUtils) this.languageConfigurationUtilsProvider.get());
        BaseViewModel_MembersInjector.injectUserManager(deleteReasonsViewModel, (UserManager) this.userManagerProvider.get());
        BaseViewModel_MembersInjector.injectUserDataInfoDao(deleteReasonsViewModel, (UserDataInfoDao) this.userDataInfoDaoProvider.get());
    }
}
