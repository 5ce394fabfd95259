/*
 * Creates AgencyInfoViewModel objects by passing eight resolved dependencies to the constructor
 * and then writing eight more into fields inherited from the base view model. The constructor or
 * create stores sixteen providers, and they are resolved only inside get(). get() first calls
 * newInstance with the constructor group, then calls the static setters on
 * BaseViewModel_MembersInjector for the field group. Adding a constructor dependency therefore
 * needs a new provider field, a new parameter on both the constructor and create, and a matching
 * argument in get() and newInstance.
 */
package com.talrinia.pm.agency;

import android.app.Application;

import com.talrinia.common.AgencyEventLogger;
import com.talrinia.common.AuthContract;
import com.talrinia.common.UserManager;
import com.talrinia.common.UserManagerContract;
import com.talrinia.common.dao.UserDataInfoDao;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.repositories.CurrencyRepository;
import com.talrinia.common.repositories.PropertyTypesRepository;
import com.talrinia.common.util.LanguageConfigurationUtils;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.locations.LocationsRepository;
import com.talrinia.pm.contractor.IPmContract;
import com.talrinia.pm.repository.MediaUploadRepositoryLegion;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AgencyInfoViewModel_Factory implements Factory<AgencyInfoViewModel> {
  /**
   * The providers from here through appContractProvider supply the eight constructor arguments, in
   * the order newInstance takes them.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  /**
   * Named mediaRepository but typed MediaUploadRepositoryLegion, and the type decides which
   * dependency is supplied.
   */
  private final Provider<MediaUploadRepositoryLegion> mediaRepositoryProvider;

  private final Provider<AgencyRepository> agencyRepositoryProvider;

  /**
   * Kept apart from userManagerProvider. This one supplies the UserManagerContract constructor
   * argument and the other supplies the UserManager base field.
   */
  private final Provider<UserManagerContract> userManagerContractProvider;

  private final Provider<AgencyEventLogger> agencyEventLoggerProvider;

  private final Provider<AuthContract> authContractProvider;

  /**
   * Supplies the IPmContract argument, which the view model receives as appContract.
   */
  private final Provider<IPmContract> appContractProvider;

  /**
   * The providers from here down supply base class fields only and are never passed to the
   * constructor.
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
   * Stores every provider without resolving it, so building the factory cannot fail on a
   * dependency, and any failure appears at the first get().
   */
  public AgencyInfoViewModel_Factory(Provider<Application> applicationProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<MediaUploadRepositoryLegion> mediaRepositoryProvider,
      Provider<AgencyRepository> agencyRepositoryProvider,
      Provider<UserManagerContract> userManagerContractProvider,
      Provider<AgencyEventLogger> agencyEventLoggerProvider,
      Provider<AuthContract> authContractProvider, Provider<IPmContract> appContractProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider) {
    this.applicationProvider = applicationProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.mediaRepositoryProvider = mediaRepositoryProvider;
    this.agencyRepositoryProvider = agencyRepositoryProvider;
    this.userManagerContractProvider = userManagerContractProvider;
    this.agencyEventLoggerProvider = agencyEventLoggerProvider;
    this.authContractProvider = authContractProvider;
    this.appContractProvider = appContractProvider;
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
   * Each call builds a new view model and calls get() once on all sixteen providers. Eight calls
   * happen left to right while the newInstance arguments are evaluated, and eight more during
   * field injection. The view model's constructor runs before any base field is set, so those
   * fields are still unset while it runs.
   */
  @Override
  public AgencyInfoViewModel get() {
    AgencyInfoViewModel instance = newInstance(applicationProvider.get(), locationsRepositoryProvider.get(), mediaRepositoryProvider.get(), agencyRepositoryProvider.get(), userManagerContractProvider.get(), agencyEventLoggerProvider.get(), authContractProvider.get(), appContractProvider.get());
    com.talrinia.common.base.BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    com.talrinia.common.base.BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    com.talrinia.common.base.BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    com.talrinia.common.base.BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    com.talrinia.common.base.BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    com.talrinia.common.base.BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    com.talrinia.common.base.BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    com.talrinia.common.base.BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    return instance;
  }

  /**
   * Equivalent to the constructor, as a static method with the same parameter order.
   */
  public static AgencyInfoViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<MediaUploadRepositoryLegion> mediaRepositoryProvider,
      Provider<AgencyRepository> agencyRepositoryProvider,
      Provider<UserManagerContract> userManagerContractProvider,
      Provider<AgencyEventLogger> agencyEventLoggerProvider,
      Provider<AuthContract> authContractProvider, Provider<IPmContract> appContractProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider) {
    return new AgencyInfoViewModel_Factory(applicationProvider, locationsRepositoryProvider, mediaRepositoryProvider, agencyRepositoryProvider, userManagerContractProvider, agencyEventLoggerProvider, authContractProvider, appContractProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider);
  }

  /**
   * Passes the arguments straight to the constructor in order and sets no base field, so a view
   * model made only through this method has its eight inherited fields unset.
   */
  public static AgencyInfoViewModel newInstance(Application application,
      LocationsRepository locationsRepository, MediaUploadRepositoryLegion mediaRepository,
      AgencyRepository agencyRepository, UserManagerContract userManagerContract,
      AgencyEventLogger agencyEventLogger, AuthContract authContract, IPmContract appContract) {
    return new AgencyInfoViewModel(application, locationsRepository, mediaRepository, agencyRepository, userManagerContract, agencyEventLogger, authContract, appContract);
  }
}
