/*
 * Builds AgencyStaffCreditsBottomSheetViewModel objects for Dagger's Factory interface from twelve
 * javax.inject providers held in final fields. Each get() call first reads four values
 * (application, agency repository, user manager contract and Gson) and passes them to newInstance,
 * which runs the view model's constructor. It then reads eight more values and hands each to a
 * static setter on BaseViewModel_MembersInjector. The static create method wraps the constructor,
 * and newInstance builds a view model without providers or member injection.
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
import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AgencyStaffCreditsBottomSheetViewModel_Factory implements Factory<AgencyStaffCreditsBottomSheetViewModel> {
  /**
   * The first four providers feed the constructor. Storing a provider fetches nothing; a value is
   * read from it only inside get().
   */
  private final Provider<Application> applicationProvider;

  private final Provider<AgencyRepository> agencyRepositoryProvider;

  private final Provider<UserManagerContract> userManagerContractProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * The remaining eight providers are only for member injection after construction, in the same
   * order the matching MembersInjector uses.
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
   * Stores the providers in parameter order. create passes its arguments by position, so any
   * change to this parameter list must be made in create too.
   */
  public AgencyStaffCreditsBottomSheetViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AgencyRepository> agencyRepositoryProvider,
      Provider<UserManagerContract> userManagerContractProvider, Provider<Gson> gsonProvider,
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
    this.gsonProvider = gsonProvider;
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
  public AgencyStaffCreditsBottomSheetViewModel get() {
    // Constructor dependencies are resolved first, in argument order. If a provider throws here,
    // get() exits before any member is set.
    AgencyStaffCreditsBottomSheetViewModel instance = newInstance(applicationProvider.get(), agencyRepositoryProvider.get(), userManagerContractProvider.get(), gsonProvider.get());
    // Members can only be set once the object exists, so code inside the view model's constructor
    // cannot see these eight values. They are set one at a time in this fixed order.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    // get() calls each of the twelve providers exactly once. Whether two get() calls share a
    // dependency depends on how that provider is bound, not on this factory.
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    return instance;
  }

  /**
   * Static entry point with the same parameter list and order as the constructor, so callers need
   * not use new.
   */
  public static AgencyStaffCreditsBottomSheetViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AgencyRepository> agencyRepositoryProvider,
      Provider<UserManagerContract> userManagerContractProvider, Provider<Gson> gsonProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider) {
    return new AgencyStaffCreditsBottomSheetViewModel_Factory(applicationProvider, agencyRepositoryProvider, userManagerContractProvider, gsonProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider);
  }

  /**
   * Runs only the constructor. A view model made through this method alone has none of the eight
   * members set; a caller using it directly would have to inject them separately, for example
   * through the matching MembersInjector.
   */
  public static AgencyStaffCreditsBottomSheetViewModel newInstance(Application application,
      AgencyRepository agencyRepository, UserManagerContract userContractManager, Gson gson) {
    return new AgencyStaffCreditsBottomSheetViewModel(application, agencyRepository, userContractManager, gson);
  }
}
