/*
 * Fills the base view-model dependencies of an already constructed
 * StaticInformationPageViewModelRevision2, following Dagger's members-injection contract. The
 * static create method wraps eight providers and the constructor keeps them. Each injectMembers
 * call then pulls one value from every provider and hands it to the matching
 * BaseViewModel_MembersInjector setter. Nothing is cached between calls, so each provider, not
 * this class, decides whether two view models share an instance.
 */
package com.talrinia.pm.extended.viewmodels;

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
 * Only base-class fields are touched here; the view model's own constructor arguments are not
 * handled by this class.
 */
public final class StaticInformationPageViewModelRevision2_MembersInjector implements MembersInjector {
    /**
     * All eight fields hold raw Provider values, so the compiler cannot check that each one yields
     * the type its setter expects; a mismatch only shows up as a ClassCastException inside
     * injectMembers.
     */
    private final Provider currencyRepositoryProvider;
    private final Provider areaRepositoryProvider;
    private final Provider propertyTypesUtilsProvider;
    private final Provider networkUtilsProvider;
    private final Provider preferenceHandlerProvider;
    private final Provider languageConfigurationUtilsProvider;
    private final Provider userManagerProvider;
    private final Provider userDataInfoDaoProvider;

    /**
     * The parameter order must match the create call and the field names, because swapping two raw
     * providers still compiles and only fails at injection time.
     */
    public StaticInformationPageViewModelRevision2_MembersInjector(Provider currencyRepositoryProvider,
                                                                   Provider areaRepositoryProvider,
                                                                   Provider propertyTypesUtilsProvider,
                                                                   Provider networkUtilsProvider,
                                                                   Provider preferenceHandlerProvider,
                                                                   Provider languageConfigurationUtilsProvider,
                                                                   Provider userManagerProvider,
                                                                   Provider userDataInfoDaoProvider) {
        this.currencyRepositoryProvider = currencyRepositoryProvider;
        this.areaRepositoryProvider = areaRepositoryProvider;
        this.propertyTypesUtilsProvider = propertyTypesUtilsProvider;
        this.networkUtilsProvider = networkUtilsProvider;
        this.preferenceHandlerProvider = preferenceHandlerProvider;
        this.languageConfigurationUtilsProvider = languageConfigurationUtilsProvider;
        this.userManagerProvider = userManagerProvider;
        this.userDataInfoDaoProvider = userDataInfoDaoProvider;
    }

    public static MembersInjector create(Provider currencyRepositoryProvider,
                             Provider areaRepositoryProvider,
                             Provider propertyTypesUtilsProvider,
                             Provider networkUtilsProvider,
                             Provider preferenceHandlerProvider,
                             Provider languageConfigurationUtilsProvider, Provider userManagerProvider, Provider userDataInfoDaoProvider) {
        // Pure delegation to the constructor with the arguments in the same order; no validation
        // or null check happens here.
        return new StaticInformationPageViewModelRevision2_MembersInjector(currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider);
    }

    // Entry point of the untyped injector interface.
    public void injectMembers(Object instance) {
        // Passing any object that is not a StaticInformationPageViewModelRevision2 fails with a
        // ClassCastException before any field is set.
        injectMembers((StaticInformationPageViewModelRevision2) instance);
    }

    /**
     * Each line calls get on its provider at the moment of injection, so a provider that builds a
     * new object per call gives this view model its own copy.
     */
    public void injectMembers(StaticInformationPageViewModelRevision2 instance) {
        BaseViewModel_MembersInjector.injectCurrencyRepository(instance, (CurrencyRepository) currencyRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectAreaRepository(instance, (AreaRepository) areaRepositoryProvider.get());
        // The provider named for property type utils is cast to PropertyTypesRepository, which is
        // the type this setter takes.
        BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, (PropertyTypesRepository) propertyTypesUtilsProvider.get());
        BaseViewModel_MembersInjector.injectNetworkUtils(instance, (NetworkUtils) networkUtilsProvider.get());
        BaseViewModel_MembersInjector.injectPreferenceHandler(instance, (PreferenceHandler) preferenceHandlerProvider.get());
        BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, (LanguageConfigurationUtils) languageConfigurationUtilsProvider.get());
        BaseViewModel_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
        // If a provider throws or a cast fails partway, the setters that already ran stay applied,
        // since nothing is rolled back.
        BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, (UserDataInfoDao) userDataInfoDaoProvider.get());
    }
}
