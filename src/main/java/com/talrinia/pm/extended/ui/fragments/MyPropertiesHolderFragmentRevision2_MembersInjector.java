/*
 * Fills an already constructed MyPropertiesHolderFragmentRevision2 with its Android injector and
 * view-model factory, fetched from two raw providers on every injectMembers call.
 */
package com.talrinia.pm.extended.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import com.talrinia.common.base.BaseFragment_MembersInjector;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MyPropertiesHolderFragmentRevision2_MembersInjector implements MembersInjector {
  private final Provider androidInjectorProvider;

  private final Provider viewModelFactoryProvider;

  public MyPropertiesHolderFragmentRevision2_MembersInjector(
      Provider androidInjectorProvider,
      Provider viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector create(
      Provider androidInjectorProvider,
      Provider viewModelFactoryProvider) {
    return new MyPropertiesHolderFragmentRevision2_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  /**
   * Untyped entry point from Dagger's MembersInjector interface; passing any other type throws
   * ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((MyPropertiesHolderFragmentRevision2) instance);
  }

  public void injectMembers(MyPropertiesHolderFragmentRevision2 instance) {
    // The Android injector is set first and the view-model factory second; each provider value is
    // cast to its expected type.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, (DispatchingAndroidInjector) androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
  }
}
