/*
 * Puts dependencies into an EmailAlertFragment through Dagger's MembersInjector contract. It keeps
 * one Provider per dependency, takes a value from each in injectMembers, and sets the base-class
 * fields before the fragment's own appManager field.
 */
package com.ixrotor.main.views.fragments;

import androidx.lifecycle.ViewModelProvider;

import com.ixrotor.main.managers.AppInitializer;
import com.talrinia.common.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class EmailAlertFragment_MembersInjector implements MembersInjector<EmailAlertFragment> {
  /**
   * Each Provider is read once per injectMembers call; this class never caches the values it
   * returns.
   */
  private final Provider<DispatchingAndroidInjector> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppInitializer> appManagerProvider;

  public EmailAlertFragment_MembersInjector(
      Provider<DispatchingAndroidInjector> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<AppInitializer> appManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<EmailAlertFragment> create(
      Provider<DispatchingAndroidInjector> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<AppInitializer> appManagerProvider) {
    // Static factory that only forwards the three providers to the constructor.
    return new EmailAlertFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(EmailAlertFragment instance) {
    // DaggerFragment_MembersInjector.a is called with the Android injector before the base fragment's view model factory is
    // set.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // bindEmailAlertsAdapter reads appManager, so injection has to finish before the fragment's
    // view is created.
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectAppManager(EmailAlertFragment instance, AppInitializer appManager) {
    // Writes the package-private field directly, which is why this class lives in the fragment's
    // package.
    instance.appManager = appManager;
  }
}
