/*
 * Builds AcceptInviteBottomSheetViewModel objects in two stages, constructor arguments first and
 * field injection second. Of the eleven stored providers, get() resolves three (application,
 * agency repository and user manager contract) and passes them to the constructor through
 * newInstance. It then resolves the other eight and writes them into fields inherited from the
 * base view model through the static setters on BaseViewModel_MembersInjector. The fields are set
 * only after the constructor returns, so the constructor cannot rely on any of those eight values.
 */
package com.talrinia.pm.agency;

import android.app.Application;

import com.talrinia.common.UserManager;
import com.talrinia.common.UserManagerContract;
import com.talrinia.common.dao.UserDataInfoDao;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.repositories.CurrencyRepository;
import com.talrinia.common.repositories.PropertyTypesRepository;
import com.talrinia.common.util.LanguageConfigurationUtils;
import com.talrinia.common.util.NetworkUtils;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AcceptInviteBottomSheetViewModel_Factory implements Factory<AcceptInviteBottomSheetViewModel> {
  /**
   * The first three providers feed the constructor, and the ones from currencyRepositoryProvider
   * onward feed field injection.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<AgencyRepository> agencyRepositoryProvider;

  /**
   * Kept apart from userManagerProvider. This one supplies the UserManagerContract constructor
   * argument and the other supplies the UserManager base field, and both are resolved on every
   * get().
   */
  private final Provider<UserManagerContract> userManagerContractProvider;

  private final Provider<CurrencyRepository> currencyRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  private final Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserDataInfoDao> userDataInfoDaoProvider;

  /**
   * Stores the providers only and resolves nothing, so a null provider or a failing dependency
   * surfaces at the first get() and not here.
   */
  public AcceptInviteBottomSheetViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AgencyRepository> agencyRepositoryProvider,
      Provider<UserManagerContract> userManagerContractProvider,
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
   * Each call creates a new view model through newInstance and calls get() once on all eleven
   * providers. Whether the dependencies are shared depends on what those providers return, not on
   * this factory. For example, two calls to get() give two distinct view model objects, and each
   * has its own eight fields set.
   */
  @Override
  public AcceptInviteBottomSheetViewModel get() {
    AcceptInviteBottomSheetViewModel instance = newInstance(applicationProvider.get(), agencyRepositoryProvider.get(), userManagerContractProvider.get());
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
   * Same as calling the constructor, offered as a static method with the same parameter order.
   */
  public static AcceptInviteBottomSheetViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AgencyRepository> agencyRepositoryProvider,
      Provider<UserManagerContract> userManagerContractProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider) {
    return new AcceptInviteBottomSheetViewModel_Factory(applicationProvider, agencyRepositoryProvider, userManagerContractProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider);
  }

  /**
   * A plain constructor call with no field injection, so a view model made only through this
   * method has its eight base fields unset until something injects them.
   */
  public static AcceptInviteBottomSheetViewModel newInstance(Application application,
      AgencyRepository agencyRepository, UserManagerContract userManagerContract) {
    return new AcceptInviteBottomSheetViewModel(application, agencyRepository, userManagerContract);
  }
}
