/*
 * Dagger factory for TruCheckRepository using constructor injection. All six dependencies are
 * fetched from their providers and handed to the repository constructor in one call, so nothing is
 * set afterwards. Each get call builds a new repository and asks every provider for a value again.
 */
package com.talrinia.pm.repository;

import android.app.Application;

import com.talrinia.common.UserManager;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.pm.trucheck.interfaces.TruCheckApiService;
import com.talrinia.pm.utils.ErrorHelpers;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TruCheckRepository_Factory implements Factory<TruCheckRepository> {
  private final Provider<Application> applicationProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<TruCheckApiService> servicesProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<ErrorHelpers> errorHelpersProvider;

  public TruCheckRepository_Factory(Provider<Application> applicationProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<TruCheckApiService> servicesProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<ErrorHelpers> errorHelpersProvider) {
    this.applicationProvider = applicationProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.servicesProvider = servicesProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
    this.userManagerProvider = userManagerProvider;
    this.errorHelpersProvider = errorHelpersProvider;
  }

  /**
   * The provider values are passed in constructor parameter order: application, network utilities,
   * API service, preferences, user manager, error helpers.
   */
  @Override
  public TruCheckRepository get() {
    return newInstance(applicationProvider.get(), networkUtilsProvider.get(), servicesProvider.get(), preferenceHandlerProvider.get(), userManagerProvider.get(), errorHelpersProvider.get());
  }

  /**
   * Static entry point used by the component to build this factory from the six providers.
   */
  public static TruCheckRepository_Factory create(Provider<Application> applicationProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<TruCheckApiService> servicesProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<ErrorHelpers> errorHelpersProvider) {
    return new TruCheckRepository_Factory(applicationProvider, networkUtilsProvider, servicesProvider, preferenceHandlerProvider, userManagerProvider, errorHelpersProvider);
  }

  /**
   * Builds a repository directly from supplied values without touching any provider, for callers
   * that already hold the dependencies.
   */
  public static TruCheckRepository newInstance(Application application,
      NetworkUtils networkUtils, TruCheckApiService services, PreferenceHandler preferenceHandler,
      UserManager userManager, ErrorHelpers errorHelpers) {
    return new TruCheckRepository(application, networkUtils, services, preferenceHandler, userManager, errorHelpers);
  }
}
