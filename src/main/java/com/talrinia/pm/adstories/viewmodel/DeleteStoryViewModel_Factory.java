/*
 * Dagger factory that produces a DeleteStoryViewModel. get constructs it with the Application, has
 * BaseViewModel_MembersInjector write eight shared view-model dependencies into it, then has
 * DeleteStoryViewModel_MembersInjector write the StoriesRepositories. All ten dependencies arrive
 * as Providers and are requested again on every get, so each new view model receives whatever its
 * providers hand out at that moment. DeleteStoryViewModel_MembersInjector.injectMembers performs
 * the same nine writes for an instance built elsewhere.
 */
package com.talrinia.pm.adstories.viewmodel;

import android.app.Application;

import com.talrinia.common.UserManager;
import com.talrinia.common.base.BaseViewModel_MembersInjector;
import com.talrinia.common.dao.UserDataInfoDao;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.repositories.CurrencyRepository;
import com.talrinia.common.repositories.PropertyTypesRepository;
import com.talrinia.common.util.LanguageConfigurationUtils;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.pm.adstories.repositories.StoriesRepositories;

import javax.inject.Provider;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeleteStoryViewModel_Factory implements Factory<DeleteStoryViewModel> {
  // Used only for construction; none of the injection steps receive it.
  private final Provider<Application> applicationProvider;

  private final Provider<CurrencyRepository> currencyRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  // Supplies a PropertyTypesRepository, which get passes to injectPropertyTypesUtils.
  private final Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserDataInfoDao> userDataInfoDaoProvider;

  private final Provider<StoriesRepositories> storiesRepositoriesProvider;

  // Stores the providers only; nothing is requested from them until get runs.
  public DeleteStoryViewModel_Factory(
      Provider<Application> applicationProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider,
      Provider<StoriesRepositories> storiesRepositoriesProvider) {
    this.applicationProvider = applicationProvider;
    this.currencyRepositoryProvider = currencyRepositoryProvider;
    this.areaRepositoryProvider = areaRepositoryProvider;
    this.propertyTypesUtilsProvider = propertyTypesUtilsProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
    this.languageConfigurationUtilsProvider = languageConfigurationUtilsProvider;
    this.userManagerProvider = userManagerProvider;
    this.userDataInfoDaoProvider = userDataInfoDaoProvider;
    this.storiesRepositoriesProvider = storiesRepositoriesProvider;
  }

  @Override
  public DeleteStoryViewModel get() {
    // The constructor receives only the Application and runs before any injection below, so it
    // cannot use the other nine dependencies.
    DeleteStoryViewModel instance = newInstance(applicationProvider.get());
    // Base view model dependencies are written one at a time, each from its own provider call,
    // before the subclass dependency.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    // Without this step the view model's storiesRepositories field would stay unassigned, because
    // the constructor does not receive it.
    DeleteStoryViewModel_MembersInjector.injectStoriesRepositories(instance, storiesRepositoriesProvider.get());
    return instance;
  }

  // Same parameter order as the constructor; the ten provider types are all distinct, so a
  // misordered call fails to compile rather than mixing dependencies.
  public static DeleteStoryViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider,
      Provider<StoriesRepositories> storiesRepositoriesProvider) {
    return new DeleteStoryViewModel_Factory(applicationProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, storiesRepositoriesProvider);
  }

  // Bare construction that skips all nine field writes; callers using it directly must inject the
  // fields themselves, for example through DeleteStoryViewModel_MembersInjector.
  public static DeleteStoryViewModel newInstance(Application application) {
    return new DeleteStoryViewModel(application);
  }
}
