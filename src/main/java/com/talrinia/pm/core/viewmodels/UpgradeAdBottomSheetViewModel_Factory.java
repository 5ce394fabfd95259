/*
 * Builds UpgradeAdBottomSheetViewModel instances for Dagger. get() takes the application, checkout
 * repository and user manager contract from providers, constructs the model through newInstance,
 * and then sets the eight base view model fields through the BaseViewModel_MembersInjector
 * setters. The eleven providers are kept from construction and reused by every get(), and each
 * call produces a new model. Base-class fields are assigned only after the constructor has
 * returned.
 */
package com.talrinia.pm.core.viewmodels;

import android.app.Application;

import app.payment.CheckoutRepository;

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

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Unlike the apply-product factory, this one has no event logger or pmContract provider. The eight
 * base-field providers are the same.
 */
public final class UpgradeAdBottomSheetViewModel_Factory implements Factory {
   private final Provider applicationProvider;
   private final Provider areaRepositoryProvider;
   private final Provider currencyRepositoryProvider;
   private final Provider languageConfigurationUtilsProvider;
   private final Provider networkUtilsProvider;
   private final Provider preferenceHandlerProvider;
   private final Provider propertyTypesUtilsProvider;
   /**
    * Supplies the CheckoutRepository that newInstance passes second, after the application.
    */
   private final Provider purchaseRepositoryProvider;
   private final Provider userDataInfoDaoProvider;
   private final Provider userManagerContractProvider;
   private final Provider userManagerProvider;

   /**
    * Here the purchase repository provider comes before the user manager contract, the reverse of
    * the apply-product factory. With raw Provider types, a swap still compiles and fails only at
    * the casts in get().
    */
   public UpgradeAdBottomSheetViewModel_Factory(Provider applicationProvider, Provider purchaseRepositoryProvider, Provider userManagerContractProvider, Provider currencyRepositoryProvider, Provider areaRepositoryProvider, Provider propertyTypesUtilsProvider, Provider networkUtilsProvider, Provider preferenceHandlerProvider, Provider languageConfigurationUtilsProvider, Provider userManagerProvider, Provider userDataInfoDaoProvider) {
      this.applicationProvider = applicationProvider;
      this.purchaseRepositoryProvider = purchaseRepositoryProvider;
      this.userManagerContractProvider = userManagerContractProvider;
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
    * Forwards to the constructor unchanged, so its parameter list must stay in step with the
    * constructor's.
    */
   public static UpgradeAdBottomSheetViewModel_Factory create(Provider applicationProvider, Provider purchaseRepositoryProvider, Provider userManagerContractProvider, Provider currencyRepositoryProvider, Provider areaRepositoryProvider, Provider propertyTypesUtilsProvider, Provider networkUtilsProvider, Provider preferenceHandlerProvider, Provider languageConfigurationUtilsProvider, Provider userManagerProvider, Provider userDataInfoDaoProvider) {
      return new UpgradeAdBottomSheetViewModel_Factory(applicationProvider, purchaseRepositoryProvider, userManagerContractProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider);
   }

   /**
    * The constructor order is application, purchase repository, user manager contract. This method
    * sets no base-class field.
    */
   public static UpgradeAdBottomSheetViewModel newInstance(Application application, CheckoutRepository purchaseRepository, UserManagerContract userManagerContract) {
      return new UpgradeAdBottomSheetViewModel(application, purchaseRepository, userManagerContract);
   }

   /**
    * Reads each provider on every call, so whether models reuse a dependency depends only on that
    * provider's binding.
    */
   @Override
   public UpgradeAdBottomSheetViewModel get() {
      // The casts are not checked until run time, because the providers are raw.
      UpgradeAdBottomSheetViewModel model = newInstance((Application)this.applicationProvider.get(), (CheckoutRepository)this.purchaseRepositoryProvider.get(), (UserManagerContract)this.userManagerContractProvider.get());
      // These setters must follow construction because they need the instance. Their set and order
      // match UpgradeAdBottomSheetViewModel_MembersInjector.
      BaseViewModel_MembersInjector.injectCurrencyRepository(model, (CurrencyRepository)this.currencyRepositoryProvider.get());
      BaseViewModel_MembersInjector.injectAreaRepository(model, (AreaRepository)this.areaRepositoryProvider.get());
      BaseViewModel_MembersInjector.injectPropertyTypesUtils(model, (PropertyTypesRepository)this.propertyTypesUtilsProvider.get());
      BaseViewModel_MembersInjector.injectNetworkUtils(model, (NetworkUtils)this.networkUtilsProvider.get());
      BaseViewModel_MembersInjector.injectPreferenceHandler(model, (PreferenceHandler)this.preferenceHandlerProvider.get());
      BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(model, (LanguageConfigurationUtils)this.languageConfigurationUtilsProvider.get());
      BaseViewModel_MembersInjector.injectUserManager(model, (UserManager)this.userManagerProvider.get());
      BaseViewModel_MembersInjector.injectUserDataInfoDao(model, (UserDataInfoDao)this.userDataInfoDaoProvider.get());
      // The model is returned with both its constructor dependencies and its base fields filled.
      return model;
   }
}
