package com.talrinia.purchases.di;

import android.app.Application;

import com.talrinia.common.UserManager;
import com.talrinia.networking.keycloak.KeyCloakHelper;

import app.payment.CartService;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class KeyCloakServiceFactory implements lw.d_2<CartService> {
  private final PurchasesNetworkModule module;

  private final gy.a_2<Application> applicationProvider;

  private final gy.a_2<UserManager> userManagerProvider;

  private final gy.a_2<KeyCloakHelper> keyCloakHelperProvider;

  public KeyCloakServiceFactory(PurchasesNetworkModule module,
      gy.a_2<Application> applicationProvider, gy.a_2<UserManager> userManagerProvider,
      gy.a_2<KeyCloakHelper> keyCloakHelperProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.userManagerProvider = userManagerProvider;
    this.keyCloakHelperProvider = keyCloakHelperProvider;
  }

  @Override
  public CartService get() {
    // Each call asks every provider again, so whether the service is shared depends on the scope
    // of those providers and of this factory's binding.
    return provideService(module, applicationProvider.get(), userManagerProvider.get(), keyCloakHelperProvider.get());
  }

  // Static entry point the component uses instead of the constructor; it only stores the providers
  // and builds nothing yet.
  public static KeyCloakServiceFactory create(PurchasesNetworkModule module,
      gy.a_2<Application> applicationProvider, gy.a_2<UserManager> userManagerProvider,
      gy.a_2<KeyCloakHelper> keyCloakHelperProvider) {
    return new KeyCloakServiceFactory(module, applicationProvider, userManagerProvider, keyCloakHelperProvider);
  }

  // Static so the component can call the module directly without a factory instance.
  public static CartService provideService(PurchasesNetworkModule instance,
      Application application, UserManager userManager, KeyCloakHelper keyCloakHelper) {
    // The module's result is passed through lw.g_2.e and cast to CartService; the method depends
    // on that cast succeeding.
    return (CartService) lw.g_2.e(instance.createLegionService(application, userManager, keyCloakHelper));
  }
}
