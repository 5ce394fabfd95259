/*
 * Dagger factory that builds a StoriesRepositories in two steps. It first constructs the object
 * with the Application alone. It then writes six further dependencies into its fields through the
 * static setters of StoriesRepositories_MembersInjector. Every dependency is held as a Provider
 * and requested anew on each get call, so whether two repositories share a dependency depends on
 * how that provider is scoped. The static create method and the constructor are interchangeable.
 */
package com.talrinia.pm.adstories.repositories;

import android.app.Application;

import com.talrinia.common.UserManager;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.pm.adstories.network.strat.StratService;
import com.talrinia.pm.adstories.sevices.StoryAdLegionService;
import com.talrinia.pm.utils.ErrorHelpers;

import javax.inject.Provider;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StoriesRepositories_Factory implements Factory<StoriesRepositories> {
  private final Provider<Application> applicationProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<StratService> stratServiceProvider;

  private final Provider<ErrorHelpers> errorHelpersProvider;

  private final Provider<StoryAdLegionService> legionServiceProvider;

  // Only stores the seven providers; no dependency is requested until get runs.
  public StoriesRepositories_Factory(
      Provider<Application> applicationProvider,
      Provider<UserManager> userManagerProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<StratService> stratServiceProvider,
      Provider<ErrorHelpers> errorHelpersProvider,
      Provider<StoryAdLegionService> legionServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.userManagerProvider = userManagerProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.stratServiceProvider = stratServiceProvider;
    this.errorHelpersProvider = errorHelpersProvider;
    this.legionServiceProvider = legionServiceProvider;
  }

  @Override
  public StoriesRepositories get() {
    // Construction comes first because the setters below need an object to write into, which also
    // means the constructor runs before any of the six fields is assigned.
    StoriesRepositories instance = newInstance(applicationProvider.get());
    // The six setters run in the same order as in the members injector's injectMembers, so both
    // paths leave the object in the same state.
    StoriesRepositories_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    StoriesRepositories_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    StoriesRepositories_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    StoriesRepositories_MembersInjector.injectStratService(instance, stratServiceProvider.get());
    StoriesRepositories_MembersInjector.injectErrorHelpers(instance, errorHelpersProvider.get());
    StoriesRepositories_MembersInjector.injectLegionService(instance, legionServiceProvider.get());
    return instance;
  }

  public static StoriesRepositories_Factory create(
      Provider<Application> applicationProvider,
      Provider<UserManager> userManagerProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<StratService> stratServiceProvider,
      Provider<ErrorHelpers> errorHelpersProvider,
      Provider<StoryAdLegionService> legionServiceProvider) {
    return new StoriesRepositories_Factory(applicationProvider, userManagerProvider, preferenceHandlerProvider, networkUtilsProvider, stratServiceProvider, errorHelpersProvider, legionServiceProvider);
  }

  // Bare construction with no field injection; an instance made only this way has none of the six
  // fields assigned.
  public static StoriesRepositories newInstance(Application application) {
    return new StoriesRepositories(application);
  }
}
