/*
 * Builds EditAgencyStaffViewModel objects for Dagger's Factory interface from twelve javax.inject
 * providers. Each get() call reads four constructor values (application, agency repository, user
 * manager contract and pm contract) and constructs the view model through newInstance. It then
 * reads eight values and passes each to a static setter on BaseViewModel_MembersInjector. create
 * wraps the constructor, while newInstance only constructs the view model and skips member
 * injection.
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

import javax.inject.Provider;

import dagger.internal.Factory;

public final class EditAgencyStaffViewModel_Factory implements Factory<EditAgencyStaffViewModel> {
  /**
   * The first four providers are constructor inputs, in the same order newInstance declares its
   * parameters.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<AgencyRepository> agencyRepositoryProvider;

  private final Provider<UserManagerContract> userManagerContractProvider;

  private final Provider<IPmContract> pmContractProvider;

  /**
   * The other eight providers are used only after construction, by the shared member setters.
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
   * Stores providers without resolving them. The parameter order is positional and must match what
   * create forwards.
   */
  public EditAgencyStaffViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AgencyRepository> agencyRepositoryProvider,
      Provider<UserManagerContract> userManagerContractProvider,
      Provider<IPmContract> pmContractProvider,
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
    this.userManagerContractProvider = userManagerContractProvider;
    this.pmContractProvider = pmContractProvider;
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
  public EditAgencyStaffViewModel get() {
    // Resolves the four constructor dependencies in argument order. A throwing provider here stops
    // get() before any member is set.
    EditAgencyStaffViewModel instance = newInstance(applicationProvider.get(), agencyRepositoryProvider.get(), userManagerContractProvider.get(), pmContractProvider.get());
    // Members are set only after the object exists, so the view model's constructor cannot rely on
    // these eight values.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    // Last member setter. One get() makes twelve provider calls in total: four for the constructor
    // and eight here.
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    // Returns the instance only after all eight setters have run.
    return instance;
  }

  /**
   * Static wrapper with the same twelve provider parameters in the same order as the constructor.
   */
  public static EditAgencyStaffViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AgencyRepository> agencyRepositoryProvider,
      Provider<UserManagerContract> userManagerContractProvider,
      Provider<IPmContract> pmContractProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider) {
    return new EditAgencyStaffViewModel_Factory(applicationProvider, agencyRepositoryProvider, userManagerContractProvider, pmContractProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider);
  }

  /**
   * Runs only the constructor. A view model built here alone does not receive the eight members
   * that get() injects afterwards.
   */
  public static EditAgencyStaffViewModel newInstance(Application application,
      AgencyRepository agencyRepository, UserManagerContract userManagerContract,
      IPmContract pmContract) {
    return new EditAgencyStaffViewModel(application, agencyRepository, userManagerContract, pmContract);
  }
}
