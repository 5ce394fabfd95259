/*
 * Builds ApplyProductBottomSheetViewModel instances for Dagger in two stages. get() pulls the five
 * constructor dependencies from their providers and builds the model through newInstance, then
 * pulls eight more and sets them on the model through the BaseViewModel_MembersInjector setters.
 * The thirteen providers are fixed at construction and shared by every get() call, and each call
 * creates a new model. The member setters run only after the constructor has returned, so this
 * factory does not fill those base fields while the constructor runs.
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
import com.talrinia.pm.contractor.IPmContract;
import com.talrinia.pm.event_logger.ListingProductEventLogger;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * The providers are raw, so get() casts each value. A provider wired to the wrong slot still
 * compiles and fails only there, with a ClassCastException.
 */
public final class ApplyProductBottomSheetViewModel_Factory implements Factory {
   private final Provider applicationProvider;
   private final Provider areaRepositoryProvider;
   private final Provider currencyRepositoryProvider;
   private final Provider iPmContractProvider;
   private final Provider languageConfigurationUtilsProvider;
   private final Provider listingProductsEventLoggerProvider;
   private final Provider networkUtilsProvider;
   private final Provider preferenceHandlerProvider;
   private final Provider propertyTypesUtilsProvider;
   /**
    * Supplies the CheckoutRepository that the constructor receives as purchaseRepository.
    */
   private final Provider purchaseRepositoryProvider;
   private final Provider userDataInfoDaoProvider;
   /**
    * Feeds the constructor's UserManagerContract argument. userManagerProvider is a separate
    * provider for the base-class UserManager field.
    */
   private final Provider userManagerContractProvider;
   private final Provider userManagerProvider;

   /**
    * The parameter order differs from the alphabetical field order. Callers such as create must
    * pass providers in exactly this order, because the raw types let a swap compile.
    */
   public ApplyProductBottomSheetViewModel_Factory(Provider applicationProvider, Provider userManagerContractProvider, Provider purchaseRepositoryProvider, Provider listingProductsEventLoggerProvider, Provider iPmContractProvider, Provider currencyRepositoryProvider, Provider areaRepositoryProvider, Provider propertyTypesUtilsProvider, Provider networkUtilsProvider, Provider preferenceHandlerProvider, Provider languageConfigurationUtilsProvider, Provider userManagerProvider, Provider userDataInfoDaoProvider) {
      this.applicationProvider = applicationProvider;
      this.userManagerContractProvider = userManagerContractProvider;
      this.purchaseRepositoryProvider = purchaseRepositoryProvider;
      this.listingProductsEventLoggerProvider = listingProductsEventLoggerProvider;
      this.iPmContractProvider = iPmContractProvider;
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
    * Static entry point that only forwards to the constructor, with the arguments in the same
    * order.
    */
   public static ApplyProductBottomSheetViewModel_Factory create(Provider applicationProvider, Provider userManagerContractProvider, Provider purchaseRepositoryProvider, Provider listingProductsEventLoggerProvider, Provider iPmContractProvider, Provider currencyRepositoryProvider, Provider areaRepositoryProvider, Provider propertyTypesUtilsProvider, Provider networkUtilsProvider, Provider preferenceHandlerProvider, Provider languageConfigurationUtilsProvider, Provider userManagerProvider, Provider userDataInfoDaoProvider) {
      return new ApplyProductBottomSheetViewModel_Factory(applicationProvider, userManagerContractProvider, purchaseRepositoryProvider, listingProductsEventLoggerProvider, iPmContractProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider);
   }

   /**
    * Builds the model with its constructor dependencies only. This method sets none of the eight
    * base-class fields that get() injects afterwards.
    */
   public static ApplyProductBottomSheetViewModel newInstance(Application application, UserManagerContract userManagerContract, CheckoutRepository purchaseRepository, ListingProductEventLogger eventLogger, IPmContract pmContract) {
      return new ApplyProductBottomSheetViewModel(application, userManagerContract, purchaseRepository, eventLogger, pmContract);
   }

   /**
    * Each call asks every provider for a value, so whether models share a dependency depends on
    * how each provider is bound.
    */
   @Override
   public ApplyProductBottomSheetViewModel get() {
      // The argument order must match the ApplyProductBottomSheetViewModel constructor:
      // application, user manager contract, purchase repository, event logger, pmContract.
      ApplyProductBottomSheetViewModel model = newInstance((Application)this.applicationProvider.get(), (UserManagerContract)this.userManagerContractProvider.get(), (CheckoutRepository)this.purchaseRepositoryProvider.get(), (ListingProductEventLogger)this.listingProductsEventLoggerProvider.get(), (IPmContract)this.iPmContractProvider.get());
      // Base-class fields are set one by one after construction. The members injector for this
      // model uses the same eight setters in the same order.
      BaseViewModel_MembersInjector.injectCurrencyRepository(model, (CurrencyRepository)this.currencyRepositoryProvider.get());
      BaseViewModel_MembersInjector.injectAreaRepository(model, (AreaRepository)this.areaRepositoryProvider.get());
      BaseViewModel_MembersInjector.injectPropertyTypesUtils(model, (PropertyTypesRepository)this.propertyTypesUtilsProvider.get());
      BaseViewModel_MembersInjector.injectNetworkUtils(model, (NetworkUtils)this.networkUtilsProvider.get());
      BaseViewModel_MembersInjector.injectPreferenceHandler(model, (PreferenceHandler)this.preferenceHandlerProvider.get());
      BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(model, (LanguageConfigurationUtils)this.languageConfigurationUtilsProvider.get());
      BaseViewModel_MembersInjector.injectUserManager(model, (UserManager)this.userManagerProvider.get());
      BaseViewModel_MembersInjector.injectUserDataInfoDao(model, (UserDataInfoDao)this.userDataInfoDaoProvider.get());
      return model;
   }
}
