/*
 * Dagger factory for QuotaPurchaseOrderingViewModel that builds the object in two stages. Three
 * providers feed the constructor through newInstance. The other ten are read after construction:
 * eight go through BaseViewModel_MembersInjector into base-class fields, and two go to the view
 * model's own setters. Every get() call produces a new view model and calls get() once on each of
 * the thirteen providers. The post-construction steps repeat what
 * QuotaPurchaseOrderingViewModel_MembersInjector.injectMembers does, so a dependency added to one
 * must be added to the other.
 */
package com.talrinia.pm.purchase;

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
import com.talrinia.pm.event_logger.PostAdEventsLogger;

import app.network.CardPaymentRepository;
import app.payment.CheckoutRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuotaPurchaseOrderingViewModel_Factory implements Factory<QuotaPurchaseOrderingViewModel> {
    /**
     * Constructor inputs: this provider and the next two are the only ones passed to newInstance.
     */
    private final Provider<Application> applicationProvider;

    private final Provider<UserManagerContract> userManagerContractProvider;

    private final Provider<PostAdEventsLogger> postAdEventsLoggerProvider;

    /**
     * This provider and the ones through userDataInfoDaoProvider fill base-class fields after
     * construction, via BaseViewModel_MembersInjector.
     */
    private final Provider<CurrencyRepository> currencyRepositoryProvider;

    private final Provider<AreaRepository> areaRepositoryProvider;

    private final Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

    private final Provider<NetworkUtils> networkUtilsProvider;

    private final Provider<PreferenceHandler> preferenceHandlerProvider;

    private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

    private final Provider<UserManager> userManagerProvider;

    private final Provider<UserDataInfoDao> userDataInfoDaoProvider;

    /**
     * Despite its name, this provides a CardPaymentRepository; get() hands it to
     * setCheckoutRepository.
     */
    private final Provider<CardPaymentRepository> checkoutRepositoryProvider;

    /**
     * Provides a CheckoutRepository, which is passed to setLegionRepository; the name and type
     * cross over with the field above, so check the type when rewiring.
     */
    private final Provider<CheckoutRepository> legionRepositoryProvider;

    /**
     * Only stores the providers; no dependency is requested until get() runs.
     */
    public QuotaPurchaseOrderingViewModel_Factory(Provider<Application> applicationProvider,
                                                  Provider<UserManagerContract> userManagerContractProvider, Provider<PostAdEventsLogger> postAdEventsLoggerProvider,
                                                  Provider<CurrencyRepository> currencyRepositoryProvider, Provider<AreaRepository> areaRepositoryProvider,
                                                  Provider<PropertyTypesRepository> propertyTypesUtilsProvider, Provider<NetworkUtils> networkUtilsProvider,
                                                  Provider<PreferenceHandler> preferenceHandlerProvider,
                                                  Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
                                                  Provider<UserManager> userManagerProvider, Provider<UserDataInfoDao> userDataInfoDaoProvider,
                                                  Provider<CardPaymentRepository> checkoutRepositoryProvider,
                                                  Provider<CheckoutRepository> legionRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.userManagerContractProvider = userManagerContractProvider;
        this.postAdEventsLoggerProvider = postAdEventsLoggerProvider;
        this.currencyRepositoryProvider = currencyRepositoryProvider;
        this.areaRepositoryProvider = areaRepositoryProvider;
        this.propertyTypesUtilsProvider = propertyTypesUtilsProvider;
        this.networkUtilsProvider = networkUtilsProvider;
        this.preferenceHandlerProvider = preferenceHandlerProvider;
        this.languageConfigurationUtilsProvider = languageConfigurationUtilsProvider;
        this.userManagerProvider = userManagerProvider;
        this.userDataInfoDaoProvider = userDataInfoDaoProvider;
        this.checkoutRepositoryProvider = checkoutRepositoryProvider;
        this.legionRepositoryProvider = legionRepositoryProvider;
    }

    /**
     * Static entry point equivalent to the constructor, taking the providers in the same
     * thirteen-argument order.
     */
    public static QuotaPurchaseOrderingViewModel_Factory create(Provider<Application> applicationProvider,
                                                                Provider<UserManagerContract> userManagerContractProvider,
                                                                Provider<PostAdEventsLogger> postAdEventsLoggerProvider,
                                                                Provider<CurrencyRepository> currencyRepositoryProvider,
                                                                Provider<AreaRepository> areaRepositoryProvider,
                                                                Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
                                                                Provider<NetworkUtils> networkUtilsProvider,
                                                                Provider<PreferenceHandler> preferenceHandlerProvider,
                                                                Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
                                                                Provider<UserManager> userManagerProvider,
                                                                Provider<UserDataInfoDao> userDataInfoDaoProvider,
                                                                Provider<CardPaymentRepository> checkoutRepositoryProvider,
                                                                Provider<CheckoutRepository> legionRepositoryProvider) {
        return new QuotaPurchaseOrderingViewModel_Factory(applicationProvider, userManagerContractProvider, postAdEventsLoggerProvider,
                currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider,
                networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider,
                userManagerProvider, userDataInfoDaoProvider, checkoutRepositoryProvider, legionRepositoryProvider);
    }

    /**
     * Returns a view model whose base-class fields and two repositories are still unset; callers
     * that use this directly must inject those themselves, as get() does.
     */
    public static QuotaPurchaseOrderingViewModel newInstance(Application application,
                                                             UserManagerContract userManagerContract, PostAdEventsLogger postAdEventsLogger) {
        return new QuotaPurchaseOrderingViewModel(application, userManagerContract, postAdEventsLogger);
    }

    /**
     * Builds a new view model on each call; no instance is cached here.
     */
    @Override
    public QuotaPurchaseOrderingViewModel get() {
        // Construction comes first, so anything the constructor reads from the fields injected
        // below would still be unset at that point.
        QuotaPurchaseOrderingViewModel instance = newInstance(this.applicationProvider.get(), this.userManagerContractProvider.get(), this.postAdEventsLoggerProvider.get());
        // Each provider is asked once per get() call, in field order, and the base-class fields
        // are set before the view model's own setters.
        BaseViewModel_MembersInjector.injectCurrencyRepository(instance, this.currencyRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectAreaRepository(instance, this.areaRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, this.propertyTypesUtilsProvider.get());
        BaseViewModel_MembersInjector.injectNetworkUtils(instance, this.networkUtilsProvider.get());
        BaseViewModel_MembersInjector.injectPreferenceHandler(instance, this.preferenceHandlerProvider.get());
        BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, this.languageConfigurationUtilsProvider.get());
        BaseViewModel_MembersInjector.injectUserManager(instance, this.userManagerProvider.get());
        BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, this.userDataInfoDaoProvider.get());
        // The CardPaymentRepository goes to setCheckoutRepository and the CheckoutRepository to
        // setLegionRepository, following the field names rather than the type names.
        instance.setCheckoutRepository(this.checkoutRepositoryProvider.get());
        instance.setLegionRepository(this.legionRepositoryProvider.get());
        // The instance is returned only after all ten post-construction steps, so this method
        // never hands back a half-filled view model.
        return instance;
    }
}
