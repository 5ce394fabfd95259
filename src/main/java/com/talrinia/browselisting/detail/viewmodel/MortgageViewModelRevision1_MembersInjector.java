/*
 * Assigns the eight base-class dependencies of a MortgageViewModelRevision1 instance that already
 * exists. It reads each captured provider and passes the value, cast to the setter's expected
 * type, to BaseViewModel_MembersInjector. It holds no state beyond the providers, so one injector
 * can serve any number of instances. Its sequence is the same as the tail of
 * MortgageViewModelRevision1_Factory.get, and the two must stay in step.
 */
package com.talrinia.browselisting.detail.viewmodel;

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

/**
 * Declared with the MortgageViewModelRevision1 type parameter, whereas create hands back the raw
 * interface type.
 */
public final class MortgageViewModelRevision1_MembersInjector implements MembersInjector<MortgageViewModelRevision1> {

    /**
     * Raw Provider fields; the types are checked only by the casts in injectMembers.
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
     * Positional parameters: two swapped providers still compile and fail only when injectMembers
     * casts their values.
     */
    public MortgageViewModelRevision1_MembersInjector(Provider currencyRepositoryProvider,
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

    /**
     * Only forwards to the constructor in the same order; providers are not read until
     * injectMembers runs.
     */
    public static MembersInjector create(Provider currencyRepositoryProvider,
                                         Provider areaRepositoryProvider,
                                         Provider propertyTypesUtilsProvider,
                                         Provider networkUtilsProvider,
                                         Provider preferenceHandlerProvider,
                                         Provider languageConfigurationUtilsProvider,
                                         Provider userManagerProvider,
                                         Provider userDataInfoDaoProvider) {
        return new MortgageViewModelRevision1_MembersInjector(currencyRepositoryProvider,
                areaRepositoryProvider,
                propertyTypesUtilsProvider,
                networkUtilsProvider,
                preferenceHandlerProvider,
                languageConfigurationUtilsProvider,
                userManagerProvider,
                userDataInfoDaoProvider);
    }

    /**
     * Providers are read afresh on every call, so injecting the same instance twice reassigns each
     * field with the providers' current values.
     */
    @Override
    public void injectMembers(MortgageViewModelRevision1 injectInstance) {
        // Setters run in sequence without rollback: if a provider or cast fails midway, the fields
        // set so far stay assigned and the rest are not set by this call.
        BaseViewModel_MembersInjector.injectCurrencyRepository(injectInstance, (CurrencyRepository) currencyRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectAreaRepository(injectInstance, (AreaRepository) areaRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectPropertyTypesUtils(injectInstance,
                (PropertyTypesRepository) propertyTypesUtilsProvider.get());
        BaseViewModel_MembersInjector.injectNetworkUtils(injectInstance,
                (NetworkUtils) networkUtilsProvider.get());
        BaseViewModel_MembersInjector.injectPreferenceHandler(injectInstance,
                (PreferenceHandler) preferenceHandlerProvider.get());
        BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(injectInstance,
                (LanguageConfigurationUtils) languageConfigurationUtilsProvider.get());
        BaseViewModel_MembersInjector.injectUserManager(injectInstance,
                (UserManager) userManagerProvider.get());
        // The DAO comes last, so a failure in any earlier step means this setter is never reached.
        BaseViewModel_MembersInjector.injectUserDataInfoDao(injectInstance,
                (UserDataInfoDao) userDataInfoDaoProvider.get());
    }

}
