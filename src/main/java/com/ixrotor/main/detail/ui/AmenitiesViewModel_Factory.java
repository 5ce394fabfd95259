/*
 * Builds a PropertyAmenitiesViewModel for Dagger. The constructor only receives the Application,
 * and eight base-class dependencies are then set one by one through BaseViewModel_MembersInjector.
 * The nine providers are captured once at construction and read on every get() call, so each call
 * produces a new view model and asks each provider again. create and newInstance are static entry
 * points: the first builds the factory, and the second builds the bare view model without the
 * injection step.
 */
package com.ixrotor.main.detail.ui;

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

/**
 * Each field holds an untyped Provider, so the target type is only enforced by the casts in get().
 */
public final class AmenitiesViewModel_Factory implements dagger.internal.Factory {
    private final javax.inject.Provider applicationProvider;
    private final javax.inject.Provider areaRepositoryProvider;
    private final javax.inject.Provider currencyRepositoryProvider;
    private final javax.inject.Provider languageConfigurationUtilsProvider;
    private final javax.inject.Provider networkUtilsProvider;
    private final javax.inject.Provider preferenceHandlerProvider;
    private final javax.inject.Provider propertyTypesUtilsProvider;
    private final javax.inject.Provider userDataInfoDaoProvider;
    private final javax.inject.Provider userManagerProvider;

    /**
     * Parameters are positional, and their order differs from the field declaration order.
     * provider is the Application, provider2 currency, provider3 area, provider4 property types,
     * provider5 network, provider6 preferences, provider7 language configuration, provider8 user
     * manager and provider9 user data DAO. Passing them in another order would make a cast in
     * get() throw ClassCastException.
     */
    public AmenitiesViewModel_Factory(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3, javax.inject.Provider provider4, javax.inject.Provider provider5, javax.inject.Provider provider6, javax.inject.Provider provider7, javax.inject.Provider provider8, javax.inject.Provider provider9) {
        this.applicationProvider = provider;
        this.currencyRepositoryProvider = provider2;
        this.areaRepositoryProvider = provider3;
        this.propertyTypesUtilsProvider = provider4;
        this.networkUtilsProvider = provider5;
        this.preferenceHandlerProvider = provider6;
        this.languageConfigurationUtilsProvider = provider7;
        this.userManagerProvider = provider8;
        this.userDataInfoDaoProvider = provider9;
    }

    @Override
    public PropertyAmenitiesViewModel get() {
        // The view model is constructed first because member injection needs an existing instance;
        // only the Application goes through the constructor.
        PropertyAmenitiesViewModel newInstance = newInstance((Application) this.applicationProvider.get());
        // Each injected value is cast from the raw Provider result, so a provider bound to the
        // wrong type fails here with ClassCastException, not when the factory is constructed.
        BaseViewModel_MembersInjector.injectCurrencyRepository(newInstance, (CurrencyRepository) this.currencyRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectAreaRepository(newInstance, (AreaRepository) this.areaRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectPropertyTypesUtils(newInstance, (PropertyTypesRepository) this.propertyTypesUtilsProvider.get());
        BaseViewModel_MembersInjector.injectNetworkUtils(newInstance, (NetworkUtils) this.networkUtilsProvider.get());
        BaseViewModel_MembersInjector.injectPreferenceHandler(newInstance, (PreferenceHandler) this.preferenceHandlerProvider.get());
        BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(newInstance, (LanguageConfigurationUtils) this.languageConfigurationUtilsProvider.get());
        BaseViewModel_MembersInjector.injectUserManager(newInstance, (UserManager) this.userManagerProvider.get());
        BaseViewModel_MembersInjector.injectUserDataInfoDao(newInstance, (UserDataInfoDao) this.userDataInfoDaoProvider.get());
        return newInstance;
    }

    /**
     * Static entry point with the same positional parameter order as the constructor; it only
     * forwards the nine providers.
     */
    public static AmenitiesViewModel_Factory create(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3, javax.inject.Provider provider4, javax.inject.Provider provider5, javax.inject.Provider provider6, javax.inject.Provider provider7, javax.inject.Provider provider8, javax.inject.Provider provider9) {
        return new AmenitiesViewModel_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9);
    }

    /**
     * Creates the view model without member injection, so a caller using this directly gets an
     * instance whose base-class dependencies have not been set by this factory.
     */
    public static PropertyAmenitiesViewModel newInstance(Application application) {
        return new PropertyAmenitiesViewModel(application);
    }
}
