/*
 * Builds a fully wired SaveSearchesViewModelRevision1 for the Dagger graph from ten
 * javax.inject.Provider handles captured at construction. get() first calls the two-argument
 * constructor through newInstance, passing the Application and the SaveSearchRepositoryStrat. It
 * then pushes the eight remaining dependencies into fields the view model inherits, through the
 * static setters on BaseViewModel_MembersInjector. The providers are only stored here; none of
 * them is asked for a value until get() runs.
 */
package com.talrinia.browselisting.listing.viewmodel;

import android.app.Application;

import com.talrinia.browselisting.repository.SaveSearchRepositoryStrat;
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

import dagger.internal.Factory;

/**
 * Each call to get() constructs a new view model. Whether the dependencies handed to it are shared
 * objects or fresh ones depends on how each Provider's binding is set up, not on this class.
 */
public final class SaveSearchesViewModelRevision1_Factory implements Factory<SaveSearchesViewModelRevision1> {
    private final Provider<Application> applicationProvider;

    private final Provider<SaveSearchRepositoryStrat> saveSearchRepositoryStratProvider;

    private final Provider<CurrencyRepository> currencyRepositoryProvider;

    private final Provider<AreaRepository> areaRepositoryProvider;

    /**
     * Yields a PropertyTypesRepository despite the "Utils" in its name; get() passes it to
     * injectPropertyTypesUtils.
     */
    private final Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

    private final Provider<NetworkUtils> networkUtilsProvider;

    private final Provider<PreferenceHandler> preferenceHandlerProvider;

    private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

    private final Provider<UserManager> userManagerProvider;

    private final Provider<UserDataInfoDao> userDataInfoDaoProvider;

    /**
     * Stores the providers without checking them, so a null provider only surfaces as a
     * NullPointerException when get() calls it.
     */
    public SaveSearchesViewModelRevision1_Factory(Provider<Application> applicationProvider,
                                                  Provider<SaveSearchRepositoryStrat> saveSearchRepositoryStratProvider, Provider<CurrencyRepository> currencyRepositoryProvider, Provider<AreaRepository> areaRepositoryProvider, Provider<PropertyTypesRepository> propertyTypesUtilsProvider, Provider<NetworkUtils> networkUtilsProvider, Provider<PreferenceHandler> preferenceHandlerProvider, Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider, Provider<UserManager> userManagerProvider, Provider<UserDataInfoDao> userDataInfoDaoProvider) {
        this.applicationProvider = applicationProvider;
        this.saveSearchRepositoryStratProvider = saveSearchRepositoryStratProvider;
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
     * The parameter order must match the constructor's exactly. Several parameters differ only by
     * type, so a swap is caught by the compiler, but renaming alone would not reorder anything.
     */
    public static SaveSearchesViewModelRevision1_Factory create(Provider<Application> applicationProvider,
                                                                Provider<SaveSearchRepositoryStrat> saveSearchRepositoryStratProvider, Provider<CurrencyRepository> currencyRepositoryProvider, Provider<AreaRepository> areaRepositoryProvider, Provider<PropertyTypesRepository> propertyTypesUtilsProvider, Provider<NetworkUtils> networkUtilsProvider, Provider<PreferenceHandler> preferenceHandlerProvider, Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider, Provider<UserManager> userManagerProvider, Provider<UserDataInfoDao> userDataInfoDaoProvider
    ) {
        return new SaveSearchesViewModelRevision1_Factory(applicationProvider, saveSearchRepositoryStratProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider);
    }

    /**
     * Only runs the constructor. The returned object still lacks every base-class field, so a
     * caller that uses this directly must inject members itself, for example with
     * SaveSearchesViewModelRevision1_MembersInjector.
     */
    public static SaveSearchesViewModelRevision1 newInstance(Application application,
                                                             SaveSearchRepositoryStrat saveSearchRepository) {
        return new SaveSearchesViewModelRevision1(application, saveSearchRepository);
    }

    @Override
    public SaveSearchesViewModelRevision1 get() {
        // Construction happens before any field injection, so code in the view model's constructor
        // cannot rely on the base-class fields set below; they hold their defaults at that point.
        SaveSearchesViewModelRevision1 instance = newInstance(applicationProvider.get(), saveSearchRepositoryStratProvider.get());
        // These eight setters write the same fields, in the same order, as
        // SaveSearchesViewModelRevision1_MembersInjector.injectMembers. Keep the two lists in step
        // when a base-class dependency is added or removed.
        BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
        BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
        BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
        BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
        BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
        BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
        // Returned only after all eight fields are set, so callers of get() never see a partly
        // injected instance.
        return instance;
    }
}
