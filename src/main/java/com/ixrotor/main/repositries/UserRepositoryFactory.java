/*
 * Builds UserRepository instances for Dagger from one javax.inject.Provider per collaborator. Each
 * get() makes a bare repository, then asks every provider for a value and passes it, together with
 * the instance, to the matching HomeMembersInjector method. The providers are untyped, so each
 * value is cast when get() runs, and a binding of the wrong type fails there with
 * ClassCastException.
 */
package com.ixrotor.main.repositries;

import com.ixrotor.main.managers.AppInitializer;
import com.ixrotor.main.managers.UserSessionManager;
import com.talrinia.browselisting.network.StratService;
import com.talrinia.common.dao.UserDataInfoDao;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.networking.api7.Api7Service;

/**
 * The suppressions cover the raw Provider and Factory types, whose values are cast by hand in
 * get().
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserRepositoryFactory implements dagger.internal.Factory {
  // One provider is stored per UserRepository collaborator. Providers are only queried in get(),
  // never in the constructor.
  private final javax.inject.Provider stratServiceProvider;

  private final javax.inject.Provider api7ServiceProvider;

  private final javax.inject.Provider appManagerProvider;

  private final javax.inject.Provider appUserManagerProvider;

  private final javax.inject.Provider networkUtilsProvider;

  private final javax.inject.Provider userDataInfoDaoProvider;

  private final javax.inject.Provider preferenceHandlerProvider;

  private final javax.inject.Provider tobleroneServiceProvider;

  public UserRepositoryFactory(javax.inject.Provider stratServiceProvider,
      javax.inject.Provider api7ServiceProvider, javax.inject.Provider appManagerProvider,
      javax.inject.Provider appUserManagerProvider, javax.inject.Provider networkUtilsProvider,
      javax.inject.Provider userDataInfoDaoProvider,
      javax.inject.Provider preferenceHandlerProvider,
      javax.inject.Provider tobleroneServiceProvider) {
    this.stratServiceProvider = stratServiceProvider;
    this.api7ServiceProvider = api7ServiceProvider;
    this.appManagerProvider = appManagerProvider;
    this.appUserManagerProvider = appUserManagerProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.userDataInfoDaoProvider = userDataInfoDaoProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
    this.tobleroneServiceProvider = tobleroneServiceProvider;
  }

  @Override
  public UserRepository get() {
    UserRepository instance = newInstance();
    HomeMembersInjector.injectStratService(instance, (StratService) stratServiceProvider.get());
    HomeMembersInjector.injectApi7Service(instance, (Api7Service) api7ServiceProvider.get());
    HomeMembersInjector.injectAppManager(instance, (AppInitializer) appManagerProvider.get());
    HomeMembersInjector.injectAppUserManager(instance, (UserSessionManager) appUserManagerProvider.get());
    HomeMembersInjector.injectNetworkUtils(instance, (NetworkUtils) networkUtilsProvider.get());
    HomeMembersInjector.injectUserDataInfoDao(instance, (UserDataInfoDao) userDataInfoDaoProvider.get());
    HomeMembersInjector.injectPreferenceHandler(instance, (PreferenceHandler) preferenceHandlerProvider.get());
    // TobleroneService is named with its full package here, unlike the other casts.
    HomeMembersInjector.injectTobleroneService(instance, (com.talrinia.networking.toblerone.TobleroneService) tobleroneServiceProvider.get());
    return instance;
  }

  // Static entry point that forwards the eight providers, in the same order, to the constructor.
  public static UserRepositoryFactory create(javax.inject.Provider stratServiceProvider,
      javax.inject.Provider api7ServiceProvider, javax.inject.Provider appManagerProvider,
      javax.inject.Provider appUserManagerProvider,
      javax.inject.Provider networkUtilsProvider,
      javax.inject.Provider userDataInfoDaoProvider,
      javax.inject.Provider preferenceHandlerProvider,
      javax.inject.Provider tobleroneServiceProvider) {
    return new UserRepositoryFactory(stratServiceProvider, api7ServiceProvider, appManagerProvider, appUserManagerProvider, networkUtilsProvider, userDataInfoDaoProvider, preferenceHandlerProvider, tobleroneServiceProvider);
  }

  // This gives a repository with every collaborator null. Anyone who calls it directly must set
  // the fields before using any method.
  public static UserRepository newInstance() {
    return new UserRepository();
  }
}
