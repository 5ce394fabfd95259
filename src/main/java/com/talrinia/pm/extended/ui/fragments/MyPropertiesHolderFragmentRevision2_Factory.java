/*
 * Builds MyPropertiesHolderFragmentRevision2 for Dagger: get creates a fresh fragment, then sets
 * the Android injector and the view-model factory from the two providers, in the same order as the
 * members injector. The providers are raw types, so each value is cast when fetched, and a wrongly
 * bound type fails there with ClassCastException.
 */
package com.talrinia.pm.extended.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import com.talrinia.common.base.BaseFragment_MembersInjector;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MyPropertiesHolderFragmentRevision2_Factory implements Factory {
  private final Provider androidInjectorProvider;

  private final Provider viewModelFactoryProvider;

  public MyPropertiesHolderFragmentRevision2_Factory(
      Provider androidInjectorProvider,
      Provider viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public MyPropertiesHolderFragmentRevision2 get() {
    // Each call to get returns a new fragment and asks both providers again.
    MyPropertiesHolderFragmentRevision2 instance = newInstance();
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, (DispatchingAndroidInjector) androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
    return instance;
  }

  public static MyPropertiesHolderFragmentRevision2_Factory create(
      Provider androidInjectorProvider,
      Provider viewModelFactoryProvider) {
    return new MyPropertiesHolderFragmentRevision2_Factory(androidInjectorProvider, viewModelFactoryProvider);
  }

  public static MyPropertiesHolderFragmentRevision2 newInstance() {
    return new MyPropertiesHolderFragmentRevision2();
  }
}
