/*
 * Supplies the Retrofit instance built by the module's provideTobleronHttpClient method. It
 * follows the Strat client factory's pattern but has four providers and no Humbucker helper. Each
 * get() pulls one value from every provider, passes them with the module to the static method, and
 * returns the null-checked result. Nothing is cached, so each get() builds through the module
 * again.
 */
package com.talrinia.networking.di.modules;

import android.app.Application;

import com.talrinia.common.UserManager;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.networking.keycloak.KeyCloakHelper;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class EmpgNetworkingModule_ProvideTobleronHttpClientFactory implements Factory {
  /**
   * The module whose provideTobleronHttpClient does the construction.
   */
  private final EmpgNetworkingModule module;

  private final Provider applicationProvider;

  private final Provider userManagerProvider;

  private final Provider preferenceHandlerProvider;

  private final Provider keyCloakHelperProvider;

  public EmpgNetworkingModule_ProvideTobleronHttpClientFactory(EmpgNetworkingModule module,
      Provider applicationProvider, Provider userManagerProvider,
      Provider preferenceHandlerProvider,
      Provider keyCloakHelperProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.userManagerProvider = userManagerProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
    this.keyCloakHelperProvider = keyCloakHelperProvider;
  }

  /**
   * Equivalent to the constructor, with the arguments in the same order.
   */
  public static EmpgNetworkingModule_ProvideTobleronHttpClientFactory create(
      EmpgNetworkingModule module, Provider applicationProvider,
      Provider userManagerProvider,
      Provider preferenceHandlerProvider,
      Provider keyCloakHelperProvider) {
    return new EmpgNetworkingModule_ProvideTobleronHttpClientFactory(module, applicationProvider, userManagerProvider, preferenceHandlerProvider, keyCloakHelperProvider);
  }

  public static Retrofit provideTobleronHttpClient(EmpgNetworkingModule instance,
      Application application, UserManager userManager, PreferenceHandler preferenceHandler,
      KeyCloakHelper keyCloakHelper) {
    // The cast to Retrofit is applied to whatever Preconditions.checkNotNullFromProvides returns, so the module's declared return type
    // must stay compatible with it.
    return (Retrofit) Preconditions.checkNotNullFromProvides(instance.provideTobleronHttpClient(application, userManager, preferenceHandler, keyCloakHelper));
  }

  @Override
  public Retrofit get() {
    // Each provider is queried once per call, left to right, and a value of the wrong type fails
    // at its cast before the module is called.
    return provideTobleronHttpClient(module, (Application) applicationProvider.get(), (UserManager) userManagerProvider.get(), (PreferenceHandler) preferenceHandlerProvider.get(), (KeyCloakHelper) keyCloakHelperProvider.get());
  }
}
