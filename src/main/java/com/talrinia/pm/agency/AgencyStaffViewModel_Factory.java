/*
 * Builds AgencyStaffViewModel objects for Dagger's Factory interface from fourteen javax.inject
 * providers. Each get() call resolves six constructor dependencies (application, agency
 * repository, dashboard repository, pm contract, user manager contract and event logger) and
 * constructs the view model through newInstance. It then resolves eight further values and passes
 * each to a static setter on BaseViewModel_MembersInjector. create is a static wrapper around the
 * constructor, and newInstance runs only the view model's constructor, with no member injection.
 */
package com.talrinia.pm.agency;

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
import com.talrinia.pm.contractor.IPmContract;
import com.talrinia.pm.dashboard.repositories.DashboardRepository;
import com.talrinia.pm.event_logger.TruBrokerEventLogger;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AgencyStaffViewModel_Factory implements Factory<AgencyStaffViewModel> {
  /**
   * The first six providers, down to the event logger, supply constructor arguments in the order
   * newInstance takes them.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<AgencyRepository> agencyRepositoryProvider;

  private final Provider<DashboardRepository> dashboardRepositoryProvider;

  private final Provider<IPmContract> pmContractProvider;

  private final Provider<UserManagerContract> userManagerContractProvider;

  private final Provider<TruBrokerEventLogger> truBrokerEventLoggerProvider;

  /**
   * These eight providers serve only the post-construction member setters, mirroring the fields of
   * the matching MembersInjector.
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
   * Keeps every provider unresolved. Parameter order is positional and must stay in step with
   * create, which forwards its arguments unchanged.
   */
  public AgencyStaffViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AgencyRepository> agencyRepositoryProvider,
      Provider<DashboardRepository> dashboardRepositoryProvider,
      Provider<IPmContract> pmContractProvider,
      Provider<UserManagerContract> userManagerContractProvider,
      Provider<TruBrokerEventLogger> truBrokerEventLoggerProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider) {
    this.applicationProvider = applicationProvider;
    this.agencyRepositoryProvider = agencyRepositoryProvider;
    this.dashboardRepositoryProvider = dashboardRepositoryProvider;
    this.pmContractProvider = pmContractProvider;
    this.userManagerContractProvider = userManagerContractProvider;
    this.truBrokerEventLoggerProvider = truBrokerEventLoggerProvider;
    this.currencyRepositoryProvider = currencyRepositoryProvider;
    this.areaRepositoryProvider = areaRepositoryProvider;
    this.propertyTypesUtilsProvider = propertyTypesUtilsProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
    this.languageConfigurationUtilsProvider = languageConfigurationUtilsProvider;
    this.userManagerProvider = userManagerProvider;
    this.userDataInfoDaoProvider = userDataInfoDaoProvider;
  }

  @Override
  public AgencyStaffViewModel get() {
    // Six provider reads happen here in argument order before the object exists. For example, one
    // get() makes fourteen provider calls in total: these six plus the eight below.
    AgencyStaffViewModel instance = newInstance(applicationProvider.get(), agencyRepositoryProvider.get(), dashboardRepositoryProvider.get(), pmContractProvider.get(), userManagerContractProvider.get(), truBrokerEventLoggerProvider.get());
    // Member setters run only after the constructor returns, so any logic in the view model's
    // constructor sees these eight members unset.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    // Last member set. If any earlier provider throws, the members after it stay unset and no
    // instance is returned.
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    // Returns the view model with all six constructor dependencies and eight members in place.
    return instance;
  }

  /**
   * Static counterpart of the constructor that takes the same fourteen providers in the same
   * order.
   */
  public static AgencyStaffViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AgencyRepository> agencyRepositoryProvider,
      Provider<DashboardRepository> dashboardRepositoryProvider,
      Provider<IPmContract> pmContractProvider,
      Provider<UserManagerContract> userManagerContractProvider,
      Provider<TruBrokerEventLogger> truBrokerEventLoggerProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider) {
    return new AgencyStaffViewModel_Factory(applicationProvider, agencyRepositoryProvider, dashboardRepositoryProvider, pmContractProvider, userManagerContractProvider, truBrokerEventLoggerProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider);
  }

  /**
   * Direct constructor call without providers. An object built this way lacks the eight members
   * that get() adds, unless a caller injects them afterwards.
   */
  public static AgencyStaffViewModel newInstance(Application application,
      AgencyRepository agencyRepository, DashboardRepository dashboardRepository,
      IPmContract pmContract, UserManagerContract userManagerContract,
      TruBrokerEventLogger truBrokerEventLogger) {
    return new AgencyStaffViewModel(application, agencyRepository, dashboardRepository, pmContract, userManagerContract, truBrokerEventLogger);
  }
}
