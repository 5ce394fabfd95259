package com.talrinia.login.viewmodels;

import com.talrinia.common.UserManager;
import com.talrinia.common.base.BaseViewModel_MembersInjector;
import com.talrinia.common.dao.UserDataInfoDao;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.repositories.CurrencyRepository;
import com.talrinia.common.repositories.PropertyTypesRepository;
import com.talrinia.common.util.LanguageConfigurationUtils;
import com.talrinia.common.util.NetworkUtils;

import kw.a_2;

/**
 * Sets the eight BaseViewModel dependencies on a UserRoleViewModel that already exists. It does
 * not create the object and does not touch the Application.
 */
public final class UserRoleViewModel_MembersInjector implements a_2 {
  private final gy.a_2 currencyRepositoryProvider;

  private final gy.a_2 areaRepositoryProvider;

  private final gy.a_2 propertyTypesUtilsProvider;

  private final gy.a_2 networkUtilsProvider;

  private final gy.a_2 preferenceHandlerProvider;

  private final gy.a_2 languageConfigurationUtilsProvider;

  private final gy.a_2 userManagerProvider;

  private final gy.a_2 userDataInfoDaoProvider;

  /**
   * The eight arguments all share one type, so the compiler cannot catch a wrong order. Each must
   * line up with the setter of the same name in injectMembers.
   */
  public UserRoleViewModel_MembersInjector(gy.a_2 currencyRepositoryProvider,
      gy.a_2 areaRepositoryProvider,
      gy.a_2 propertyTypesUtilsProvider,
      gy.a_2 networkUtilsProvider,
      gy.a_2 preferenceHandlerProvider,
      gy.a_2 languageConfigurationUtilsProvider,
      gy.a_2 userManagerProvider,
      gy.a_2 userDataInfoDaoProvider) {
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
   * Returns the instance as the interface type, not as this class. Callers can then only reach the
   * injectMembers(Object) overload.
   */
  public static a_2 create(
      gy.a_2 currencyRepositoryProvider,
      gy.a_2 areaRepositoryProvider,
      gy.a_2 propertyTypesUtilsProvider,
      gy.a_2 networkUtilsProvider,
      gy.a_2 preferenceHandlerProvider,
      gy.a_2 languageConfigurationUtilsProvider,
      gy.a_2 userManagerProvider,
      gy.a_2 userDataInfoDaoProvider) {
    return new UserRoleViewModel_MembersInjector(currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider);
  }

  /**
   * The cast throws ClassCastException for anything that is not a UserRoleViewModel, and then no
   * field is set. A null argument passes the cast and goes on to the typed overload.
   */
  @Override
  public void injectMembers(Object instance) {
    injectMembers((UserRoleViewModel) instance);
  }

  /**
   * The setters run in a fixed order, and each one calls get() on its source at that moment. If a
   * source throws, every later field stays unset, while the earlier ones remain set.
   */
  public void injectMembers(UserRoleViewModel instance) {
    // These eight calls match the setter calls in UserRoleViewModel_Factory.get(). A field added
    // to the base view model must be added to both places.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, (CurrencyRepository) currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, (AreaRepository) areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, (PropertyTypesRepository) propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, (NetworkUtils) networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, (PreferenceHandler) preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, (LanguageConfigurationUtils) languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, (UserDataInfoDao) userDataInfoDaoProvider.get());
  }
}
