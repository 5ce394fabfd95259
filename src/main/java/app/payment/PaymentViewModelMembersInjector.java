/*
 * Static setters that write each dependency straight into a public field of a CheckoutRepository.
 * PaymentViewModelFactory calls them after construction.
 */
package app.payment;

import com.talrinia.common.UserManager;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.util.NetworkUtils;

import dagger.MembersInjector;

public abstract class PaymentViewModelMembersInjector implements MembersInjector<CheckoutRepository> {
  public static void injectCartService(CheckoutRepository instance, CartService cartService) {
    // The CartService is stored in the field named legionService.
    instance.legionService = cartService;
  }

  public static void injectNetworkUtils(CheckoutRepository instance, NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }

  public static void injectPreferenceHandler(CheckoutRepository instance,
      PreferenceHandler preferenceHandler) {
    instance.preferenceHandler = preferenceHandler;
  }

  public static void injectUserManager(CheckoutRepository instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
