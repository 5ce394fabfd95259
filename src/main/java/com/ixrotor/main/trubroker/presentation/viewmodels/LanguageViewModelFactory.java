/*
 * Creates LanguageSelectionViewModel instances for Dagger. get() resolves the application and the
 * two recent-language objects and builds the view model with them through newInstance.
 * BaseViewModel_MembersInjector then sets eight base-class dependencies on it. The constructor or
 * create() stores the eleven providers, and get() reads each of them once per call. Unlike the
 * agent and agency factories, every parameter list here puts the save use case before the get use
 * case.
 */
package com.ixrotor.main.trubroker.presentation.viewmodels;

import android.app.Application;

import com.ixrotor.main.trubroker.domain.GetRecentSearchedLanguages;
import com.ixrotor.main.trubroker.domain.SaveRecentSearchedLanguagesUseCase;
import com.talrinia.common.UserManager;
import com.talrinia.common.base.BaseViewModel_MembersInjector;
import com.talrinia.common.dao.UserDataInfoDao;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.repositories.CurrencyRepository;
import com.talrinia.common.repositories.PropertyTypesRepository;
import com.talrinia.common.util.LanguageConfigurationUtils;
import com.talrinia.common.util.NetworkUtils;

/**
 * Its get() is the only place the stored providers are invoked.
 */
public final class LanguageViewModelFactory implements dagger.internal.Factory<LanguageSelectionViewModel> {
  private final javax.inject.Provider<Application> applicationProvider;

  /**
   * Supplies the second constructor argument, the SaveRecentSearchedLanguagesUseCase.
   */
  private final javax.inject.Provider<SaveRecentSearchedLanguagesUseCase> saveRecentlySearchedLanguageUseCaseProvider;

  /**
   * Supplies the third constructor argument, which comes after the save provider.
   */
  private final javax.inject.Provider<GetRecentSearchedLanguages> getRecentlySearchedLanguageUseCaseProvider;

  /**
   * This provider and the seven after it serve only the member injection that follows
   * construction.
   */
  private final javax.inject.Provider<CurrencyRepository> currencyRepositoryProvider;

  private final javax.inject.Provider<AreaRepository> areaRepositoryProvider;

  /**
   * Holds a PropertyTypesRepository provider; its value is passed to injectPropertyTypesUtils.
   */
  private final javax.inject.Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

  private final javax.inject.Provider<NetworkUtils> networkUtilsProvider;

  private final javax.inject.Provider<PreferenceHandler> preferenceHandlerProvider;

  private final javax.inject.Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  private final javax.inject.Provider<UserManager> userManagerProvider;

  private final javax.inject.Provider<UserDataInfoDao> userDataInfoDaoProvider;

  /**
   * Assigns each provider as received with no null checks, so a missing binding shows up as a
   * NullPointerException only on the first get(). All eleven parameters have distinct Provider
   * types, so the compiler rejects an argument in the wrong slot.
   */
  public LanguageViewModelFactory(javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<SaveRecentSearchedLanguagesUseCase> saveRecentlySearchedLanguageUseCaseProvider,
      javax.inject.Provider<GetRecentSearchedLanguages> getRecentlySearchedLanguageUseCaseProvider,
      javax.inject.Provider<CurrencyRepository> currencyRepositoryProvider,
      javax.inject.Provider<AreaRepository> areaRepositoryProvider,
      javax.inject.Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      javax.inject.Provider<NetworkUtils> networkUtilsProvider,
      javax.inject.Provider<PreferenceHandler> preferenceHandlerProvider,
      javax.inject.Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      javax.inject.Provider<UserManager> userManagerProvider,
      javax.inject.Provider<UserDataInfoDao> userDataInfoDaoProvider) {
    this.applicationProvider = applicationProvider;
    this.saveRecentlySearchedLanguageUseCaseProvider = saveRecentlySearchedLanguageUseCaseProvider;
    this.getRecentlySearchedLanguageUseCaseProvider = getRecentlySearchedLanguageUseCaseProvider;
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
  public LanguageSelectionViewModel get() {
    // The three constructor providers are read left to right before LanguageSelectionViewModel is
    // constructed; the base-class dependencies are not yet available to its constructor.
    LanguageSelectionViewModel instance = newInstance(applicationProvider.get(), saveRecentlySearchedLanguageUseCaseProvider.get(), getRecentlySearchedLanguageUseCaseProvider.get());
    // Each injector call needs the already built instance, so this block must follow newInstance;
    // if a provider throws partway through, the partly injected object is discarded.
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

  /**
   * Static factory that passes the eleven providers through unchanged, in the same order as the
   * constructor.
   */
  public static LanguageViewModelFactory create(javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<SaveRecentSearchedLanguagesUseCase> saveRecentlySearchedLanguageUseCaseProvider,
      javax.inject.Provider<GetRecentSearchedLanguages> getRecentlySearchedLanguageUseCaseProvider,
      javax.inject.Provider<CurrencyRepository> currencyRepositoryProvider,
      javax.inject.Provider<AreaRepository> areaRepositoryProvider,
      javax.inject.Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      javax.inject.Provider<NetworkUtils> networkUtilsProvider,
      javax.inject.Provider<PreferenceHandler> preferenceHandlerProvider,
      javax.inject.Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      javax.inject.Provider<UserManager> userManagerProvider,
      javax.inject.Provider<UserDataInfoDao> userDataInfoDaoProvider) {
    return new LanguageViewModelFactory(applicationProvider, saveRecentlySearchedLanguageUseCaseProvider, getRecentlySearchedLanguageUseCaseProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider);
  }

  /**
   * Performs plain construction with no member injection; a view model built by calling this
   * directly lacks the eight dependencies that get() adds.
   */
  public static LanguageSelectionViewModel newInstance(Application application,
      SaveRecentSearchedLanguagesUseCase saveRecentlySearchedLanguagesUseCase,
      GetRecentSearchedLanguages getRecentlySearchedLanguages) {
    return new LanguageSelectionViewModel(application, saveRecentlySearchedLanguagesUseCase, getRecentlySearchedLanguages);
  }
}
