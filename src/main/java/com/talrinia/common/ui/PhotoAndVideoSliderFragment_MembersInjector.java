/*
 * Fills the injected fields of a PhotoAndVideoSliderFragment from three providers. injectMembers
 * takes one value from each provider and hands them, in order, to the DaggerFragment injector, the
 * BaseFragment view-model factory setter and injectNetworkUtils.
 */
package com.talrinia.common.ui;

import androidx.lifecycle.ViewModelProvider;

import com.talrinia.common.base.BaseFragment_MembersInjector;
import com.talrinia.common.util.NetworkUtils;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class PhotoAndVideoSliderFragment_MembersInjector implements MembersInjector<PhotoAndVideoSliderFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  public PhotoAndVideoSliderFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<NetworkUtils> networkUtilsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.networkUtilsProvider = networkUtilsProvider;
  }

  /**
   * This factory can be used instead of the constructor; it only wraps the three providers and
   * resolves nothing until injectMembers runs.
   */
  public static MembersInjector<PhotoAndVideoSliderFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<NetworkUtils> networkUtilsProvider) {
    return new PhotoAndVideoSliderFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, networkUtilsProvider);
  }

  @Override
  public void injectMembers(PhotoAndVideoSliderFragment instance) {
    // Each get call runs on every injection and may return a new or a shared instance, depending
    // on how the provider is bound.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNetworkUtils(instance, networkUtilsProvider.get());
  }

  /**
   * The field is written directly, so networkUtils in the fragment must be visible to this class.
   */
  public static void injectNetworkUtils(PhotoAndVideoSliderFragment instance,
      NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }
}
