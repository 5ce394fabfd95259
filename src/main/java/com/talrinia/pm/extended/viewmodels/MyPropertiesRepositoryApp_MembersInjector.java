/*
 * Applies six dependencies to an existing MyPropertiesRepositoryApp. injectMembers takes one value
 * from each stored provider and passes it to the matching static setter of
 * MyPropertiesRepository_MembersInjector, in the same order the class's factory uses. Its provider
 * set has neither the Application nor the two ad DAOs, so it neither constructs the object nor
 * sets those DAO fields. create is a static wrapper around the constructor, typed as the
 * MembersInjector interface.
 */
package com.talrinia.pm.extended.viewmodels;

import com.talrinia.common.UserManager;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.networking.toblerone.TobleroneService;
import com.talrinia.pm.repository.ImageRepository;
import com.talrinia.pm.repository.MyPropertiesRepository_MembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MyPropertiesRepositoryApp_MembersInjector implements MembersInjector<MyPropertiesRepositoryApp> {
  private final Provider<TobleroneService> tobleroneServiceProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<ImageRepository> imageRepositoryProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * Only stores the six providers; each is queried later, once per injectMembers call.
   */
  public MyPropertiesRepositoryApp_MembersInjector(
      Provider<TobleroneService> tobleroneServiceProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<AreaRepository> areaRepositoryProvider, Provider<UserManager> userManagerProvider) {
    this.tobleroneServiceProvider = tobleroneServiceProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.imageRepositoryProvider = imageRepositoryProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
    this.areaRepositoryProvider = areaRepositoryProvider;
    this.userManagerProvider = userManagerProvider;
  }

  /**
   * Returns a new injector on each call, exposed only through its injectMembers method.
   */
  public static MembersInjector<MyPropertiesRepositoryApp> create(
      Provider<TobleroneService> tobleroneServiceProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<AreaRepository> areaRepositoryProvider, Provider<UserManager> userManagerProvider) {
    return new MyPropertiesRepositoryApp_MembersInjector(tobleroneServiceProvider, networkUtilsProvider, imageRepositoryProvider, preferenceHandlerProvider, areaRepositoryProvider, userManagerProvider);
  }

  @Override
  public void injectMembers(MyPropertiesRepositoryApp instance) {
    MyPropertiesRepository_MembersInjector.injectTobleroneService(instance, tobleroneServiceProvider.get());
    MyPropertiesRepository_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    MyPropertiesRepository_MembersInjector.injectImageRepository(instance, imageRepositoryProvider.get());
    MyPropertiesRepository_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    MyPropertiesRepository_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    MyPropertiesRepository_MembersInjector.injectUserManager(instance, userManagerProvider.get());
  }
}
