/*
 * Creates TruBrokerStoriesViewModel instances for the dependency graph. Thirteen providers are
 * held from construction onward. get() resolves five of them (the application, the user session
 * manager, a StoriesAvailabilityUseCase, a CompleteStoriesUseCase and the event logger) to build
 * the view model through newInstance. It then resolves the remaining eight and writes them onto
 * the new instance through BaseViewModel_MembersInjector. Each get() call yields a new view model
 * and queries every provider once more.
 */
package com.ixrotor.main.trubrokerstories.presentation.viewmodel;

import android.app.Application;

import com.ixrotor.main.managers.UserSessionManager;
import com.ixrotor.main.trubrokerstories.domain.CompleteStoriesUseCase;
import com.ixrotor.main.trubrokerstories.domain.StoriesAvailabilityUseCase;
import com.ixrotor.main.trubrokerstories.domain.events.TruBrokerStoriesEventLogger;
import com.talrinia.common.UserManager;
import com.talrinia.common.base.BaseViewModel_MembersInjector;
import com.talrinia.common.dao.UserDataInfoDao;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.repositories.CurrencyRepository;
import com.talrinia.common.repositories.PropertyTypesRepository;
import com.talrinia.common.util.LanguageConfigurationUtils;
import com.talrinia.common.util.NetworkUtils;

import dagger.internal.Factory;

public final class TruBrokerStoriesViewModelFactory implements Factory<TruBrokerStoriesViewModel> {
  private final javax.inject.Provider<Application> applicationProvider;

  private final javax.inject.Provider<UserSessionManager> appUserManagerProvider;

  /**
   * Holds a StoriesAvailabilityUseCase under a field name that speaks of a location fallback. The
   * type decides what the view model receives, not the name, and the value becomes the third
   * constructor argument.
   */
  private final javax.inject.Provider<StoriesAvailabilityUseCase> getLocationFallbackUseCaseProvider;

  /**
   * Supplies the CompleteStoriesUseCase passed as the fourth constructor argument.
   */
  private final javax.inject.Provider<CompleteStoriesUseCase> getTruBrokerStoriesUseCaseProvider;

  /**
   * Yields the fifth and last constructor argument. When it is bound through
   * FirebaseEventLoggerFactory without a scope, each resolution produces a new logger.
   */
  private final javax.inject.Provider<TruBrokerStoriesEventLogger> truBrokerStoriesEventLoggerProvider;

  private final javax.inject.Provider<CurrencyRepository> currencyRepositoryProvider;

  private final javax.inject.Provider<AreaRepository> areaRepositoryProvider;

  private final javax.inject.Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

  private final javax.inject.Provider<NetworkUtils> networkUtilsProvider;

  private final javax.inject.Provider<PreferenceHandler> preferenceHandlerProvider;

  private final javax.inject.Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  private final javax.inject.Provider<UserManager> userManagerProvider;

  private final javax.inject.Provider<UserDataInfoDao> userDataInfoDaoProvider;

  /**
   * Stores the providers only, so constructing the factory creates none of the dependencies.
   */
  public TruBrokerStoriesViewModelFactory(javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<UserSessionManager> appUserManagerProvider,
      javax.inject.Provider<StoriesAvailabilityUseCase> getLocationFallbackUseCaseProvider,
      javax.inject.Provider<CompleteStoriesUseCase> getTruBrokerStoriesUseCaseProvider,
      javax.inject.Provider<TruBrokerStoriesEventLogger> truBrokerStoriesEventLoggerProvider,
      javax.inject.Provider<CurrencyRepository> currencyRepositoryProvider,
      javax.inject.Provider<AreaRepository> areaRepositoryProvider,
      javax.inject.Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      javax.inject.Provider<NetworkUtils> networkUtilsProvider,
      javax.inject.Provider<PreferenceHandler> preferenceHandlerProvider,
      javax.inject.Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      javax.inject.Provider<UserManager> userManagerProvider,
      javax.inject.Provider<UserDataInfoDao> userDataInfoDaoProvider) {
    this.applicationProvider = applicationProvider;
    this.appUserManagerProvider = appUserManagerProvider;
    this.getLocationFallbackUseCaseProvider = getLocationFallbackUseCaseProvider;
    this.getTruBrokerStoriesUseCaseProvider = getTruBrokerStoriesUseCaseProvider;
    this.truBrokerStoriesEventLoggerProvider = truBrokerStoriesEventLoggerProvider;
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
   * Forwards its arguments to the constructor in the same order. Every provider here has a
   * distinct type, so a swapped argument would fail to compile.
   */
  public static TruBrokerStoriesViewModelFactory create(javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<UserSessionManager> appUserManagerProvider,
      javax.inject.Provider<StoriesAvailabilityUseCase> getLocationFallbackUseCaseProvider,
      javax.inject.Provider<CompleteStoriesUseCase> getTruBrokerStoriesUseCaseProvider,
      javax.inject.Provider<TruBrokerStoriesEventLogger> truBrokerStoriesEventLoggerProvider,
      javax.inject.Provider<CurrencyRepository> currencyRepositoryProvider,
      javax.inject.Provider<AreaRepository> areaRepositoryProvider,
      javax.inject.Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      javax.inject.Provider<NetworkUtils> networkUtilsProvider,
      javax.inject.Provider<PreferenceHandler> preferenceHandlerProvider,
      javax.inject.Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      javax.inject.Provider<UserManager> userManagerProvider,
      javax.inject.Provider<UserDataInfoDao> userDataInfoDaoProvider) {
    return new TruBrokerStoriesViewModelFactory(applicationProvider, appUserManagerProvider, getLocationFallbackUseCaseProvider, getTruBrokerStoriesUseCaseProvider, truBrokerStoriesEventLoggerProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider);
  }

  /**
   * Builds the view model from its five constructor values only. An instance made here alone has
   * none of the base fields set; they have to be injected afterwards, as get() does.
   */
  public static TruBrokerStoriesViewModel newInstance(Application application,
      UserSessionManager appUserManager, StoriesAvailabilityUseCase getLocationFallbackUseCase,
      CompleteStoriesUseCase getTruBrokerStoriesUseCase,
      TruBrokerStoriesEventLogger truBrokerStoriesEventLogger) {
    return new TruBrokerStoriesViewModel(application, appUserManager, getLocationFallbackUseCase, getTruBrokerStoriesUseCase, truBrokerStoriesEventLogger);
  }

  @Override
  public TruBrokerStoriesViewModel get() {
    // Constructor providers are resolved left to right before the object exists. If any of them
    // throws, nothing is built and no base provider is called.
    TruBrokerStoriesViewModel instance = newInstance(applicationProvider.get(), appUserManagerProvider.get(), getLocationFallbackUseCaseProvider.get(), getTruBrokerStoriesUseCaseProvider.get(), truBrokerStoriesEventLoggerProvider.get());
    // Base fields are assigned only after construction, so the view model's constructor cannot
    // rely on them. Dropping one of these calls leaves that field at its default value.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    // Returned only after all eight base setters have completed.
    return instance;
  }
}
