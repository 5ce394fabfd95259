/*
 * Fills the injectable fields of a FavouritesAndSavedFragment from three Dagger providers. The
 * constructor and create only store the providers, and nothing is resolved until injectMembers
 * runs. That call fetches one value from each provider and writes them in a fixed order: the
 * Android injector, then the view-model factory, then the fragment's own MainViewModel field.
 */
package com.ixrotor.main.browselisting.ui;

import androidx.lifecycle.ViewModelProvider;

import com.ixrotor.main.base.MainViewModel;
import com.talrinia.common.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

public final class BrowseFragmentMembersInjector
    implements MembersInjector<FavouritesAndSavedFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<MainViewModel> appBaseViewModelProvider;

  public BrowseFragmentMembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<MainViewModel> appBaseViewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appBaseViewModelProvider = appBaseViewModelProvider;
  }

  @Override
  public void injectMembers(FavouritesAndSavedFragment instance) {
    // Supertype fields are written first through their helpers. Each helper takes the instance as
    // its own parameter type, so this compiles only while the fragment extends both the Dagger
    // support fragment and BaseFragment.
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(
        instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAppBaseViewModel(instance, appBaseViewModelProvider.get());
  }

  public static MembersInjector<FavouritesAndSavedFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<MainViewModel> appBaseViewModelProvider) {
    return new BrowseFragmentMembersInjector(
        androidInjectorProvider, viewModelFactoryProvider, appBaseViewModelProvider);
  }

  public static void injectAppBaseViewModel(
      FavouritesAndSavedFragment instance, MainViewModel appBaseViewModel) {
    // This is a direct field write, so the field cannot be private and must be reachable from this
    // package. The value is stored as given, null included.
    instance.appBaseViewModel = appBaseViewModel;
  }
}
