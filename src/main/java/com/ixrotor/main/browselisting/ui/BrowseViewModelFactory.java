/*
 * Builds a fully wired BrowseFiltersViewModel each time Dagger calls get. Fourteen providers are
 * held. Five feed the view model's constructor through newInstance, eight fill fields declared on
 * the base view model through BaseViewModel_MembersInjector, and the last fills userRepository
 * through BrowseViewModelMembersInjector. The field writes repeat, in the same order, what
 * BrowseViewModelMembersInjector.injectMembers does, so the two lists stay matched only if both
 * are edited together.
 */
package com.ixrotor.main.browselisting.ui;

import android.app.Application;

import com.ixrotor.main.keycloak.repositories.KeyCloakLoginRepository;
import com.ixrotor.main.managers.UserSessionManager;
import com.ixrotor.main.repositries.UserRepository;
import com.talrinia.common.UserManager;
import com.talrinia.common.base.BaseViewModel_MembersInjector;
import com.talrinia.common.dao.UserDataInfoDao;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.repositories.CurrencyRepository;
import com.talrinia.common.repositories.PropertyTypesRepository;
import com.talrinia.common.util.LanguageConfigurationUtils;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.networking.keycloak.KeyCloakHelper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BrowseViewModelFactory implements Factory<BrowseFiltersViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<UserSessionManager> appUserManagerProvider;

  private final Provider<KeyCloakLoginRepository> keyCloakRepositoryProvider;

  private final Provider<KeyCloakHelper> keyCloakHelperProvider;

  private final Provider<PropertyTypesRepository> propertyTypesRepositoryProvider;

  private final Provider<CurrencyRepository> currencyRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  /**
   * This is a second provider of PropertyTypesRepository, separate from
   * propertyTypesRepositoryProvider. That one goes to the constructor and this one to the
   * propertyTypesUtils field, and each is asked for its own value.
   */
  private final Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserDataInfoDao> userDataInfoDaoProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Only stores the providers; none is called here, so no dependency is created until get runs.
   * The two PropertyTypesRepository parameters share a type, so swapping them would still compile
   * but would send each value to the other target.
   */
  public BrowseViewModelFactory(Provider<Application> applicationProvider,
      Provider<UserSessionManager> appUserManagerProvider,
      Provider<KeyCloakLoginRepository> keyCloakRepositoryProvider,
      Provider<KeyCloakHelper> keyCloakHelperProvider,
      Provider<PropertyTypesRepository> propertyTypesRepositoryProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.appUserManagerProvider = appUserManagerProvider;
    this.keyCloakRepositoryProvider = keyCloakRepositoryProvider;
    this.keyCloakHelperProvider = keyCloakHelperProvider;
    this.propertyTypesRepositoryProvider = propertyTypesRepositoryProvider;
    this.currencyRepositoryProvider = currencyRepositoryProvider;
    this.areaRepositoryProvider = areaRepositoryProvider;
    this.propertyTypesUtilsProvider = propertyTypesUtilsProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
    this.languageConfigurationUtilsProvider = languageConfigurationUtilsProvider;
    this.userManagerProvider = userManagerProvider;
    this.userDataInfoDaoProvider = userDataInfoDaoProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public BrowseFiltersViewModel get() {
    // The constructor step comes first. Five provider calls here resolve the constructor arguments
    // before any field is set.
    BrowseFiltersViewModel instance =
        newInstance(
            applicationProvider.get(),
            appUserManagerProvider.get(),
            keyCloakRepositoryProvider.get(),
            keyCloakHelperProvider.get(),
            propertyTypesRepositoryProvider.get());
    // Field injection runs only after construction returns. The constructors of
    // BrowseFiltersViewModel and its supertypes therefore cannot rely on any of these fields.
    BaseViewModel_MembersInjector.injectCurrencyRepository(
        instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(
        instance, propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(
        instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    // The one field declared on BrowseFiltersViewModel itself is written last. It reuses the
    // static helper of the members injector, so both paths assign it the same way.
    BrowseViewModelMembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    // Each call to get makes a new instance and asks every provider again: 5 constructor values
    // plus 9 field values, 14 fetches per call.
    return instance;
  }

  /**
   * Static equivalent of the constructor with the same argument order. It returns the concrete
   * factory type rather than the Dagger interface.
   */
  public static BrowseViewModelFactory create(
      Provider<Application> applicationProvider,
      Provider<UserSessionManager> appUserManagerProvider,
      Provider<KeyCloakLoginRepository> keyCloakRepositoryProvider,
      Provider<KeyCloakHelper> keyCloakHelperProvider,
      Provider<PropertyTypesRepository> propertyTypesRepositoryProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new BrowseViewModelFactory(
        applicationProvider,
        appUserManagerProvider,
        keyCloakRepositoryProvider,
        keyCloakHelperProvider,
        propertyTypesRepositoryProvider,
        currencyRepositoryProvider,
        areaRepositoryProvider,
        propertyTypesUtilsProvider,
        networkUtilsProvider,
        preferenceHandlerProvider,
        languageConfigurationUtilsProvider,
        userManagerProvider,
        userDataInfoDaoProvider,
        userRepositoryProvider);
  }

  /**
   * Builds the view model from constructor arguments alone, with no field injection. A caller
   * using this directly gets an instance whose nine injected fields are still unset.
   */
  public static BrowseFiltersViewModel newInstance(
      Application application,
      UserSessionManager appUserManager,
      KeyCloakLoginRepository keyCloakRepository,
      KeyCloakHelper keyCloakHelper,
      PropertyTypesRepository propertyTypesRepository) {
    return new BrowseFiltersViewModel(
        application, appUserManager, keyCloakRepository, keyCloakHelper, propertyTypesRepository);
  }
}
