/*
 * Dagger factory for MyPropertiesRepository that mixes constructor and field injection. get()
 * resolves the Application first and passes it to the constructor. It then resolves the eight
 * remaining providers one at a time and writes each value through the matching static method of
 * MyPropertiesRepository_MembersInjector. Each get() call fetches from all nine providers and
 * returns a new repository; whether the fetched dependencies are new or shared depends on the
 * providers' bindings.
 */
package com.talrinia.pm.repository;

import android.app.Application;

import com.talrinia.common.UserManager;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.networking.toblerone.TobleroneService;
import com.talrinia.pm.dao.AdImagesDao;
import com.talrinia.pm.dao.AdInfoDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Only the Application goes through the constructor. The other eight dependencies are set as fields
 * afterward, so they are unset while the constructor runs.
 */
public final class MyPropertiesRepository_Factory implements Factory<MyPropertiesRepository> {
  /**
   * Resolved once per get() and used only as the constructor argument.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<TobleroneService> tobleroneServiceProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  /**
   * Supplies the ImageRepository dependency, and each get() asks it again instead of keeping one
   * instance.
   */
  private final Provider<ImageRepository> imageRepositoryProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<AdInfoDao> adInfoDaoProvider;

  private final Provider<AdImagesDao> adImagesDaoProvider;

  /**
   * Stores all nine providers without calling them, so no dependency is created until get() runs.
   */
  public MyPropertiesRepository_Factory(Provider<Application> applicationProvider,
      Provider<TobleroneService> tobleroneServiceProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<UserManager> userManagerProvider,
      Provider<AdInfoDao> adInfoDaoProvider, Provider<AdImagesDao> adImagesDaoProvider) {
    this.applicationProvider = applicationProvider;
    this.tobleroneServiceProvider = tobleroneServiceProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.imageRepositoryProvider = imageRepositoryProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
    this.areaRepositoryProvider = areaRepositoryProvider;
    this.userManagerProvider = userManagerProvider;
    this.adInfoDaoProvider = adInfoDaoProvider;
    this.adImagesDaoProvider = adImagesDaoProvider;
  }

  @Override
  public MyPropertiesRepository get() {
    // If any provider's get() throws, the partly injected instance is never returned and is simply
    // dropped.
    MyPropertiesRepository instance = newInstance(applicationProvider.get());
    MyPropertiesRepository_MembersInjector.injectTobleroneService(instance, tobleroneServiceProvider.get());
    MyPropertiesRepository_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    MyPropertiesRepository_MembersInjector.injectImageRepository(instance, imageRepositoryProvider.get());
    MyPropertiesRepository_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    MyPropertiesRepository_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    MyPropertiesRepository_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    MyPropertiesRepository_MembersInjector.injectAdInfoDao(instance, adInfoDaoProvider.get());
    MyPropertiesRepository_MembersInjector.injectAdImagesDao(instance, adImagesDaoProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor, taking the same nine providers in the same order.
   */
  public static MyPropertiesRepository_Factory create(Provider<Application> applicationProvider,
      Provider<TobleroneService> tobleroneServiceProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<UserManager> userManagerProvider,
      Provider<AdInfoDao> adInfoDaoProvider, Provider<AdImagesDao> adImagesDaoProvider) {
    return new MyPropertiesRepository_Factory(applicationProvider, tobleroneServiceProvider, networkUtilsProvider, imageRepositoryProvider, preferenceHandlerProvider, areaRepositoryProvider, userManagerProvider, adInfoDaoProvider, adImagesDaoProvider);
  }

  /**
   * Used by get() and by any caller that wants a bare instance; by itself it applies none of the
   * eight field injections.
   */
  public static MyPropertiesRepository newInstance(Application application) {
    return new MyPropertiesRepository(application);
  }
}
