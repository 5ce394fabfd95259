/*
 * Fills the injectable fields of an already constructed AddAgencyEventsViewModel for Dagger. The
 * constructor or create stores nine providers, and each injectMembers call takes one value from
 * every provider and writes it into the instance. The first eight values go through
 * BaseViewModel_MembersInjector's static setters. The ninth goes through this class's own static
 * setter into the firebaseEventsRepository field. The injector holds nothing but the providers, so
 * one injector can serve any number of instances.
 */
package com.ixrotor.main.viewmodels;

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

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Implements dagger's MembersInjector, so it only assigns fields on an instance built elsewhere
 * and never creates the view model itself.
 */
public final class FirebaseEventsMembersInjector implements MembersInjector<AddAgencyEventsViewModel> {
  private final Provider<CurrencyRepository> currencyRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  private final Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserDataInfoDao> userDataInfoDaoProvider;

  /**
   * Supplies an AnalyticsEventLogger, the only value routed through this class's own setter rather
   * than through BaseViewModel_MembersInjector.
   */
  private final Provider<AnalyticsEventLogger> firebaseEventsRepositoryProvider;

  /**
   * Only stores the providers; no get() runs here, so no dependency is created until injectMembers
   * is called.
   */
  public FirebaseEventsMembersInjector(Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider,
      Provider<AnalyticsEventLogger> firebaseEventsRepositoryProvider) {
    this.currencyRepositoryProvider = currencyRepositoryProvider;
    this.areaRepositoryProvider = areaRepositoryProvider;
    this.propertyTypesUtilsProvider = propertyTypesUtilsProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
    this.languageConfigurationUtilsProvider = languageConfigurationUtilsProvider;
    this.userManagerProvider = userManagerProvider;
    this.userDataInfoDaoProvider = userDataInfoDaoProvider;
    this.firebaseEventsRepositoryProvider = firebaseEventsRepositoryProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor; arguments are matched by
   * position, so callers must pass them in exactly this sequence.
   */
  public static MembersInjector<AddAgencyEventsViewModel> create(
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider,
      Provider<AnalyticsEventLogger> firebaseEventsRepositoryProvider) {
    return new FirebaseEventsMembersInjector(currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, firebaseEventsRepositoryProvider);
  }

  /**
   * Calls get() on every provider once per instance, so whether two view models share a repository
   * depends on how each provider is bound. The shared fields are set before
   * firebaseEventsRepository. If any get() throws, the fields assigned before it keep their values
   * and the rest are left untouched.
   */
  @Override
  public void injectMembers(AddAgencyEventsViewModel instance) {
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    injectFirebaseEventsRepository(instance, firebaseEventsRepositoryProvider.get());
  }

  /**
   * Public and static so other generated code can set just this one field without building a whole
   * injector; it stores the argument as is, with no null check, so the field must be reachable
   * from this package.
   */
  public static void injectFirebaseEventsRepository(AddAgencyEventsViewModel instance,
      AnalyticsEventLogger firebaseEventsRepository) {
    instance.firebaseEventsRepository = firebaseEventsRepository;
  }
}
