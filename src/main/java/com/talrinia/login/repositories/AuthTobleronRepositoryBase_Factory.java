/*
 * Dagger factory for AuthTobleronRepositoryBase that holds providers for the Application, network
 * utilities and the user-data DAO. Calling get resolves all three and constructs a new repository
 * through newInstance. The static create method wraps the providers in a factory.
 */
package com.talrinia.login.repositories;

import android.app.Application;

import com.talrinia.common.dao.UserDataInfoDao;
import com.talrinia.common.util.NetworkUtils;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AuthTobleronRepositoryBase_Factory implements Factory<AuthTobleronRepositoryBase> {
  private final Provider<Application> applicationProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<UserDataInfoDao> userDataInfoDaoProvider;

  public AuthTobleronRepositoryBase_Factory(Provider<Application> applicationProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider) {
    this.applicationProvider = applicationProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.userDataInfoDaoProvider = userDataInfoDaoProvider;
  }

  @Override
  public AuthTobleronRepositoryBase get() {
    // Each call constructs a new repository, so sharing one instance requires the caller to keep
    // the result.
    return newInstance(applicationProvider.get(), networkUtilsProvider.get(), userDataInfoDaoProvider.get());
  }

  public static AuthTobleronRepositoryBase_Factory create(
      Provider<Application> applicationProvider, Provider<NetworkUtils> networkUtilsProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider) {
    return new AuthTobleronRepositoryBase_Factory(applicationProvider, networkUtilsProvider, userDataInfoDaoProvider);
  }

  /**
   * Takes an Application rather than a plain Context, the type the repository constructor is
   * called with here.
   */
  public static AuthTobleronRepositoryBase newInstance(Application application,
      NetworkUtils networkUtils, UserDataInfoDao userDataInfoDao) {
    return new AuthTobleronRepositoryBase(application, networkUtils, userDataInfoDao);
  }
}
