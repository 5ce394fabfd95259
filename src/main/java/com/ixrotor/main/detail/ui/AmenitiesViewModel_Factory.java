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
 * Dagger factory that builds a PropertyAmenitiesViewModel and then fills its base-class fields.
 */
public final class AmenitiesViewModel_Factory implements lw.d_2 {
    private final gy.a_2 applicationProvider;
    private final gy.a_2 areaRepositoryProvider;
    private final gy.a_2 currencyRepositoryProvider;
    private final gy.a_2 languageConfigurationUtilsProvider;
    private final gy.a_2 networkUtilsProvider;
    private final gy.a_2 preferenceHandlerProvider;
    private final gy.a_2 propertyTypesUtilsProvider;
    private final gy.a_2 userDataInfoDaoProvider;
    private final gy.a_2 userManagerProvider;

    /**
     * Argument order differs from the field declaration order: application, currency, area,
     * property types, network, preferences, language, user manager, user data DAO. Callers must
     * pass providers in this order.
     */
    public AmenitiesViewModel_Factory(gy.a_2 provider, gy.a_2 provider2, gy.a_2 provider3, gy.a_2 provider4, gy.a_2 provider5, gy.a_2 provider6, gy.a_2 provider7, gy.a_2 provider8, gy.a_2 provider9) {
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

    /**
     * Returns a new instance on each call; the fields are injected after construction, so the
     * constructor cannot use them.
     */
    @Override
    public PropertyAmenitiesViewModel get() {
        PropertyAmenitiesViewModel newInstance = newInstance((Application) this.applicationProvider.get());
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

    public static AmenitiesViewModel_Factory create(gy.a_2 provider, gy.a_2 provider2, gy.a_2 provider3, gy.a_2 provider4, gy.a_2 provider5, gy.a_2 provider6, gy.a_2 provider7, gy.a_2 provider8, gy.a_2 provider9) {
        return new AmenitiesViewModel_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9);
    }

    /**
     * Only the Application goes through the constructor; the other dependencies come in by field
     * injection in get.
     */
    public static PropertyAmenitiesViewModel newInstance(Application application) {
        return new PropertyAmenitiesViewModel(application);
    }
}
