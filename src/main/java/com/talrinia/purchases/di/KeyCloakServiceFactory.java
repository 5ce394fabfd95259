/*
 * Supplies CartService objects for dependency injection: it keeps a module and three providers,
 * and each get() pulls one Application, one UserManager and one KeyCloakHelper from them and
 * passes all four to the static provideService. provideService has the module's
 * createLegionService build the object and, through Preconditions.checkNotNullFromProvides,
 * refuses a null result. create is a static shorthand for the constructor.
 */
package com.talrinia.purchases.di;

import android.app.Application;

import com.talrinia.common.UserManager;
import com.talrinia.networking.keycloak.KeyCloakHelper;

import app.payment.CartService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class KeyCloakServiceFactory implements Factory<CartService> {
  private final PurchasesNetworkModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<KeyCloakHelper> keyCloakHelperProvider;

  public KeyCloakServiceFactory(PurchasesNetworkModule module,
      Provider<Application> applicationProvider, Provider<UserManager> userManagerProvider,
      Provider<KeyCloakHelper> keyCloakHelperProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.userManagerProvider = userManagerProvider;
    this.keyCloakHelperProvider = keyCloakHelperProvider;
  }

  @Override
  public CartService get() {
    // No result is cached here: every get() queries all three providers again and asks the module
    // afresh, so any reuse of instances depends on how those providers and the module are set up.
    return provideService(module, applicationProvider.get(), userManagerProvider.get(), keyCloakHelperProvider.get());
  }

  public static KeyCloakServiceFactory create(PurchasesNetworkModule module,
      Provider<Application> applicationProvider, Provider<UserManager> userManagerProvider,
      Provider<KeyCloakHelper> keyCloakHelperProvider) {
    // Each call builds a new factory that holds the very module and provider references it was
    // given.
    return new KeyCloakServiceFactory(module, applicationProvider, userManagerProvider, keyCloakHelperProvider);
  }

  public static CartService provideService(PurchasesNetworkModule instance,
      Application application, UserManager userManager, KeyCloakHelper keyCloakHelper) {
    // The module's result is passed through Preconditions.checkNotNullFromProvides and cast to CartService; the method depends
    // on that cast succeeding.
    return (CartService) Preconditions.checkNotNullFromProvides(instance.createLegionService(application, userManager, keyCloakHelper));
  }
}
