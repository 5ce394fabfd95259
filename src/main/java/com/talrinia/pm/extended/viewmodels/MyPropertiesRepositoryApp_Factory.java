/*
 * Turns nine providers into a ready MyPropertiesRepositoryApp. get() constructs the object with
 * the Application from appProvider, then passes one value from each remaining provider through the
 * static setters of MyPropertiesRepository_MembersInjector. Those values cover the Toblerone
 * service, network and image helpers, preferences, area data, the user manager and the two ad
 * DAOs. The providers are fixed at construction and asked again on every get() call. create
 * mirrors the constructor, and newInstance performs only the construction step.
 */
package com.talrinia.pm.extended.viewmodels;

import android.app.Application;

import com.talrinia.common.UserManager;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.networking.toblerone.TobleroneService;
import com.talrinia.pm.dao.AdImagesDao;
import com.talrinia.pm.dao.AdInfoDao;
import com.talrinia.pm.repository.ImageRepository;
import com.talrinia.pm.repository.MyPropertiesRepository_MembersInjector;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds MyPropertiesRepositoryApp from the Application and then sets the eight fields it inherits
 * from the MyPropertiesRepository injector.
 */
public final class MyPropertiesRepositoryApp_Factory implements Factory<MyPropertiesRepositoryApp> {
  /**
   * Source of the single constructor argument; the other eight providers are used only after
   * construction.
   */
  private final Provider<Application> appProvider;

  private final Provider<TobleroneService> tobleroneServiceProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<ImageRepository> imageRepositoryProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<AdInfoDao> adInfoDaoProvider;

  private final Provider<AdImagesDao> adImagesDaoProvider;

  /**
   * No provider is called here; resolution waits until get().
   */
  public MyPropertiesRepositoryApp_Factory(Provider<Application> appProvider,
      Provider<TobleroneService> tobleroneServiceProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<AreaRepository> areaRepositoryProvider, Provider<UserManager> userManagerProvider,
      Provider<AdInfoDao> adInfoDaoProvider, Provider<AdImagesDao> adImagesDaoProvider) {
    this.appProvider = appProvider;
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
  public MyPropertiesRepositoryApp get() {
    // The constructor runs before any setter, so while it runs this factory has not yet set any of
    // the eight fields.
    MyPropertiesRepositoryApp instance = newInstance(appProvider.get());
    // Setters run one after another in this order; an exception from a provider or setter aborts
    // get() with no instance returned, leaving the half-built object unreachable.
    MyPropertiesRepository_MembersInjector.injectTobleroneService(instance, tobleroneServiceProvider.get());
    MyPropertiesRepository_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    MyPropertiesRepository_MembersInjector.injectImageRepository(instance, imageRepositoryProvider.get());
    MyPropertiesRepository_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    MyPropertiesRepository_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    MyPropertiesRepository_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    // This factory also sets the two DAO fields, which the MyPropertiesRepositoryApp members
    // injector in this package does not touch.
    MyPropertiesRepository_MembersInjector.injectAdInfoDao(instance, adInfoDaoProvider.get());
    MyPropertiesRepository_MembersInjector.injectAdImagesDao(instance, adImagesDaoProvider.get());
    // Returned after all eight fields are set.
    return instance;
  }

  /**
   * Builds a new factory on every call and stores the providers unchanged.
   */
  public static MyPropertiesRepositoryApp_Factory create(Provider<Application> appProvider,
      Provider<TobleroneService> tobleroneServiceProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<AreaRepository> areaRepositoryProvider, Provider<UserManager> userManagerProvider,
      Provider<AdInfoDao> adInfoDaoProvider, Provider<AdImagesDao> adImagesDaoProvider) {
    return new MyPropertiesRepositoryApp_Factory(appProvider, tobleroneServiceProvider, networkUtilsProvider, imageRepositoryProvider, preferenceHandlerProvider, areaRepositoryProvider, userManagerProvider, adInfoDaoProvider, adImagesDaoProvider);
  }

  /**
   * Returns an instance with none of the eight repository fields set.
   */
  public static MyPropertiesRepositoryApp newInstance(Application app) {
    return new MyPropertiesRepositoryApp(app);
  }
}
