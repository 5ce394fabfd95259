/*
 * Produces AgentDealsViewModel objects from fourteen Providers held since construction. On each
 * get(), six providers are resolved for the constructor through newInstance. Eight more are then
 * resolved and applied through BaseViewModel_MembersInjector. create mirrors the constructor for
 * wiring, and newInstance performs only the constructor step.
 */
package com.ixrotor.main.trubroker.presentation.viewmodels;

import android.app.Application;

import com.ixrotor.main.managers.UserSessionManager;
import com.ixrotor.main.trubroker.domain.AgentClosedDealsUseCase;
import com.ixrotor.main.trubroker.domain.AgentTransactionsStatusUseCase;
import com.ixrotor.main.trubroker.domain.AgentTransactionsUseCase;
import com.talrinia.common.UserManager;
import com.talrinia.common.base.BaseViewModel_MembersInjector;
import com.talrinia.common.dao.UserDataInfoDao;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.repositories.CurrencyRepository;
import com.talrinia.common.repositories.PropertyTypesRepository;
import com.talrinia.common.util.LanguageConfigurationUtils;
import com.talrinia.common.util.NetworkUtils;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * A Dagger Factory for AgentDealsViewModel. Each get() returns a newly constructed instance, never
 * a stored one.
 */
public final class TruBrokerAgentDealsViewModelFactory implements Factory<AgentDealsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AgentClosedDealsUseCase> getAgentClosedDealsUseCaseProvider;

  private final Provider<UserSessionManager> appUserManagerProvider;

  /**
   * Constructor input of type PropertyTypesRepository. A second provider of the same type,
   * propertyTypesUtilsProvider, feeds member injection, so one get() queries two separate
   * providers for this type.
   */
  private final Provider<PropertyTypesRepository> propertyTypeRepositoryProvider;

  private final Provider<AgentTransactionsUseCase> getTransactionsUseCaseProvider;

  private final Provider<AgentTransactionsStatusUseCase> getTransactionsStatusCountUseCaseProvider;

  private final Provider<CurrencyRepository> currencyRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  /**
   * Separate from propertyTypeRepositoryProvider even though the type matches. Whether both return
   * the same repository depends on how the graph scopes them, which this factory does not control.
   */
  private final Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserDataInfoDao> userDataInfoDaoProvider;

  /**
   * The fourth and ninth parameters share the type Provider<PropertyTypesRepository>. Swapping
   * them still compiles, but each provider then ends up in the other's role.
   */
  public TruBrokerAgentDealsViewModelFactory(Provider<Application> applicationProvider,
      Provider<AgentClosedDealsUseCase> getAgentClosedDealsUseCaseProvider,
      Provider<UserSessionManager> appUserManagerProvider,
      Provider<PropertyTypesRepository> propertyTypeRepositoryProvider,
      Provider<AgentTransactionsUseCase> getTransactionsUseCaseProvider,
      Provider<AgentTransactionsStatusUseCase> getTransactionsStatusCountUseCaseProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider, Provider<UserDataInfoDao> userDataInfoDaoProvider) {
    this.applicationProvider = applicationProvider;
    this.getAgentClosedDealsUseCaseProvider = getAgentClosedDealsUseCaseProvider;
    this.appUserManagerProvider = appUserManagerProvider;
    this.propertyTypeRepositoryProvider = propertyTypeRepositoryProvider;
    this.getTransactionsUseCaseProvider = getTransactionsUseCaseProvider;
    this.getTransactionsStatusCountUseCaseProvider = getTransactionsStatusCountUseCaseProvider;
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
  public AgentDealsViewModel get() {
    // Resolves six providers once each, in the order newInstance expects: application,
    // closed-deals use case, session manager, property types repository, transactions use case,
    // transactions status use case.
    AgentDealsViewModel instance = newInstance(applicationProvider.get(), getAgentClosedDealsUseCaseProvider.get(), appUserManagerProvider.get(), propertyTypeRepositoryProvider.get(), getTransactionsUseCaseProvider.get(), getTransactionsStatusCountUseCaseProvider.get());
    // These calls run only after the constructor has returned, so the view model constructor sees
    // none of the eight values set from here on.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    // Reads propertyTypesUtilsProvider, not the provider handed to the constructor. Pointing this
    // at the other field would still compile.
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    // Each call returns a distinct view model with all fourteen dependencies applied. The factory
    // keeps no reference to it.
    return instance;
  }

  /**
   * Same argument order as the constructor, so the same caveat about the fourth and ninth
   * providers applies here.
   */
  public static TruBrokerAgentDealsViewModelFactory create(Provider<Application> applicationProvider,
      Provider<AgentClosedDealsUseCase> getAgentClosedDealsUseCaseProvider,
      Provider<UserSessionManager> appUserManagerProvider,
      Provider<PropertyTypesRepository> propertyTypeRepositoryProvider,
      Provider<AgentTransactionsUseCase> getTransactionsUseCaseProvider,
      Provider<AgentTransactionsStatusUseCase> getTransactionsStatusCountUseCaseProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider, Provider<UserDataInfoDao> userDataInfoDaoProvider) {
    return new TruBrokerAgentDealsViewModelFactory(applicationProvider, getAgentClosedDealsUseCaseProvider, appUserManagerProvider, propertyTypeRepositoryProvider, getTransactionsUseCaseProvider, getTransactionsStatusCountUseCaseProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider);
  }

  /**
   * Constructor step only, with no provider access and no member injection. Callers using it alone
   * get an object whose base-class members this factory has not set.
   */
  public static AgentDealsViewModel newInstance(Application application,
      AgentClosedDealsUseCase getClosedDeals, UserSessionManager userSessionManager,
      PropertyTypesRepository propertyTypesRepository, AgentTransactionsUseCase agentTransactionsUseCase,
      AgentTransactionsStatusUseCase agentTransactionsStatusUseCase) {
    // Passes the arguments straight through with no checks, so null values reach the
    // AgentDealsViewModel constructor as given.
    return new AgentDealsViewModel(application, getClosedDeals, userSessionManager, propertyTypesRepository, agentTransactionsUseCase, agentTransactionsStatusUseCase);
  }
}
