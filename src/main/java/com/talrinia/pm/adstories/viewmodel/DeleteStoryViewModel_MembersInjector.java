/*
 * Writes the nine field dependencies into a DeleteStoryViewModel that already exists.
 * injectMembers takes one value from each Provider and hands the first eight to
 * BaseViewModel_MembersInjector's static setters. It then stores the StoriesRepositories through
 * its own static setter. DeleteStoryViewModel_Factory calls that same setter right after
 * construction, so the two classes must stay in step when a dependency is added or removed.
 */
package com.talrinia.pm.adstories.viewmodel;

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

import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeleteStoryViewModel_MembersInjector implements MembersInjector<DeleteStoryViewModel> {
  private final Provider<CurrencyRepository> currencyRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  private final Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserDataInfoDao> userDataInfoDaoProvider;

  private final Provider<StoriesRepositories> storiesRepositoriesProvider;

  // Holds nine providers, one fewer than the factory, because it never constructs the view model
  // and so needs no Application.
  public DeleteStoryViewModel_MembersInjector(
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider,
      Provider<StoriesRepositories> storiesRepositoriesProvider) {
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

  // Returns the MembersInjector interface type; argument order matches the constructor, and since
  // all nine provider types differ, a misordered call fails to compile.
  public static MembersInjector<DeleteStoryViewModel> create(
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider,
      Provider<StoriesRepositories> storiesRepositoriesProvider) {
    return new DeleteStoryViewModel_MembersInjector(currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, storiesRepositoriesProvider);
  }

  // Every call requests fresh values from all nine providers and overwrites the fields, without
  // checking whether they were set before.
  @Override
  public void injectMembers(DeleteStoryViewModel instance) {
    // Base dependencies are written first, in the same order as the factory's get, so both paths
    // leave the object in the same state.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    // The subclass dependency comes last, again matching the factory.
    injectStoriesRepositories(instance, storiesRepositoriesProvider.get());
  }

  // A direct field assignment with no null check, so any value passed, null included, is stored
  // and no view model code runs.
  public static void injectStoriesRepositories(DeleteStoryViewModel instance,
      StoriesRepositories storiesRepositories) {
    // The field must be reachable from this package for this write to compile, so making it
    // private breaks both this class and the factory.
    instance.storiesRepositories = storiesRepositories;
  }
}
