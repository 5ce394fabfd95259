package com.ixrotor.main.views.fragments;

import androidx.lifecycle.n1_2;

import com.ixrotor.main.managers.AppInitializer;
import com.talrinia.common.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.e_2;

import javax.inject.Provider;

/**
 * Fills EmailAlertFragment's injected fields. Base-class members come first, then appManager,
 * which bindEmailAlertsAdapter reads when the view is created.
 */
public final class EmailAlertFragment_MembersInjector implements MembersInjector<EmailAlertFragment> {
  private final Provider<DispatchingAndroidInjector> androidInjectorProvider;

  private final Provider<n1_2.c_2> viewModelFactoryProvider;

  private final Provider<AppInitializer> appManagerProvider;

  public EmailAlertFragment_MembersInjector(
      Provider<DispatchingAndroidInjector> androidInjectorProvider,
      Provider<n1_2.c_2> viewModelFactoryProvider, Provider<AppInitializer> appManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<EmailAlertFragment> create(
      Provider<DispatchingAndroidInjector> androidInjectorProvider,
      Provider<n1_2.c_2> viewModelFactoryProvider, Provider<AppInitializer> appManagerProvider) {
    return new EmailAlertFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(EmailAlertFragment instance) {
    // e_2.a is called with the Android injector before the base fragment's view model factory is
    // set.
    e_2.a(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * This writes the package-private field directly, so appManager must stay non-private.
   */
  public static void injectAppManager(EmailAlertFragment instance, AppInitializer appManager) {
    instance.appManager = appManager;
  }
}
