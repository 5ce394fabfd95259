/*
 * Lets Dagger fill in the eight base-class dependencies of a DetailActivityViewModelBase that it
 * did not build itself. Providers are captured once through create or the constructor. Each
 * injectMembers call reads every provider, casts the value to its expected type and passes it to
 * the matching static setter in BaseViewModel_MembersInjector. The same calls, in the same order,
 * close the factory's get method, so a change to the base-class fields needs matching edits in
 * both places.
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
 * Declared with the DetailActivityViewModelBase type parameter, while create hands back the raw
 * MembersInjector type.
 */
public final class DetailActivityViewModelBase_MembersInjector implements MembersInjector<DetailActivityViewModelBase> {

    /**
     * Raw Provider fields; the type of each value is checked only by the cast in injectMembers.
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
     * Parameters are positional: swapping two of these providers compiles, and it fails only at
     * injection time with a ClassCastException.
     */
    public DetailActivityViewModelBase_MembersInjector(Provider currencyRepositoryProvider,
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
     * Only forwards its arguments, in the same order, to the constructor; no provider is read
     * here.
     */
    public static MembersInjector create(Provider currencyRepositoryProvider,
                                         Provider areaRepositoryProvider,
                                         Provider propertyTypesUtilsProvider,

                                         Provider networkUtilsProvider,
                                         Provider preferenceHandlerProvider,
                                         Provider languageConfigurationUtilsProvider,
                                         Provider userManagerProvider,
                                         Provider userDataInfoDaoProvider) {
        return new DetailActivityViewModelBase_MembersInjector(currencyRepositoryProvider,
                areaRepositoryProvider,
                propertyTypesUtilsProvider,
                networkUtilsProvider,
                preferenceHandlerProvider,
                languageConfigurationUtilsProvider,
                userManagerProvider,
                userDataInfoDaoProvider);
    }

    /**
     * Providers are read afresh on each call, so injecting the same instance twice reassigns every
     * field with whatever the providers return at that moment.
     */
    @Override
    public void injectMembers(DetailActivityViewModelBase instance) {
        // Setters run one by one with no rollback: if a provider or cast fails, the fields set
        // before it stay set and the later ones are not set by this call.
        BaseViewModel_MembersInjector.injectCurrencyRepository(instance, (CurrencyRepository) currencyRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectAreaRepository(instance, (AreaRepository) areaRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance,
                (PropertyTypesRepository) propertyTypesUtilsProvider.get());
        BaseViewModel_MembersInjector.injectNetworkUtils(instance,
                (NetworkUtils) networkUtilsProvider.get());
        BaseViewModel_MembersInjector.injectPreferenceHandler(instance,
                (PreferenceHandler) preferenceHandlerProvider.get());
        BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance,
                (LanguageConfigurationUtils) languageConfigurationUtilsProvider.get());
        BaseViewModel_MembersInjector.injectUserManager(instance,
                (UserManager) userManagerProvider.get());

        // The DAO is set last, so a failure in any earlier step means this setter is never
        // reached.
        BaseViewModel_MembersInjector.injectUserDataInfoDao(instance,
                (UserDataInfoDao) userDataInfoDaoProvider.get());

    }
}
