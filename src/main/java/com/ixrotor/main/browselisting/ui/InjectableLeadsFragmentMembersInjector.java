/*
 * Fills three fields of a FavouritesListFragment. The view-model factory goes through
 * InjectableFragment_MembersInjector, and a LeadsClickListenerFactory and an AgentAnalyticsLogger
 * go through the static helpers here. Unlike the other fragment injectors in this package, this
 * one takes no DispatchingAndroidInjector, so no Dagger support fragment step runs.
 */
package com.ixrotor.main.browselisting.ui;

import androidx.lifecycle.ViewModelProvider;

import com.ixrotor.main.leads.LeadsClickListenerFactory;
import com.talrinia.common.base.InjectableFragment_MembersInjector;

import agent.analytics.AgentAnalyticsLogger;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class InjectableLeadsFragmentMembersInjector
    implements MembersInjector<FavouritesListFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<LeadsClickListenerFactory> leadsClickListenerFactoryProvider;

  /**
   * Supplies the logger stored in the fragment's truBrokerAnalyticsController field.
   */
  private final Provider<AgentAnalyticsLogger> truBrokerAnalyticsControllerProvider;

  public InjectableLeadsFragmentMembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LeadsClickListenerFactory> leadsClickListenerFactoryProvider,
      Provider<AgentAnalyticsLogger> truBrokerAnalyticsControllerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.leadsClickListenerFactoryProvider = leadsClickListenerFactoryProvider;
    this.truBrokerAnalyticsControllerProvider = truBrokerAnalyticsControllerProvider;
  }

  @Override
  public void injectMembers(FavouritesListFragment instance) {
    // The supertype field is written first, then the two fields declared on the fragment itself.
    // Each provider is asked once per call, so injecting twice replaces all three values.
    InjectableFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectLeadsClickListenerFactory(instance, leadsClickListenerFactoryProvider.get());
    injectTruBrokerAnalyticsController(instance, truBrokerAnalyticsControllerProvider.get());
  }

  public static MembersInjector<FavouritesListFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LeadsClickListenerFactory> leadsClickListenerFactoryProvider,
      Provider<AgentAnalyticsLogger> truBrokerAnalyticsControllerProvider) {
    return new InjectableLeadsFragmentMembersInjector(
        viewModelFactoryProvider,
        leadsClickListenerFactoryProvider,
        truBrokerAnalyticsControllerProvider);
  }

  public static void injectLeadsClickListenerFactory(
      FavouritesListFragment instance, LeadsClickListenerFactory leadsClickListenerFactory) {
    instance.leadsClickListenerFactory = leadsClickListenerFactory;
  }

  /**
   * This is a direct write, so the field must be non-private and reachable from this package. Null
   * is stored as given.
   */
  public static void injectTruBrokerAnalyticsController(
      FavouritesListFragment instance, AgentAnalyticsLogger truBrokerAnalyticsController) {
    instance.truBrokerAnalyticsController = truBrokerAnalyticsController;
  }
}
