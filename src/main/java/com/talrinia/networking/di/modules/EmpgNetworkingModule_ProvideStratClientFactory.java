/*
 * Supplies the Retrofit instance built by the module's provideStratClient method. The five
 * providers captured at construction are each asked for one value on every get() call. Those
 * values go, with the module, to the static provideStratClient, which calls the module and rejects
 * a null result. The factory caches nothing, so each get() runs the module method again.
 */
package com.talrinia.networking.di.modules;

import android.app.Application;

import com.talrinia.common.UserManager;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.networking.humbucker.HumbuckerHelper;
import com.talrinia.networking.keycloak.KeyCloakHelper;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class EmpgNetworkingModule_ProvideStratClientFactory implements Factory {
  /**
   * The module whose provideStratClient method builds the client; it is held for the factory's
   * lifetime.
   */
  private final EmpgNetworkingModule module;

  /**
   * Each provider is read fresh on every get(), and its value must match the cast applied there,
   * or get() fails with a ClassCastException.
   */
  private final Provider applicationProvider;

  private final Provider userManagerProvider;

  private final Provider preferenceHandlerProvider;

  private final Provider keyCloakHelperProvider;

  private final Provider humbuckerHelperProvider;

  public EmpgNetworkingModule_ProvideStratClientFactory(EmpgNetworkingModule module,
      Provider applicationProvider, Provider userManagerProvider,
      Provider preferenceHandlerProvider,
      Provider keyCloakHelperProvider,
      Provider humbuckerHelperProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.userManagerProvider = userManagerProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
    this.keyCloakHelperProvider = keyCloakHelperProvider;
    this.humbuckerHelperProvider = humbuckerHelperProvider;
  }

  /**
   * Takes the same six arguments in the same order as the constructor and only forwards them to
   * it.
   */
  public static EmpgNetworkingModule_ProvideStratClientFactory create(EmpgNetworkingModule module,
      Provider applicationProvider, Provider userManagerProvider,
      Provider preferenceHandlerProvider,
      Provider keyCloakHelperProvider,
      Provider humbuckerHelperProvider) {
    return new EmpgNetworkingModule_ProvideStratClientFactory(module, applicationProvider, userManagerProvider, preferenceHandlerProvider, keyCloakHelperProvider, humbuckerHelperProvider);
  }

  /**
   * The module result goes through Preconditions.checkNotNullFromProvides before the cast to Retrofit, so callers get what that check
   * returns rather than the raw module value.
   */
  public static Retrofit provideStratClient(EmpgNetworkingModule instance,
      Application application, UserManager userManager, PreferenceHandler preferenceHandler,
      KeyCloakHelper keyCloakHelper, HumbuckerHelper humbuckerHelper) {
    return (Retrofit) Preconditions.checkNotNullFromProvides(instance.provideStratClient(application, userManager, preferenceHandler, keyCloakHelper, humbuckerHelper));
  }

  @Override
  public Retrofit get() {
    // Java evaluates arguments left to right, so the providers are read in this order:
    // application, user manager, preference handler, KeyCloak helper, Humbucker helper.
    return provideStratClient(module, (Application) applicationProvider.get(), (UserManager) userManagerProvider.get(), (PreferenceHandler) preferenceHandlerProvider.get(), (KeyCloakHelper) keyCloakHelperProvider.get(), (HumbuckerHelper) humbuckerHelperProvider.get());
  }
}
