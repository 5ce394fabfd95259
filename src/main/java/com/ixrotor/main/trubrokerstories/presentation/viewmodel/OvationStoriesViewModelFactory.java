package com.ixrotor.main.trubrokerstories.presentation.viewmodel;

import android.app.Application;

import com.ixrotor.main.managers.UserSessionManager;
import com.talrinia.common.UserManager;
import com.talrinia.common.base.BaseViewModel_MembersInjector;
import com.talrinia.common.dao.UserDataInfoDao;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.repositories.CurrencyRepository;
import com.talrinia.common.repositories.PropertyTypesRepository;
import com.talrinia.common.util.LanguageConfigurationUtils;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.recommenderovation.ovations.repository.OvationRepository;

import dagger.internal.Factory;

/**
 * Produces TruBrokerStoryViewModel, not a class named for ovations; the OvationRepository is its
 * only feature-specific dependency.
 */
public final class OvationStoriesViewModelFactory implements Factory<TruBrokerStoryViewModel> {
  private final gy.a_2<Application> applicationProvider;

  private final gy.a_2<UserSessionManager> appUserManagerProvider;

  private final gy.a_2<OvationRepository> ovationRepositoryProvider;

  private final gy.a_2<CurrencyRepository> currencyRepositoryProvider;

  private final gy.a_2<AreaRepository> areaRepositoryProvider;

  private final gy.a_2<PropertyTypesRepository> propertyTypesUtilsProvider;

  private final gy.a_2<NetworkUtils> networkUtilsProvider;

  private final gy.a_2<PreferenceHandler> preferenceHandlerProvider;

  private final gy.a_2<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  private final gy.a_2<UserManager> userManagerProvider;

  private final gy.a_2<UserDataInfoDao> userDataInfoDaoProvider;

  /**
   * Eleven providers: three for the constructor and eight for the BaseViewModel fields, in the
   * same order get() uses them.
   */
  public OvationStoriesViewModelFactory(gy.a_2<Application> applicationProvider,
      gy.a_2<UserSessionManager> appUserManagerProvider,
      gy.a_2<OvationRepository> ovationRepositoryProvider,
      gy.a_2<CurrencyRepository> currencyRepositoryProvider,
      gy.a_2<AreaRepository> areaRepositoryProvider,
      gy.a_2<PropertyTypesRepository> propertyTypesUtilsProvider,
      gy.a_2<NetworkUtils> networkUtilsProvider,
      gy.a_2<PreferenceHandler> preferenceHandlerProvider,
      gy.a_2<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      gy.a_2<UserManager> userManagerProvider,
      gy.a_2<UserDataInfoDao> userDataInfoDaoProvider) {
    this.applicationProvider = applicationProvider;
    this.appUserManagerProvider = appUserManagerProvider;
    this.ovationRepositoryProvider = ovationRepositoryProvider;
    this.currencyRepositoryProvider = currencyRepositoryProvider;
    this.areaRepositoryProvider = areaRepositoryProvider;
    this.propertyTypesUtilsProvider = propertyTypesUtilsProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
    this.languageConfigurationUtilsProvider = languageConfigurationUtilsProvider;
    this.userManagerProvider = userManagerProvider;
    this.userDataInfoDaoProvider = userDataInfoDaoProvider;
  }

  public static OvationStoriesViewModelFactory create(gy.a_2<Application> applicationProvider,
      gy.a_2<UserSessionManager> appUserManagerProvider,
      gy.a_2<OvationRepository> ovationRepositoryProvider,
      gy.a_2<CurrencyRepository> currencyRepositoryProvider,
      gy.a_2<AreaRepository> areaRepositoryProvider,
      gy.a_2<PropertyTypesRepository> propertyTypesUtilsProvider,
      gy.a_2<NetworkUtils> networkUtilsProvider,
      gy.a_2<PreferenceHandler> preferenceHandlerProvider,
      gy.a_2<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      gy.a_2<UserManager> userManagerProvider,
      gy.a_2<UserDataInfoDao> userDataInfoDaoProvider) {
    return new OvationStoriesViewModelFactory(applicationProvider, appUserManagerProvider, ovationRepositoryProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider);
  }

  /**
   * Constructs the view model from application, session manager and ovation repository only;
   * base-class fields remain unset on a view model made this way.
   */
  public static TruBrokerStoryViewModel newInstance(Application application,
      UserSessionManager appUserManager, OvationRepository ovationRepository) {
    return new TruBrokerStoryViewModel(application, appUserManager, ovationRepository);
  }

  @Override
  public TruBrokerStoryViewModel get() {
    // Each get() calls every provider, so each call builds a new view model instance.
    TruBrokerStoryViewModel instance = newInstance(applicationProvider.get(), appUserManagerProvider.get(), ovationRepositoryProvider.get());
    // These base fields are set after construction, so they are not yet available while the
    // TruBrokerStoryViewModel constructor runs.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    return instance;
  }
}
