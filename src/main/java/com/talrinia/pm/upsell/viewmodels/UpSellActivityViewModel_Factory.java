/*
 * Builds fully injected UpSellActivityViewModel objects through Dagger's Factory contract. It
 * combines constructor injection with field injection. The six leading providers supply the
 * constructor arguments passed to newInstance. The eight trailing providers are then applied
 * through BaseViewModel_MembersInjector before get returns. The static create method builds the
 * factory from providers, while newInstance builds a bare view model from plain values and skips
 * field injection.
 */
package com.talrinia.pm.upsell.viewmodels;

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
import com.talrinia.pm.event_logger.PostAdEventsLogger;
import com.talrinia.pm.network.repos.AdManagementRepository;

import app.payment.CheckoutRepository;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class UpSellActivityViewModel_Factory implements Factory<UpSellActivityViewModel> {
  /**
   * The first six providers, from this one to adPostingRepositoryProvider, supply constructor
   * arguments. The eight after them supply fields that are set only after construction.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<UserManagerContract> userManagerContractProvider;

  private final Provider<IPmContract> ipmContractProvider;

  private final Provider<PostAdEventsLogger> postAdEventsLoggerProvider;

  /**
   * Holds a CheckoutRepository under a purchase name, and it is passed to the constructor in the
   * fifth argument position.
   */
  private final Provider<CheckoutRepository> purchaseRepositoryProvider;

  private final Provider<AdManagementRepository> adPostingRepositoryProvider;

  private final Provider<CurrencyRepository> currencyRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  private final Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  /**
   * UserManager is provided separately from the UserManagerContract supplied to the constructor.
   * One goes in as a constructor argument and the other as a field.
   */
  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserDataInfoDao> userDataInfoDaoProvider;

  /**
   * Arguments are matched by position and stored without resolving anything. No dependency is
   * created until get is called.
   */
  public UpSellActivityViewModel_Factory(Provider<Application> applicationProvider,
      Provider<UserManagerContract> userManagerContractProvider,
      Provider<IPmContract> ipmContractProvider,
      Provider<PostAdEventsLogger> postAdEventsLoggerProvider,
      Provider<CheckoutRepository> purchaseRepositoryProvider,
      Provider<AdManagementRepository> adPostingRepositoryProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider) {
    this.applicationProvider = applicationProvider;
    this.userManagerContractProvider = userManagerContractProvider;
    this.ipmContractProvider = ipmContractProvider;
    this.postAdEventsLoggerProvider = postAdEventsLoggerProvider;
    this.purchaseRepositoryProvider = purchaseRepositoryProvider;
    this.adPostingRepositoryProvider = adPostingRepositoryProvider;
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
   * Each call builds a new view model, because newInstance always uses new. The order is fixed:
   * construct with six values, then set eight fields, then return.
   */
  @Override
  public UpSellActivityViewModel get() {
    // Each of the six providers is asked once per get call, in the order the constructor
    // parameters are declared.
    UpSellActivityViewModel instance = newInstance(applicationProvider.get(), userManagerContractProvider.get(), ipmContractProvider.get(), postAdEventsLoggerProvider.get(), purchaseRepositoryProvider.get(), adPostingRepositoryProvider.get());
    // Field injection happens after the constructor returns. Code inside the
    // UpSellActivityViewModel constructor therefore cannot rely on these eight fields yet.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    // This is the last of the eight base-field calls. The same list, in the same order, appears in
    // UpSellActivityViewModel_MembersInjector.injectMembers, so a change to the base fields
    // touches both.
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    return instance;
  }

  /**
   * Passes all fourteen providers unchanged to the constructor. The parameter order must match the
   * constructor's, because the arguments are positional.
   */
  public static UpSellActivityViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<UserManagerContract> userManagerContractProvider,
      Provider<IPmContract> ipmContractProvider,
      Provider<PostAdEventsLogger> postAdEventsLoggerProvider,
      Provider<CheckoutRepository> purchaseRepositoryProvider,
      Provider<AdManagementRepository> adPostingRepositoryProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider) {
    return new UpSellActivityViewModel_Factory(applicationProvider, userManagerContractProvider, ipmContractProvider, postAdEventsLoggerProvider, purchaseRepositoryProvider, adPostingRepositoryProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider);
  }

  /**
   * Builds the view model from six ready values. Unlike get, it sets none of the BaseViewModel
   * fields, so a caller using it directly gets an object whose injected fields are still unset.
   */
  public static UpSellActivityViewModel newInstance(Application application,
      UserManagerContract userManagerContract, IPmContract ipmContract,
      PostAdEventsLogger postAdEventsLogger, CheckoutRepository purchaseRepository,
      AdManagementRepository adPostingRepository) {
    return new UpSellActivityViewModel(application, userManagerContract, ipmContract, postAdEventsLogger, purchaseRepository, adPostingRepository);
  }
}
