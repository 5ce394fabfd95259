/*
 * Supplies CheckoutApi objects for dependency injection: it holds a module plus Application,
 * UserManager and PreferenceHandler providers, and each get() takes one value from each provider
 * and hands them with the module to the static provideService. That method has the module's
 * createCheckoutService build the object, and Preconditions.checkNotNullFromProvides refuses a
 * null result. create is a static shorthand for the constructor.
 */
package com.talrinia.purchases.di;

import android.app.Application;

import com.talrinia.common.UserManager;
import com.talrinia.common.preference.PreferenceHandler;

import app.network.CheckoutApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PreferenceServiceFactory implements Factory<CheckoutApi> {
  private final PurchasesNetworkModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  public PreferenceServiceFactory(PurchasesNetworkModule module,
      Provider<Application> applicationProvider, Provider<UserManager> userManagerProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.userManagerProvider = userManagerProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
  }

  @Override
  public CheckoutApi get() {
    // Nothing is stored between calls: each get() asks all three providers and the module again,
    // so whether callers share one CheckoutApi depends on those providers and the module, not on
    // this class.
    return provideService(module, applicationProvider.get(), userManagerProvider.get(), preferenceHandlerProvider.get());
  }

  public static PreferenceServiceFactory create(PurchasesNetworkModule module,
      Provider<Application> applicationProvider, Provider<UserManager> userManagerProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider) {
    // Returns a fresh factory on each call, storing the given module and provider references as
    // they are.
    return new PreferenceServiceFactory(module, applicationProvider, userManagerProvider, preferenceHandlerProvider);
  }

  public static CheckoutApi provideService(PurchasesNetworkModule instance,
      Application application, UserManager userManager, PreferenceHandler preferenceHandler) {
    // The module's result goes through Preconditions.checkNotNullFromProvides and is cast to CheckoutApi; the method depends on
    // that cast succeeding.
    return (CheckoutApi) Preconditions.checkNotNullFromProvides(instance.createCheckoutService(application, userManager, preferenceHandler));
  }
}
