/*
 * Puts dependencies into a HumbuckerConfigFragment through Dagger's MembersInjector contract, even
 * though this class is named after HumbuckerFragment. It holds one Provider per dependency, and
 * injectMembers takes a value from each and assigns them in base-class-first order. create is a
 * static factory that wraps the constructor.
 */
package com.ixrotor.main.views.fragments;

import androidx.lifecycle.ViewModelProvider;

import com.talrinia.common.base.BaseFragment_MembersInjector;
import com.talrinia.networking.humbucker.HumbuckerHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class HumbuckerFragment_MembersInjector implements MembersInjector<HumbuckerConfigFragment> {
  private final Provider<DispatchingAndroidInjector> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * get() is called on this provider once per injection, so each fragment receives whatever
   * instance it supplies at that moment.
   */
  private final Provider<HumbuckerHelper> humbuckerHelperProvider;

  public HumbuckerFragment_MembersInjector(
      Provider<DispatchingAndroidInjector> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<HumbuckerHelper> humbuckerHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.humbuckerHelperProvider = humbuckerHelperProvider;
  }

  public static MembersInjector<HumbuckerConfigFragment> create(
      Provider<DispatchingAndroidInjector> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<HumbuckerHelper> humbuckerHelperProvider) {
    // Only forwards the three providers; no values are fetched until injectMembers runs.
    return new HumbuckerFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, humbuckerHelperProvider);
  }

  @Override
  public void injectMembers(HumbuckerConfigFragment instance) {
    // The order mirrors the base-class injection: DaggerFragment_MembersInjector.a with the Android injector first, then the
    // view model factory, then this class's own field.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // The fragment's own field is set last, after the base-class fields it may depend on.
    injectHumbuckerHelper(instance, humbuckerHelperProvider.get());
  }

  public static void injectHumbuckerHelper(HumbuckerConfigFragment instance,
      HumbuckerHelper humbuckerHelper) {
    // Direct field assignment means humbuckerHelper must stay at least package-visible and this
    // class must stay in the fragment's package.
    instance.humbuckerHelper = humbuckerHelper;
  }
}
