/*
 * Writes the four @Inject fields of an ImageRepository that already exists. injectMembers takes
 * one value from each provider and passes it to the matching static setter.
 * ImageRepository_Factory calls those setters directly after construction. The setters assign
 * package-private fields, which is why this class must stay in the repository's package.
 */
package com.talrinia.pm.repository;

import com.talrinia.common.UserManager;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.networking.toblerone.TobleroneService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageRepository_MembersInjector implements MembersInjector<ImageRepository> {
  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<TobleroneService> tobleroneServiceProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  public ImageRepository_MembersInjector(Provider<NetworkUtils> networkUtilsProvider,
      Provider<TobleroneService> tobleroneServiceProvider,
      Provider<UserManager> userManagerProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider) {
    this.networkUtilsProvider = networkUtilsProvider;
    this.tobleroneServiceProvider = tobleroneServiceProvider;
    this.userManagerProvider = userManagerProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
  }

  /**
   * Returns a new injector on each call. It holds providers, not values, so values are fetched
   * only when injectMembers runs.
   */
  public static MembersInjector<ImageRepository> create(
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<TobleroneService> tobleroneServiceProvider,
      Provider<UserManager> userManagerProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider) {
    return new ImageRepository_MembersInjector(networkUtilsProvider, tobleroneServiceProvider, userManagerProvider, preferenceHandlerProvider);
  }

  @Override
  public void injectMembers(ImageRepository instance) {
    injectNetworkUtils(instance, networkUtilsProvider.get());
    injectTobleroneService(instance, tobleroneServiceProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectPreferenceHandler(instance, preferenceHandlerProvider.get());
  }

  /**
   * Plain field assignment with no null check, so passing null leaves the repository without that
   * dependency.
   */
  public static void injectNetworkUtils(ImageRepository instance, NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }

  public static void injectTobleroneService(ImageRepository instance,
      TobleroneService tobleroneService) {
    instance.tobleroneService = tobleroneService;
  }

  public static void injectUserManager(ImageRepository instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectPreferenceHandler(ImageRepository instance,
      PreferenceHandler preferenceHandler) {
    instance.preferenceHandler = preferenceHandler;
  }
}
