/*
 * Creates EmailLeadViewModel instances that take an OvationRepository and a LeadEventLogger among
 * their constructor inputs. get() resolves four providers, builds the view model through
 * newInstance, then resolves eight more and sets them through BaseViewModel_MembersInjector. Every
 * call returns a new object.
 */
package com.ixrotor.main.trubroker.presentation.viewmodels;

import android.app.Application;

import com.ixrotor.main.managers.UserSessionManager;
import com.ixrotor.main.trubroker.domain.events.LeadEventLogger;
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

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * A Dagger Factory of EmailLeadViewModel. The graph asks for that type and receives a new instance
 * on each get().
 */
public final class TruBrokerOvationViewModelFactory implements Factory<EmailLeadViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<UserSessionManager> appUserManagerProvider;

  private final Provider<OvationRepository> ovationRepositoryProvider;

  private final Provider<LeadEventLogger> truBrokerLeadEventLoggerProvider;

  private final Provider<CurrencyRepository> currencyRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  private final Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserDataInfoDao> userDataInfoDaoProvider;

  /**
   * All twelve provider types differ, so an argument in the wrong position fails to compile. The
   * constructor stores the providers without calling any of them.
   */
  public TruBrokerOvationViewModelFactory(Provider<Application> applicationProvider,
      Provider<UserSessionManager> appUserManagerProvider,
      Provider<OvationRepository> ovationRepositoryProvider,
      Provider<LeadEventLogger> truBrokerLeadEventLoggerProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider, Provider<UserDataInfoDao> userDataInfoDaoProvider) {
    this.applicationProvider = applicationProvider;
    this.appUserManagerProvider = appUserManagerProvider;
    this.ovationRepositoryProvider = ovationRepositoryProvider;
    this.truBrokerLeadEventLoggerProvider = truBrokerLeadEventLoggerProvider;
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
  public EmailLeadViewModel get() {
    // Four constructor inputs, each provider queried once per call, in the order newInstance
    // declares: application, session manager, ovation repository, lead event logger.
    EmailLeadViewModel instance = newInstance(applicationProvider.get(), appUserManagerProvider.get(), ovationRepositoryProvider.get(), truBrokerLeadEventLoggerProvider.get());
    // Injection has to wait until the instance exists, so the view model's constructor runs before
    // these base members are set.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    // The returned object has all twelve dependencies applied, and the factory holds no reference
    // to it afterwards.
    return instance;
  }

  /**
   * Static entry point for wiring. It only forwards to the constructor and adds no validation.
   */
  public static TruBrokerOvationViewModelFactory create(Provider<Application> applicationProvider,
      Provider<UserSessionManager> appUserManagerProvider,
      Provider<OvationRepository> ovationRepositoryProvider,
      Provider<LeadEventLogger> truBrokerLeadEventLoggerProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider, Provider<UserDataInfoDao> userDataInfoDaoProvider) {
    return new TruBrokerOvationViewModelFactory(applicationProvider, appUserManagerProvider, ovationRepositoryProvider, truBrokerLeadEventLoggerProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider);
  }

  /**
   * Constructor step alone. Code that calls this instead of get() gets an object whose eight
   * base-class members this factory has not set.
   */
  public static EmailLeadViewModel newInstance(Application application,
      UserSessionManager userSessionManager, OvationRepository ovationRepository,
      LeadEventLogger leadEventLogger) {
    // Forwards the four arguments unchanged, including any nulls.
    return new EmailLeadViewModel(application, userSessionManager, ovationRepository, leadEventLogger);
  }
}
