/*
 * Wires a SearchResultsFragment2 with three values: the Android injector for the Dagger support
 * fragment, the view-model factory for BaseFragment, and its own LeadsClickListenerFactory.
 * Providers are stored on construction and each is resolved once per injectMembers call, supertype
 * fields first.
 */
package com.ixrotor.main.browselisting.ui;

import androidx.lifecycle.ViewModelProvider;

import com.ixrotor.main.leads.LeadsClickListenerFactory;
import com.talrinia.common.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

public final class SimpleLeadsFragmentMembersInjector
    implements MembersInjector<SearchResultsFragment2> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<LeadsClickListenerFactory> leadsClickListenerFactoryProvider;

  public SimpleLeadsFragmentMembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LeadsClickListenerFactory> leadsClickListenerFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.leadsClickListenerFactoryProvider = leadsClickListenerFactoryProvider;
  }

  @Override
  public void injectMembers(SearchResultsFragment2 instance) {
    // Both supertype helpers take the instance as their own parameter type, so
    // SearchResultsFragment2 must extend the Dagger support fragment and BaseFragment.
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(
        instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectLeadsClickListenerFactory(instance, leadsClickListenerFactoryProvider.get());
  }

  public static MembersInjector<SearchResultsFragment2> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LeadsClickListenerFactory> leadsClickListenerFactoryProvider) {
    return new SimpleLeadsFragmentMembersInjector(
        androidInjectorProvider, viewModelFactoryProvider, leadsClickListenerFactoryProvider);
  }

  /**
   * Being public and static, it can be called without an injector instance. The field must be
   * reachable from this package, and the value is stored as given.
   */
  public static void injectLeadsClickListenerFactory(
      SearchResultsFragment2 instance, LeadsClickListenerFactory leadsClickListenerFactory) {
    instance.leadsClickListenerFactory = leadsClickListenerFactory;
  }
}
