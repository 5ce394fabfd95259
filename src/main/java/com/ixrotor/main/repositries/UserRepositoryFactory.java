package com.ixrotor.main.repositries;

import com.ixrotor.main.managers.AppInitializer;
import com.ixrotor.main.managers.UserSessionManager;
import com.talrinia.browselisting.network.StratService;
import com.talrinia.common.dao.UserDataInfoDao;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.networking.api7.Api7Service;

/**
 * Builds UserRepository instances, creating a new one on each get(). It has one provider per
 * injected field of UserRepository.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserRepositoryFactory implements lw.d_2 {
  private final gy.a_2 stratServiceProvider;

  private final gy.a_2 api7ServiceProvider;

  private final gy.a_2 appManagerProvider;

  private final gy.a_2 appUserManagerProvider;

  private final gy.a_2 networkUtilsProvider;

  private final gy.a_2 userDataInfoDaoProvider;

  private final gy.a_2 preferenceHandlerProvider;

  public UserRepositoryFactory(gy.a_2 stratServiceProvider,
      gy.a_2 api7ServiceProvider, gy.a_2 appManagerProvider,
      gy.a_2 appUserManagerProvider, gy.a_2 networkUtilsProvider,
      gy.a_2 userDataInfoDaoProvider,
      gy.a_2 preferenceHandlerProvider) {
    this.stratServiceProvider = stratServiceProvider;
    this.api7ServiceProvider = api7ServiceProvider;
    this.appManagerProvider = appManagerProvider;
    this.appUserManagerProvider = appUserManagerProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.userDataInfoDaoProvider = userDataInfoDaoProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
  }

  // The repository is created with the no-argument constructor, and then each dependency is
  // injected in turn. Fields not injected here stay null, and any UserRepository method that uses
  // one would throw.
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
    return instance;
  }

  // Static entry point that forwards the seven providers, in the same order, to the constructor.
  public static UserRepositoryFactory create(gy.a_2 stratServiceProvider,
      gy.a_2 api7ServiceProvider, gy.a_2 appManagerProvider,
      gy.a_2 appUserManagerProvider,
      gy.a_2 networkUtilsProvider,
      gy.a_2 userDataInfoDaoProvider,
      gy.a_2 preferenceHandlerProvider) {
    return new UserRepositoryFactory(stratServiceProvider, api7ServiceProvider, appManagerProvider, appUserManagerProvider, networkUtilsProvider, userDataInfoDaoProvider, preferenceHandlerProvider);
  }

  public static UserRepository newInstance() {
    return new UserRepository();
  }
}
