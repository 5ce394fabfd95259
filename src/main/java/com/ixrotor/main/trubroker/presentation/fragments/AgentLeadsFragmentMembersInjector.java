/*
 * Fills the injectable fields of a TruBrokerAgentDetailFragment from four providers. injectMembers
 * resolves them in turn: the Android injector and the view model factory go through the Dagger
 * fragment injector and the base fragment injector, and the click listener and listener factory
 * are assigned by this class's static methods. The static methods write the fragment's fields
 * directly, so those fields must be visible from this package. Every injectMembers call resolves
 * the providers again and overwrites earlier values.
 */
package com.ixrotor.main.trubroker.presentation.fragments;

import androidx.lifecycle.ViewModelProvider;

import com.ixrotor.main.leads.LeadsClickListenerFactory;
import com.ixrotor.main.trubroker.domain.BrokerLeadInteractor;
import com.talrinia.common.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

/**
 * A {@link MembersInjector} implementation that injects the fields of {@link TruBrokerAgentDetailFragment} in the
 * following order:
 * <ol>
 *   <li>the {@link DispatchingAndroidInjector}</li>
 *   <li>the view model factory, through {@link BaseFragment_MembersInjector}</li>
 *   <li>members defined in the class</li>
 * </ol>
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AgentLeadsFragmentMembersInjector implements MembersInjector<TruBrokerAgentDetailFragment> {
  private final javax.inject.Provider androidInjectorProvider;

  private final javax.inject.Provider viewModelFactoryProvider;

  private final javax.inject.Provider agentLeadsClickListenerProvider;

  // Its value is cast to LeadsClickListenerFactory; the agency detail injector resolves the same
  // type into a field of the same name.
  private final javax.inject.Provider leadsClickListenerFactoryProvider;

  public AgentLeadsFragmentMembersInjector(
      javax.inject.Provider androidInjectorProvider,
      javax.inject.Provider viewModelFactoryProvider,
      javax.inject.Provider agentLeadsClickListenerProvider,
      javax.inject.Provider leadsClickListenerFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.agentLeadsClickListenerProvider = agentLeadsClickListenerProvider;
    this.leadsClickListenerFactoryProvider = leadsClickListenerFactoryProvider;
  }

  public static MembersInjector<TruBrokerAgentDetailFragment> create(
      javax.inject.Provider androidInjectorProvider,
      javax.inject.Provider viewModelFactoryProvider,
      javax.inject.Provider agentLeadsClickListenerProvider,
      javax.inject.Provider leadsClickListenerFactoryProvider) {
    return new AgentLeadsFragmentMembersInjector(androidInjectorProvider, viewModelFactoryProvider, agentLeadsClickListenerProvider, leadsClickListenerFactoryProvider);
  }

  @Override
  public void injectMembers(TruBrokerAgentDetailFragment instance) {
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, (DispatchingAndroidInjector) androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
    // Base-class fields are set first. If a provider throws here or on the next line, the
    // remaining fields stay unassigned.
    injectAgentLeadsClickListener(instance, (BrokerLeadInteractor) agentLeadsClickListenerProvider.get());
    injectLeadsClickListenerFactory(instance, (LeadsClickListenerFactory) leadsClickListenerFactoryProvider.get());
  }

  public static void injectAgentLeadsClickListener(TruBrokerAgentDetailFragment instance,
      BrokerLeadInteractor agentLeadsClickListener) {
    instance.agentLeadsClickListener = agentLeadsClickListener;
  }

  // Public and static, so it can be called without an injector instance; it overwrites any
  // existing value and performs no null check.
  public static void injectLeadsClickListenerFactory(TruBrokerAgentDetailFragment instance,
      LeadsClickListenerFactory leadsClickListenerFactory) {
    instance.leadsClickListenerFactory = leadsClickListenerFactory;
  }
}
