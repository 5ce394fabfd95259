/*
 * Injects the eight base view model fields into an UpgradeAdBottomSheetViewModel that already
 * exists, mirroring the second stage of its factory's get(). Each injectMembers call reads all
 * eight providers once and passes the values to the BaseViewModel_MembersInjector setters in a
 * fixed order. The checkout repository and user manager contract given to the constructor are not
 * touched here.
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
 * The field providers are raw, so a type mismatch shows up only as a ClassCastException when
 * injectMembers runs.
 */
public final class UpgradeAdBottomSheetViewModel_MembersInjector implements MembersInjector {
   private final Provider areaRepositoryProvider;
   private final Provider currencyRepositoryProvider;
   private final Provider languageConfigurationUtilsProvider;
   private final Provider networkUtilsProvider;
   private final Provider preferenceHandlerProvider;
   private final Provider propertyTypesUtilsProvider;
   private final Provider userDataInfoDaoProvider;
   private final Provider userManagerProvider;

   /**
    * The order is currency, area, property types, network, preferences, language, user manager,
    * user DAO. create must pass providers the same way, since nothing checks their types at
    * compile time.
    */
   public UpgradeAdBottomSheetViewModel_MembersInjector(Provider currencyRepositoryProvider, Provider areaRepositoryProvider, Provider propertyTypesUtilsProvider, Provider networkUtilsProvider, Provider preferenceHandlerProvider, Provider languageConfigurationUtilsProvider, Provider userManagerProvider, Provider userDataInfoDaoProvider) {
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
    * Returns the raw interface, so callers reach the Object overload of injectMembers.
    */
   public static MembersInjector create(Provider currencyRepositoryProvider, Provider areaRepositoryProvider, Provider propertyTypesUtilsProvider, Provider networkUtilsProvider, Provider preferenceHandlerProvider, Provider languageConfigurationUtilsProvider, Provider userManagerProvider, Provider userDataInfoDaoProvider) {
      return new UpgradeAdBottomSheetViewModel_MembersInjector(currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider);
   }

   /**
    * Casts, then delegates. An object that is not an UpgradeAdBottomSheetViewModel throws before
    * any setter runs.
    */
   @Override
   public void injectMembers(Object instance) {
      injectMembers((UpgradeAdBottomSheetViewModel)instance);
   }

   /**
    * Each call sets all eight fields again from fresh provider reads, replacing earlier values.
    */
   public void injectMembers(UpgradeAdBottomSheetViewModel model) {
      // The setter order matches the factory. If a provider throws, the fields set before it keep
      // their new values.
      BaseViewModel_MembersInjector.injectCurrencyRepository(model, (CurrencyRepository)this.currencyRepositoryProvider.get());
      BaseViewModel_MembersInjector.injectAreaRepository(model, (AreaRepository)this.areaRepositoryProvider.get());
      BaseViewModel_MembersInjector.injectPropertyTypesUtils(model, (PropertyTypesRepository)this.propertyTypesUtilsProvider.get());
      BaseViewModel_MembersInjector.injectNetworkUtils(model, (NetworkUtils)this.networkUtilsProvider.get());
      BaseViewModel_MembersInjector.injectPreferenceHandler(model, (PreferenceHandler)this.preferenceHandlerProvider.get());
      BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(model, (LanguageConfigurationUtils)this.languageConfigurationUtilsProvider.get());
      // This UserManager is separate from the UserManagerContract that the constructor receives,
      // and it comes from its own provider.
      BaseViewModel_MembersInjector.injectUserManager(model, (UserManager)this.userManagerProvider.get());
      BaseViewModel_MembersInjector.injectUserDataInfoDao(model, (UserDataInfoDao)this.userDataInfoDaoProvider.get());
   }
}
