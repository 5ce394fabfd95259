/*
 * Injects a MyPropertiesHolderFragmentRevision3: after setting the Android injector and view-model
 * factory from two raw providers, it calls the fragment's method named
 * MyPropertiesHolderFragmentRevision2. The static helper lets that call be made on its own,
 * outside injectMembers.
 */
package com.talrinia.pm.extended.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import com.talrinia.common.base.BaseFragment_MembersInjector;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MyPropertiesHolderFragmentRevision3_MembersInjector implements MembersInjector {
  private final Provider androidInjectorProvider;

  private final Provider viewModelFactoryProvider;

  public MyPropertiesHolderFragmentRevision3_MembersInjector(
      Provider androidInjectorProvider,
      Provider viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector create(
      Provider androidInjectorProvider,
      Provider viewModelFactoryProvider) {
    return new MyPropertiesHolderFragmentRevision3_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  // Runs the fragment's own injected setup method.
  public static void injectMyPropertiesHolderFragmentRevision2(MyPropertiesHolderFragmentRevision3 instance) {
    instance.MyPropertiesHolderFragmentRevision2();
  }

  /**
   * Casts the untyped argument, so any other type throws ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((MyPropertiesHolderFragmentRevision3) instance);
  }

  public void injectMembers(MyPropertiesHolderFragmentRevision3 instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, (DispatchingAndroidInjector) androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
    // Runs last, so the method sees both injected fields already set.
    injectMyPropertiesHolderFragmentRevision2(instance);
  }
}
