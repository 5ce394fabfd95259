/*
 * Wires dependencies into a PostStoryAdViewModel that already exists by writing its fields, not by
 * calling its constructor. The constructor or create captures nine providers, and none is resolved
 * until injectMembers runs. That method resolves eight providers for fields inherited from the
 * base view model and hands them to the static setters on BaseViewModel_MembersInjector. It then
 * resolves the ninth provider for storiesRepositories and sets it through this class's own static
 * helper, calling get() once on each provider per call.
 */
package com.talrinia.pm.adstories.viewmodel;

import com.talrinia.common.UserManager;
import com.talrinia.common.dao.UserDataInfoDao;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.repositories.CurrencyRepository;
import com.talrinia.common.repositories.PropertyTypesRepository;
import com.talrinia.common.util.LanguageConfigurationUtils;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.pm.adstories.repositories.StoriesRepositories;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider per injected field and no other state, so one injector can serve many
 * instances, since each injectMembers call asks the providers again.
 */
public final class PostStoryAdViewModel_MembersInjector implements MembersInjector<PostStoryAdViewModel> {
  private final Provider<CurrencyRepository> currencyRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  private final Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserDataInfoDao> userDataInfoDaoProvider;

  private final Provider<StoriesRepositories> storiesRepositoriesProvider;

  /**
   * Only stores the providers. A null provider is not rejected here and shows up as a
   * NullPointerException only when injectMembers calls get() on it.
   */
  public PostStoryAdViewModel_MembersInjector(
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

  /**
   * Static entry point that only wraps the constructor, returning the injector typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<PostStoryAdViewModel> create(
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider,
      Provider<StoriesRepositories> storiesRepositoriesProvider) {
    return new PostStoryAdViewModel_MembersInjector(currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, storiesRepositoriesProvider);
  }

  /**
   * The base class fields are set before storiesRepositories, and the calls run strictly in the
   * listed order. If a provider throws, injection stops there: the fields set before it keep their
   * values and the later ones are left unchanged.
   */
  @Override
  public void injectMembers(PostStoryAdViewModel instance) {
    com.talrinia.common.base.BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    com.talrinia.common.base.BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    com.talrinia.common.base.BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    com.talrinia.common.base.BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    com.talrinia.common.base.BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    com.talrinia.common.base.BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    com.talrinia.common.base.BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    com.talrinia.common.base.BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    injectStoriesRepositories(instance, storiesRepositoriesProvider.get());
  }

  /**
   * Public and static so other code can set this one field without building an injector. The
   * direct assignment needs storiesRepositories to be visible from this package, and a null
   * instance throws NullPointerException at the assignment.
   */
  public static void injectStoriesRepositories(PostStoryAdViewModel instance,
      StoriesRepositories storiesRepositories) {
    instance.storiesRepositories = storiesRepositories;
  }
}
