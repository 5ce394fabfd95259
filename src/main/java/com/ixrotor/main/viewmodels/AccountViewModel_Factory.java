/*
 * Builds a fully wired AccountDeletionViewModel each time get() is called. The eleven providers
 * passed in at construction are stored and not queried until get() runs. get() first asks two of
 * them for the constructor arguments. It then asks the other nine in turn and hands each result to
 * a static field setter: eight are shared base-view-model setters, and one sets the account
 * repository. Only an object returned by get() has all of these fields set; newInstance on its own
 * does not set them.
 */
package com.ixrotor.main.viewmodels;

import android.app.Application;

import com.ixrotor.main.repositries.AccountRepository;
import com.ixrotor.main.repositries.AnalyticsEventLogger;
import com.talrinia.common.UserManager;
import com.talrinia.common.base.BaseViewModel_MembersInjector;
import com.talrinia.common.dao.UserDataInfoDao;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.repositories.CurrencyRepository;
import com.talrinia.common.repositories.PropertyTypesRepository;
import com.talrinia.common.util.LanguageConfigurationUtils;
import com.talrinia.common.util.NetworkUtils;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Implements Factory without a type argument, so through that interface get() is seen as returning
 * Object. The override itself declares AccountDeletionViewModel.
 */
public final class AccountViewModel_Factory implements Factory {
  private final Provider<Application> applicationProvider;

  /**
   * Supplies the AnalyticsEventLogger that becomes the view model's second constructor argument.
   */
  private final Provider<AnalyticsEventLogger> firebaseEventsRepositoryProvider;

  private final Provider<CurrencyRepository> currencyRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  private final Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserDataInfoDao> userDataInfoDaoProvider;

  /**
   * Supplies the AccountRepository written into the view model's accountDeletionRepository field,
   * the last injection get() performs.
   */
  private final Provider<AccountRepository> accountDeletionRepositoryProvider;

  /**
   * Only stores the providers and calls none of them, so nothing is resolved until get(). A null
   * provider would surface only then, as a NullPointerException on its get() call.
   */
  public AccountViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AnalyticsEventLogger> firebaseEventsRepositoryProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider,
      Provider<AccountRepository> accountDeletionRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.firebaseEventsRepositoryProvider = firebaseEventsRepositoryProvider;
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
   * Static entry point equivalent to the constructor. Every call returns a distinct factory,
   * though factories built from the same providers share them.
   */
  public static AccountViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AnalyticsEventLogger> firebaseEventsRepositoryProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider,
      Provider<AccountRepository> accountDeletionRepositoryProvider) {
    return new AccountViewModel_Factory(applicationProvider, firebaseEventsRepositoryProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, accountDeletionRepositoryProvider);
  }

  /**
   * Calls only the constructor, so the result has none of the nine field dependencies set. It is
   * complete only after another step, such as AccountViewModel_MembersInjector.injectMembers,
   * fills them in.
   */
  public static AccountDeletionViewModel newInstance(Application application,
      AnalyticsEventLogger firebaseEventsRepository) {
    return new AccountDeletionViewModel(application, firebaseEventsRepository);
  }

  /**
   * Each call builds a new view model and calls get() on every one of the eleven providers once.
   * Whether those dependencies are fresh or shared objects is decided by how each provider is
   * bound.
   */
  @Override
  public AccountDeletionViewModel get() {
    // Java evaluates the two arguments left to right, so the application is fetched first. If
    // either provider throws, the constructor never runs.
    AccountDeletionViewModel instance = newInstance(applicationProvider.get(), firebaseEventsRepositoryProvider.get());
    // Field injection must follow construction: these values are still unset while the view
    // model's constructor runs, so code inside that constructor cannot rely on them.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    // The subclass field is set after all eight base fields. If any provider above throws, the
    // exception leaves get() and the partly filled instance is dropped.
    AccountViewModel_MembersInjector.injectAccountDeletionRepository(instance, accountDeletionRepositoryProvider.get());
    return instance;
  }
}
