/*
 * Fills the dependency fields of an AccountDeletionViewModel that already exists, for cases where
 * the object was created without the factory. It holds nine providers, and on injectMembers it
 * asks each once and passes the value to a static setter. Eight setters come from the shared base
 * injector; the ninth, defined here, writes the account repository. AccountViewModel_Factory also
 * calls that static setter directly, so both classes depend on the same field.
 */
package com.ixrotor.main.viewmodels;

import com.ixrotor.main.repositries.AccountRepository;
import com.talrinia.common.UserManager;
import com.talrinia.common.base.BaseViewModel_MembersInjector;
import com.talrinia.common.dao.UserDataInfoDao;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.repositories.CurrencyRepository;
import com.talrinia.common.repositories.PropertyTypesRepository;
import com.talrinia.common.util.LanguageConfigurationUtils;
import com.talrinia.common.util.NetworkUtils;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Typed to AccountDeletionViewModel, so injectMembers accepts that class or a subclass.
 * Constructor dependencies such as the Application are absent here because this class never
 * creates the object.
 */
public final class AccountViewModel_MembersInjector implements MembersInjector<AccountDeletionViewModel> {
  private final Provider<CurrencyRepository> currencyRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  private final Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserDataInfoDao> userDataInfoDaoProvider;

  private final Provider<AccountRepository> accountDeletionRepositoryProvider;

  /**
   * Stores the providers without calling them; values are drawn only when injectMembers runs.
   */
  public AccountViewModel_MembersInjector(Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider,
      Provider<AccountRepository> accountDeletionRepositoryProvider) {
    this.currencyRepositoryProvider = currencyRepositoryProvider;
    this.areaRepositoryProvider = areaRepositoryProvider;
    this.propertyTypesUtilsProvider = propertyTypesUtilsProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
    this.languageConfigurationUtilsProvider = languageConfigurationUtilsProvider;
    this.userManagerProvider = userManagerProvider;
    this.userDataInfoDaoProvider = userDataInfoDaoProvider;
    this.accountDeletionRepositoryProvider = accountDeletionRepositoryProvider;
  }

  /**
   * Returns the injector as a MembersInjector, so callers rely only on injectMembers and not on
   * this concrete class.
   */
  public static MembersInjector<AccountDeletionViewModel> create(
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider,
      Provider<AccountRepository> accountDeletionRepositoryProvider) {
    return new AccountViewModel_MembersInjector(currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, accountDeletionRepositoryProvider);
  }

  /**
   * Each call asks every provider again and overwrites the fields. Calling it twice on one view
   * model may replace earlier objects, depending on each provider's binding. The instance must
   * already be fully constructed.
   */
  @Override
  public void injectMembers(AccountDeletionViewModel instance) {
    // The eight base setters run first, in the same order the factory uses in its get().
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    // Uses the local static setter rather than a base setter, and runs it after the eight base
    // fields are assigned.
    injectAccountDeletionRepository(instance, accountDeletionRepositoryProvider.get());
  }

  /**
   * Static so the factory can set this one field without building an injector. It performs no
   * check and stores a null repository as given.
   */
  public static void injectAccountDeletionRepository(AccountDeletionViewModel instance,
                                                     AccountRepository accountDeletionRepository) {
    // Direct field write, so accountDeletionRepository must be accessible from this package. A
    // null instance throws NullPointerException here.
    instance.accountDeletionRepository = accountDeletionRepository;
  }
}
