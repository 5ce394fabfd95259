/*
 * Builds AgencySearchViewModel instances for Dagger in two phases. First, get() calls newInstance
 * with the application and the three agency search and recent-search objects. It then hands the
 * new object to BaseViewModel_MembersInjector eight times to fill the shared base-class
 * dependencies. The constructor, called directly or through create(), captures the twelve
 * providers once, and every get() call reads all of them again. How each provider is bound, not
 * this class, decides whether repeated calls share dependency objects.
 */
package com.ixrotor.main.trubroker.presentation.viewmodels;

import android.app.Application;

import com.ixrotor.main.trubroker.domain.GetRecentSearchedAgenciesUseCase;
import com.ixrotor.main.trubroker.domain.RecentAgencySaver;
import com.ixrotor.main.trubroker.domain.SearchAgenciesUseCase;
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
 * As a dagger.internal.Factory it is also a Provider, so get() is the single entry point for
 * obtaining a view model.
 */
public final class AgencySearchViewModelFactory implements dagger.internal.Factory<AgencySearchViewModel> {
  /**
   * Supplies the first constructor argument and is the first provider read in get().
   */
  private final javax.inject.Provider<Application> applicationProvider;

  /**
   * Along with the application, this provider and the next two feed the view model's constructor;
   * the remaining eight serve only member injection.
   */
  private final javax.inject.Provider<SearchAgenciesUseCase> searchForAgencyUseCaseProvider;

  private final javax.inject.Provider<GetRecentSearchedAgenciesUseCase> getRecentlySearchedAgencyUseCaseProvider;

  private final javax.inject.Provider<RecentAgencySaver> saveRecentlySearchedAgencyUseCaseProvider;

  /**
   * From here on, each provider feeds one BaseViewModel_MembersInjector call after construction
   * rather than a constructor argument.
   */
  private final javax.inject.Provider<CurrencyRepository> currencyRepositoryProvider;

  private final javax.inject.Provider<AreaRepository> areaRepositoryProvider;

  /**
   * Holds a PropertyTypesRepository provider under this name; its value goes to
   * injectPropertyTypesUtils.
   */
  private final javax.inject.Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

  private final javax.inject.Provider<NetworkUtils> networkUtilsProvider;

  private final javax.inject.Provider<PreferenceHandler> preferenceHandlerProvider;

  private final javax.inject.Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  private final javax.inject.Provider<UserManager> userManagerProvider;

  private final javax.inject.Provider<UserDataInfoDao> userDataInfoDaoProvider;

  /**
   * Stores each provider without null checks, so a null one only fails, with a
   * NullPointerException, when get() later calls it. Every parameter has a distinct Provider type,
   * so swapping two arguments is a compile error rather than a silent miswiring.
   */
  public AgencySearchViewModelFactory(javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<SearchAgenciesUseCase> searchForAgencyUseCaseProvider,
      javax.inject.Provider<GetRecentSearchedAgenciesUseCase> getRecentlySearchedAgencyUseCaseProvider,
      javax.inject.Provider<RecentAgencySaver> saveRecentlySearchedAgencyUseCaseProvider,
      javax.inject.Provider<CurrencyRepository> currencyRepositoryProvider,
      javax.inject.Provider<AreaRepository> areaRepositoryProvider,
      javax.inject.Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      javax.inject.Provider<NetworkUtils> networkUtilsProvider,
      javax.inject.Provider<PreferenceHandler> preferenceHandlerProvider,
      javax.inject.Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      javax.inject.Provider<UserManager> userManagerProvider,
      javax.inject.Provider<UserDataInfoDao> userDataInfoDaoProvider) {
    this.applicationProvider = applicationProvider;
    this.searchForAgencyUseCaseProvider = searchForAgencyUseCaseProvider;
    this.getRecentlySearchedAgencyUseCaseProvider = getRecentlySearchedAgencyUseCaseProvider;
    this.saveRecentlySearchedAgencyUseCaseProvider = saveRecentlySearchedAgencyUseCaseProvider;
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
  public AgencySearchViewModel get() {
    // Java evaluates these arguments left to right, so the application provider is asked first and
    // the recent-agency saver last; all four are fetched before the constructor runs.
    AgencySearchViewModel instance = newInstance(applicationProvider.get(), searchForAgencyUseCaseProvider.get(), getRecentlySearchedAgencyUseCaseProvider.get(), saveRecentlySearchedAgencyUseCaseProvider.get());
    // Member injection happens only after the constructor returns, so the constructor receives
    // none of these eight dependencies. If any provider here throws, the half-injected instance is
    // dropped and nothing is returned.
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
   * Static entry point equivalent to the constructor, taking the same twelve providers in the same
   * order; it adds no caching or validation.
   */
  public static AgencySearchViewModelFactory create(javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<SearchAgenciesUseCase> searchForAgencyUseCaseProvider,
      javax.inject.Provider<GetRecentSearchedAgenciesUseCase> getRecentlySearchedAgencyUseCaseProvider,
      javax.inject.Provider<RecentAgencySaver> saveRecentlySearchedAgencyUseCaseProvider,
      javax.inject.Provider<CurrencyRepository> currencyRepositoryProvider,
      javax.inject.Provider<AreaRepository> areaRepositoryProvider,
      javax.inject.Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      javax.inject.Provider<NetworkUtils> networkUtilsProvider,
      javax.inject.Provider<PreferenceHandler> preferenceHandlerProvider,
      javax.inject.Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      javax.inject.Provider<UserManager> userManagerProvider,
      javax.inject.Provider<UserDataInfoDao> userDataInfoDaoProvider) {
    return new AgencySearchViewModelFactory(applicationProvider, searchForAgencyUseCaseProvider, getRecentlySearchedAgencyUseCaseProvider, saveRecentlySearchedAgencyUseCaseProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider);
  }

  /**
   * Builds the view model from already resolved objects and does no member injection, so an
   * instance made by calling this directly lacks the eight base-class dependencies that get()
   * adds.
   */
  public static AgencySearchViewModel newInstance(Application application,
      SearchAgenciesUseCase searchForAgencyUseCase,
      GetRecentSearchedAgenciesUseCase getRecentlySearchedAgencyUseCase,
      RecentAgencySaver saveRecentlySearchedAgencyUseCase) {
    return new AgencySearchViewModel(application, searchForAgencyUseCase, getRecentlySearchedAgencyUseCase, saveRecentlySearchedAgencyUseCase);
  }
}
