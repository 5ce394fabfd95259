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
  private final gy.a_2 androidInjectorProvider;

  private final gy.a_2 viewModelFactoryProvider;

  private final gy.a_2 agentLeadsClickListenerProvider;

  private final gy.a_2 leadsClickListenerFactoryProvider;

  public AgentLeadsFragmentMembersInjector(
      gy.a_2 androidInjectorProvider,
      gy.a_2 viewModelFactoryProvider,
      gy.a_2 agentLeadsClickListenerProvider,
      gy.a_2 leadsClickListenerFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.agentLeadsClickListenerProvider = agentLeadsClickListenerProvider;
    this.leadsClickListenerFactoryProvider = leadsClickListenerFactoryProvider;
  }

  public static MembersInjector<TruBrokerAgentDetailFragment> create(
      gy.a_2 androidInjectorProvider,
      gy.a_2 viewModelFactoryProvider,
      gy.a_2 agentLeadsClickListenerProvider,
      gy.a_2 leadsClickListenerFactoryProvider) {
    return new AgentLeadsFragmentMembersInjector(androidInjectorProvider, viewModelFactoryProvider, agentLeadsClickListenerProvider, leadsClickListenerFactoryProvider);
  }

  @Override
  public void injectMembers(TruBrokerAgentDetailFragment instance) {
    // The base fields are injected before this class's own fields, following the documented order.
    dagger.android.support.e_2.a(instance, (DispatchingAndroidInjector) androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
    // A provider whose value does not match its cast throws ClassCastException here, and the
    // factory field then stays unset.
    injectAgentLeadsClickListener(instance, (BrokerLeadInteractor) agentLeadsClickListenerProvider.get());
    injectLeadsClickListenerFactory(instance, (LeadsClickListenerFactory) leadsClickListenerFactoryProvider.get());
  }

  public static void injectAgentLeadsClickListener(TruBrokerAgentDetailFragment instance,
      BrokerLeadInteractor agentLeadsClickListener) {
    instance.agentLeadsClickListener = agentLeadsClickListener;
  }

  // Writes the field directly, so the field must stay visible to this package.
  public static void injectLeadsClickListenerFactory(TruBrokerAgentDetailFragment instance,
      LeadsClickListenerFactory leadsClickListenerFactory) {
    instance.leadsClickListenerFactory = leadsClickListenerFactory;
  }
}
