/*
 * Fills the dependency fields of a SavedSearchLoginFragment from four providers that the
 * constructor stores. injectMembers calls get on each provider once per call and passes the
 * results to the injectors of the fragment's ancestor types. It then sets the fragment's own
 * keyCloakAuthViewModel field through the static helper, so one injector can serve many fragment
 * instances.
 */
package com.ixrotor.main.browselisting.ui;

import androidx.lifecycle.ViewModelProvider;

import com.ixrotor.main.keycloak.ui.viewmodels.DefaultKeyCloakViewModel;
import com.talrinia.browselisting.ui.SavedSearchFragment_MembersInjector;
import com.talrinia.common.UserManager;
import com.talrinia.common.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class KeyCloakAuthFragmentMembersInjector implements MembersInjector<SavedSearchLoginFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<DefaultKeyCloakViewModel> keyCloakAuthViewModelProvider;

  public KeyCloakAuthFragmentMembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<UserManager> userManagerProvider,
      Provider<DefaultKeyCloakViewModel> keyCloakAuthViewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.userManagerProvider = userManagerProvider;
    this.keyCloakAuthViewModelProvider = keyCloakAuthViewModelProvider;
  }

  /**
   * Static factory that only calls the constructor; it returns the interface type so callers
   * depend only on MembersInjector.
   */
  public static MembersInjector<SavedSearchLoginFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<UserManager> userManagerProvider,
      Provider<DefaultKeyCloakViewModel> keyCloakAuthViewModelProvider) {
    return new KeyCloakAuthFragmentMembersInjector(androidInjectorProvider, viewModelFactoryProvider, userManagerProvider, keyCloakAuthViewModelProvider);
  }

  @Override
  public void injectMembers(SavedSearchLoginFragment instance) {
    // Ancestor fields are filled first, from the DaggerFragment level down to SavedSearchFragment,
    // and the fragment's own view model field is filled last.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    SavedSearchFragment_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    injectKeyCloakAuthViewModel(instance, keyCloakAuthViewModelProvider.get());
  }

  /**
   * This is public and static, so other code can set this one field without building an injector.
   * It writes the field directly, so keyCloakAuthViewModel must be visible from this package.
   */
  public static void injectKeyCloakAuthViewModel(SavedSearchLoginFragment instance,
      DefaultKeyCloakViewModel keyCloakAuthViewModel) {
    instance.keyCloakAuthViewModel = keyCloakAuthViewModel;
  }
}
