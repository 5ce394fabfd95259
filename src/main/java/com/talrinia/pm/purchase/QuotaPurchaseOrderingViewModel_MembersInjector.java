/*
 * Dagger members injector that fills the injectable fields of an already constructed
 * QuotaPurchaseOrderingViewModel. It holds ten providers: eight are routed through
 * BaseViewModel_MembersInjector into base-class fields, and two go to the view model's
 * setCheckoutRepository and setLegionRepository. The constructor arguments (application, user
 * manager contract, event logger) are not part of it, because the instance it works on has already
 * been built elsewhere. Its sequence mirrors the post-construction part of
 * QuotaPurchaseOrderingViewModel_Factory.get(), so the two must change together.
 */
package com.talrinia.pm.purchase;

import com.talrinia.common.UserManager;
import com.talrinia.common.base.BaseViewModel_MembersInjector;
import com.talrinia.common.dao.UserDataInfoDao;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.repositories.CurrencyRepository;
import com.talrinia.common.repositories.PropertyTypesRepository;
import com.talrinia.common.util.LanguageConfigurationUtils;
import com.talrinia.common.util.NetworkUtils;

import app.network.CardPaymentRepository;
import app.payment.CheckoutRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuotaPurchaseOrderingViewModel_MembersInjector implements MembersInjector<QuotaPurchaseOrderingViewModel> {

    /**
     * Providers are kept unresolved; each one is asked once per injectMembers call.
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
     * Named for checkout but typed CardPaymentRepository; injectMembers passes it to
     * setCheckoutRepository.
     */
    private final Provider<CardPaymentRepository> checkoutRepositoryProvider;

    /**
     * Typed CheckoutRepository but feeds setLegionRepository; go by the type when changing
     * bindings.
     */
    private final Provider<CheckoutRepository> legionRepositoryProvider;

    /**
     * Argument order matches the field order and the order of injection in injectMembers.
     */
    public QuotaPurchaseOrderingViewModel_MembersInjector(Provider<CurrencyRepository> currencyRepositoryProvider,
                                                          Provider<AreaRepository> areaRepositoryProvider, Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
                                                          Provider<NetworkUtils> networkUtilsProvider, Provider<PreferenceHandler> preferenceHandlerProvider,
                                                          Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
                                                          Provider<UserManager> userManagerProvider, Provider<UserDataInfoDao> userDataInfoDaoProvider,
                                                          Provider<CardPaymentRepository> checkoutRepositoryProvider, Provider<CheckoutRepository> legionRepositoryProvider) {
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
     * Returns the MembersInjector interface type, so callers see only injectMembers; the arguments
     * go to the constructor in the same order.
     */
    public static MembersInjector<QuotaPurchaseOrderingViewModel> create(
            Provider<CurrencyRepository> currencyRepositoryProvider,
            Provider<AreaRepository> areaRepositoryProvider, Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
            Provider<NetworkUtils> networkUtilsProvider, Provider<PreferenceHandler> preferenceHandlerProvider,
            Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
            Provider<UserManager> userManagerProvider, Provider<UserDataInfoDao> userDataInfoDaoProvider,
            Provider<CardPaymentRepository> checkoutRepositoryProvider, Provider<CheckoutRepository> legionRepositoryProvider) {
        return new QuotaPurchaseOrderingViewModel_MembersInjector(currencyRepositoryProvider, areaRepositoryProvider,
                propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider,
                userManagerProvider, userDataInfoDaoProvider, checkoutRepositoryProvider, legionRepositoryProvider);
    }

    /**
     * Calling this twice on the same object calls each provider and setter again; nothing here
     * checks whether a field is already set.
     */
    @Override
    public void injectMembers(QuotaPurchaseOrderingViewModel instance) {
        // Base-class fields come first, in the same order as in the factory, followed by the two
        // subclass setters.
        BaseViewModel_MembersInjector.injectCurrencyRepository(instance, this.currencyRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectAreaRepository(instance, this.areaRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, this.propertyTypesUtilsProvider.get());
        BaseViewModel_MembersInjector.injectNetworkUtils(instance, this.networkUtilsProvider.get());
        BaseViewModel_MembersInjector.injectPreferenceHandler(instance, this.preferenceHandlerProvider.get());
        BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, this.languageConfigurationUtilsProvider.get());
        BaseViewModel_MembersInjector.injectUserManager(instance, this.userManagerProvider.get());
        BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, this.userDataInfoDaoProvider.get());
        // These two setters belong to QuotaPurchaseOrderingViewModel itself, unlike the base-class
        // fields handled above.
        instance.setCheckoutRepository(this.checkoutRepositoryProvider.get());
        instance.setLegionRepository(this.legionRepositoryProvider.get());
    }
}
