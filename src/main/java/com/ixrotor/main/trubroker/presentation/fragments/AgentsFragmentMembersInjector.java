/*
 * Fills the injectable fields of a TruBrokerResultsFragment from three providers. injectMembers
 * resolves the Android injector and the view model factory and passes them to the Dagger and base
 * fragment injectors, then assigns the click listener through the static method below. Each call
 * resolves all three providers again and overwrites the fields.
 */
package com.ixrotor.main.trubroker.presentation.fragments;

import androidx.lifecycle.ViewModelProvider;

import com.ixrotor.main.trubroker.domain.BrokerLeadInteractor;
import com.talrinia.common.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

/**
 * A {@link MembersInjector} implementation that injects the fields of {@link TruBrokerResultsFragment} in the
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
public final class AgentsFragmentMembersInjector implements MembersInjector<TruBrokerResultsFragment> {
  private final javax.inject.Provider androidInjectorProvider;

  private final javax.inject.Provider viewModelFactoryProvider;

  // Resolved value is cast to BrokerLeadInteractor; a provider of another type fails during
  // injection with ClassCastException.
  private final javax.inject.Provider agentLeadsClickListenerProvider;

  public AgentsFragmentMembersInjector(
      javax.inject.Provider androidInjectorProvider,
      javax.inject.Provider viewModelFactoryProvider,
      javax.inject.Provider agentLeadsClickListenerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.agentLeadsClickListenerProvider = agentLeadsClickListenerProvider;
  }

  public static MembersInjector<TruBrokerResultsFragment> create(
      javax.inject.Provider androidInjectorProvider,
      javax.inject.Provider viewModelFactoryProvider,
      javax.inject.Provider agentLeadsClickListenerProvider) {
    return new AgentsFragmentMembersInjector(androidInjectorProvider, viewModelFactoryProvider, agentLeadsClickListenerProvider);
  }

  @Override
  public void injectMembers(TruBrokerResultsFragment instance) {
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, (DispatchingAndroidInjector) androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
    // Runs last, after both base-class fields; a throw from an earlier provider means this field
    // is never set.
    injectAgentLeadsClickListener(instance, (BrokerLeadInteractor) agentLeadsClickListenerProvider.get());
  }

  // Writes the fragment field directly, with no null check, replacing any previous listener.
  public static void injectAgentLeadsClickListener(TruBrokerResultsFragment instance,
      BrokerLeadInteractor agentLeadsClickListener) {
    instance.agentLeadsClickListener = agentLeadsClickListener;
  }
}
