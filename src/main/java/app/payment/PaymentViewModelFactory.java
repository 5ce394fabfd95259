/*
 * Builds CheckoutRepository objects for Dagger. It creates them through a no-argument constructor
 * and then sets four dependencies, the CartService, NetworkUtils, PreferenceHandler and
 * UserManager, through PaymentViewModelMembersInjector, resolving each provider only when get()
 * runs.
 */
package app.payment;

import com.talrinia.common.UserManager;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.util.NetworkUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentViewModelFactory implements Factory<CheckoutRepository> {
  private final Provider<CartService> cartServiceProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * The constructor only stores the providers and calls none of them.
   */
  public PaymentViewModelFactory(Provider<CartService> cartServiceProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<UserManager> userManagerProvider) {
    this.cartServiceProvider = cartServiceProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
    this.userManagerProvider = userManagerProvider;
  }

  public static PaymentViewModelFactory create(Provider<CartService> cartServiceProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<UserManager> userManagerProvider) {
    return new PaymentViewModelFactory(cartServiceProvider, networkUtilsProvider, preferenceHandlerProvider, userManagerProvider);
  }

  /**
   * CheckoutRepository takes no constructor arguments, so every dependency arrives by field
   * injection afterwards.
   */
  public static CheckoutRepository newInstance() {
    return new CheckoutRepository();
  }

  @Override
  public CheckoutRepository get() {
    // Each get() returns a new instance, and its four fields are set after construction in the
    // order below.
    CheckoutRepository instance = newInstance();
    PaymentViewModelMembersInjector.injectCartService(instance, cartServiceProvider.get());
    PaymentViewModelMembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    PaymentViewModelMembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    PaymentViewModelMembersInjector.injectUserManager(instance, userManagerProvider.get());
    return instance;
  }
}
