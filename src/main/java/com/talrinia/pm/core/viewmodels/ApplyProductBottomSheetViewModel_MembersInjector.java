/*
 * Fills the eight base view model fields of an ApplyProductBottomSheetViewModel that already
 * exists, for cases where Dagger injects into an existing instance instead of building one through
 * the factory. Each injectMembers call reads every provider once and hands the values to the
 * BaseViewModel_MembersInjector setters, in the same order as the factory's get(). Constructor
 * dependencies such as the checkout repository and event logger are not touched here.
 */
package com.talrinia.pm.core.viewmodels;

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
 * Holds only the eight field providers. As in the factory, they are raw, so a mismatched provider
 * shows up as a ClassCastException at injection time.
 */
public final class ApplyProductBottomSheetViewModel_MembersInjector implements MembersInjector {
   private final Provider areaRepositoryProvider;
   private final Provider currencyRepositoryProvider;
   private final Provider languageConfigurationUtilsProvider;
   private final Provider networkUtilsProvider;
   private final Provider preferenceHandlerProvider;
   private final Provider propertyTypesUtilsProvider;
   private final Provider userDataInfoDaoProvider;
   private final Provider userManagerProvider;

   /**
    * The argument order is currency, area, property types, network, preferences, language, user
    * manager, user DAO, and create forwards them in that order.
    */
   public ApplyProductBottomSheetViewModel_MembersInjector(Provider currencyRepositoryProvider, Provider areaRepositoryProvider, Provider propertyTypesUtilsProvider, Provider networkUtilsProvider, Provider preferenceHandlerProvider, Provider languageConfigurationUtilsProvider, Provider userManagerProvider, Provider userDataInfoDaoProvider) {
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
    * Returns the raw MembersInjector interface, so callers see the untyped injectMembers(Object)
    * entry point.
    */
   public static MembersInjector create(Provider currencyRepositoryProvider, Provider areaRepositoryProvider, Provider propertyTypesUtilsProvider, Provider networkUtilsProvider, Provider preferenceHandlerProvider, Provider languageConfigurationUtilsProvider, Provider userManagerProvider, Provider userDataInfoDaoProvider) {
      return new ApplyProductBottomSheetViewModel_MembersInjector(currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider);
   }

   /**
    * Bridges the generic interface method to the typed overload. An instance of another class
    * throws ClassCastException here before any field is set.
    */
   @Override
   public void injectMembers(Object instance) {
      injectMembers((ApplyProductBottomSheetViewModel)instance);
   }

   /**
    * Overwrites the fields on every call, so a second call replaces them with whatever the
    * providers return at that time.
    */
   public void injectMembers(ApplyProductBottomSheetViewModel model) {
      BaseViewModel_MembersInjector.injectCurrencyRepository(model, (CurrencyRepository)this.currencyRepositoryProvider.get());
      BaseViewModel_MembersInjector.injectAreaRepository(model, (AreaRepository)this.areaRepositoryProvider.get());
      BaseViewModel_MembersInjector.injectPropertyTypesUtils(model, (PropertyTypesRepository)this.propertyTypesUtilsProvider.get());
      BaseViewModel_MembersInjector.injectNetworkUtils(model, (NetworkUtils)this.networkUtilsProvider.get());
      BaseViewModel_MembersInjector.injectPreferenceHandler(model, (PreferenceHandler)this.preferenceHandlerProvider.get());
      BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(model, (LanguageConfigurationUtils)this.languageConfigurationUtilsProvider.get());
      BaseViewModel_MembersInjector.injectUserManager(model, (UserManager)this.userManagerProvider.get());
      BaseViewModel_MembersInjector.injectUserDataInfoDao(model, (UserDataInfoDao)this.userDataInfoDaoProvider.get());
   }
}
