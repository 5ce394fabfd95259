/*
 * Builds KeyCloakLoginRepository instances for Dagger from six providers: KeyCloakService,
 * NetworkUtils, RecentLoginDao, UserDataInfoDao, StratService and PreferenceHandler. The get
 * method pulls a value from each provider at call time and hands them to newInstance. newInstance
 * calls the repository constructor with the arguments in the same order. The static create method
 * only stores the providers, so no dependency is resolved until get runs.
 */
package com.ixrotor.main.keycloak.repositories;

import com.ixrotor.main.keycloak.data.RecentLoginDao;
import com.talrinia.browselisting.network.StratService;
import com.talrinia.common.dao.UserDataInfoDao;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.login.networking.keycloak.KeyCloakService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class KeyCloakRepositoryFactory implements Factory<KeyCloakLoginRepository> {
  /**
   * Providers are stored rather than their values, so looking up each dependency waits until get
   * is called.
   */
  private final Provider<KeyCloakService> keyCloakServiceProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<RecentLoginDao> recentLoginDaoProvider;

  private final Provider<UserDataInfoDao> userDataInfoDaoProvider;

  private final Provider<StratService> stratServiceProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  public KeyCloakRepositoryFactory(Provider<KeyCloakService> keyCloakServiceProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<RecentLoginDao> recentLoginDaoProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider,
      Provider<StratService> stratServiceProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider) {
    this.keyCloakServiceProvider = keyCloakServiceProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.recentLoginDaoProvider = recentLoginDaoProvider;
    this.userDataInfoDaoProvider = userDataInfoDaoProvider;
    this.stratServiceProvider = stratServiceProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
  }

  @Override
  public KeyCloakLoginRepository get() {
    // Each call asks every provider again and builds a new repository. Whether two repositories
    // share a dependency depends on how that provider is scoped.
    return newInstance(keyCloakServiceProvider.get(), networkUtilsProvider.get(), recentLoginDaoProvider.get(), userDataInfoDaoProvider.get(), stratServiceProvider.get(), preferenceHandlerProvider.get());
  }

  /**
   * Wraps the six providers without calling any of them. The parameter order matches the
   * constructor.
   */
  public static KeyCloakRepositoryFactory create(
      Provider<KeyCloakService> keyCloakServiceProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<RecentLoginDao> recentLoginDaoProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider,
      Provider<StratService> stratServiceProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider) {
    return new KeyCloakRepositoryFactory(keyCloakServiceProvider, networkUtilsProvider, recentLoginDaoProvider, userDataInfoDaoProvider, stratServiceProvider, preferenceHandlerProvider);
  }

  /**
   * Lets a caller that already holds the six dependencies build a repository directly. Arguments
   * are passed on positionally, in the constructor's order.
   */
  public static KeyCloakLoginRepository newInstance(KeyCloakService keyCloakService,
      NetworkUtils networkUtils, RecentLoginDao recentLoginDao, UserDataInfoDao userDataInfoDao,
      StratService stratService, PreferenceHandler preferenceHandler) {
    return new KeyCloakLoginRepository(keyCloakService, networkUtils, recentLoginDao, userDataInfoDao, stratService, preferenceHandler);
  }
}
