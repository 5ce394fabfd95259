/*
 * Builds AddAgencyEventsViewModel instances for Dagger through the Factory interface. The
 * constructor and create only store eleven providers, and nothing is resolved until get() runs.
 * Each get() call passes the application and agency repository into the view model's constructor.
 * It then sets eight shared base members through BaseViewModel_MembersInjector, and finally the
 * event logger through FirebaseEventsMembersInjector. newInstance is the constructor-only step
 * that get() starts from.
 */
package com.ixrotor.main.viewmodels;

import android.app.Application;

import com.ixrotor.main.repositries.AnalyticsEventLogger;
import com.talrinia.browselisting.repository.AgencyRepository;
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
import dagger.internal.Factory;

public final class AgencyViewModel_Factory implements Factory<AddAgencyEventsViewModel> {
  /**
   * Each provider is asked once per get() call; whether that yields a new or a shared object
   * depends on how the provider was bound, not on this class.
   */
  private final Provider<Application> applicationProvider;

  /**
   * Only this provider and applicationProvider feed the view model's constructor; the remaining
   * providers are applied afterwards as member injections.
   */
  private final Provider<AgencyRepository> agencyRepositoryProvider;

  private final Provider<CurrencyRepository> currencyRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  private final Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserDataInfoDao> userDataInfoDaoProvider;

  /**
   * Typed as AnalyticsEventLogger and stored under the firebaseEventsRepository name, matching the
   * injector method it feeds in get().
   */
  private final Provider<AnalyticsEventLogger> firebaseEventsRepositoryProvider;

  /**
   * Keeps the providers without calling any of them, so a failing dependency shows up on the first
   * get() rather than when the factory is built.
   */
  public AgencyViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AgencyRepository> agencyRepositoryProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider,
      Provider<AnalyticsEventLogger> firebaseEventsRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.agencyRepositoryProvider = agencyRepositoryProvider;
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

  @Override
  public AddAgencyEventsViewModel get() {
    // The constructor runs before any injection below, so code inside the AddAgencyEventsViewModel
    // constructor sees the base members and event logger still unset.
    AddAgencyEventsViewModel instance = newInstance(applicationProvider.get(), agencyRepositoryProvider.get());
    // Sets the members shared with the base view model in a fixed order; each line calls its
    // provider once, so two get() calls request every dependency twice.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    // Applied last, through a different injector from the base members; removing this line still
    // compiles but leaves the logger unset.
    FirebaseEventsMembersInjector.injectFirebaseEventsRepository(instance, firebaseEventsRepositoryProvider.get());
    return instance;
  }

  /**
   * Static entry that takes the same providers as the constructor, argument for argument, so
   * callers can build the factory without naming the constructor.
   */
  public static AgencyViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AgencyRepository> agencyRepositoryProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider,
      Provider<AnalyticsEventLogger> firebaseEventsRepositoryProvider) {
    return new AgencyViewModel_Factory(applicationProvider, agencyRepositoryProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, firebaseEventsRepositoryProvider);
  }

  /**
   * Builds a view model from its constructor arguments only; a direct caller must apply the member
   * injections itself, as get() does, or those members stay unset.
   */
  public static AddAgencyEventsViewModel newInstance(Application application,
      AgencyRepository agencyRepository) {
    return new AddAgencyEventsViewModel(application, agencyRepository);
  }
}
