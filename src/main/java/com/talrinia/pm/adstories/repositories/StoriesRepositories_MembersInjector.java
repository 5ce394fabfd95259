/*
 * Fills the six field dependencies of a StoriesRepositories that already exists. injectMembers
 * takes one value from each stored Provider and passes it to a static setter that assigns the
 * matching field directly. StoriesRepositories_Factory calls those same static setters right after
 * constructing the object. Because the setters write the fields themselves, those fields must stay
 * visible within this package, or this class stops compiling.
 */
package com.talrinia.pm.adstories.repositories;

import com.talrinia.common.UserManager;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.pm.adstories.network.strat.StratService;
import com.talrinia.pm.adstories.sevices.StoryAdLegionService;
import com.talrinia.pm.utils.ErrorHelpers;

import javax.inject.Provider;

import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StoriesRepositories_MembersInjector implements MembersInjector<StoriesRepositories> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<StratService> stratServiceProvider;

  private final Provider<ErrorHelpers> errorHelpersProvider;

  private final Provider<StoryAdLegionService> legionServiceProvider;

  // Keeps no Application provider, since it never constructs the repository.
  public StoriesRepositories_MembersInjector(
      Provider<UserManager> userManagerProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<StratService> stratServiceProvider,
      Provider<ErrorHelpers> errorHelpersProvider,
      Provider<StoryAdLegionService> legionServiceProvider) {
    this.userManagerProvider = userManagerProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.stratServiceProvider = stratServiceProvider;
    this.errorHelpersProvider = errorHelpersProvider;
    this.legionServiceProvider = legionServiceProvider;
  }

  // Returns the MembersInjector interface type; the six provider types are all distinct, so
  // passing them in the wrong order fails to compile.
  public static MembersInjector<StoriesRepositories> create(
      Provider<UserManager> userManagerProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<StratService> stratServiceProvider,
      Provider<ErrorHelpers> errorHelpersProvider,
      Provider<StoryAdLegionService> legionServiceProvider) {
    return new StoriesRepositories_MembersInjector(userManagerProvider, preferenceHandlerProvider, networkUtilsProvider, stratServiceProvider, errorHelpersProvider, legionServiceProvider);
  }

  // Each call asks every provider again and overwrites all six fields; nothing checks whether a
  // field was already set.
  @Override
  public void injectMembers(StoriesRepositories instance) {
    injectUserManager(instance, userManagerProvider.get());
    injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    injectNetworkUtils(instance, networkUtilsProvider.get());
    injectStratService(instance, stratServiceProvider.get());
    injectErrorHelpers(instance, errorHelpersProvider.get());
    injectLegionService(instance, legionServiceProvider.get());
  }

  // Each static setter is a single assignment with no null check, so whatever value the caller
  // passes, null included, is stored.
  public static void injectUserManager(StoriesRepositories instance, UserManager userManager) {
    // A field write, not a method call, so no code in StoriesRepositories runs when the dependency
    // arrives.
    instance.userManager = userManager;
  }

  public static void injectPreferenceHandler(StoriesRepositories instance,
      PreferenceHandler preferenceHandler) {
    instance.preferenceHandler = preferenceHandler;
  }

  public static void injectNetworkUtils(StoriesRepositories instance, NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }

  public static void injectStratService(StoriesRepositories instance, StratService stratService) {
    instance.stratService = stratService;
  }

  public static void injectErrorHelpers(StoriesRepositories instance, ErrorHelpers errorHelpers) {
    instance.errorHelpers = errorHelpers;
  }

  public static void injectLegionService(StoriesRepositories instance,
      StoryAdLegionService legionService) {
    instance.legionService = legionService;
  }
}
