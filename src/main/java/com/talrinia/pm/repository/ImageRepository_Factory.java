/*
 * Dagger factory that builds ImageRepository with its no-argument constructor and then fills its
 * four @Inject fields. get() asks every provider for a value on each call and returns a new
 * repository each time; whether the dependencies themselves are shared depends on how the
 * providers are bound. The static newInstance() skips injection, so all four fields stay null.
 */
package com.talrinia.pm.repository;

import com.talrinia.common.UserManager;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.networking.toblerone.TobleroneService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageRepository_Factory implements Factory<ImageRepository> {
  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<TobleroneService> tobleroneServiceProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  public ImageRepository_Factory(Provider<NetworkUtils> networkUtilsProvider,
      Provider<TobleroneService> tobleroneServiceProvider,
      Provider<UserManager> userManagerProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider) {
    this.networkUtilsProvider = networkUtilsProvider;
    this.tobleroneServiceProvider = tobleroneServiceProvider;
    this.userManagerProvider = userManagerProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
  }

  @Override
  public ImageRepository get() {
    // Construction must come first because the inject helpers write into an existing object; the
    // four assignments do not depend on each other.
    ImageRepository instance = newInstance();
    ImageRepository_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    ImageRepository_MembersInjector.injectTobleroneService(instance, tobleroneServiceProvider.get());
    ImageRepository_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    ImageRepository_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor, taking the same four providers in the same order.
   */
  public static ImageRepository_Factory create(Provider<NetworkUtils> networkUtilsProvider,
      Provider<TobleroneService> tobleroneServiceProvider,
      Provider<UserManager> userManagerProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider) {
    return new ImageRepository_Factory(networkUtilsProvider, tobleroneServiceProvider, userManagerProvider, preferenceHandlerProvider);
  }

  public static ImageRepository newInstance() {
    return new ImageRepository();
  }
}
