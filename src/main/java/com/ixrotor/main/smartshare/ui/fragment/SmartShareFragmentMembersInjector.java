/*
 * Sets the injected fields of a SmartShareHomeFragment from three providers stored at
 * construction. injectMembers calls get() on each provider once per call and passes the results to
 * setters in a fixed order: the Android injector, then the view model factory, then the analytics
 * logger. The static create and inject methods let callers build the injector or set the logger
 * field on its own.
 */
package com.ixrotor.main.smartshare.ui.fragment;

import agent.analytics.AgentAnalyticsLogger;

import androidx.lifecycle.ViewModelProvider;

import com.talrinia.common.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SmartShareFragmentMembersInjector implements MembersInjector<SmartShareHomeFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AgentAnalyticsLogger> truBrokerAnalyticsControllerProvider;

  public SmartShareFragmentMembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AgentAnalyticsLogger> truBrokerAnalyticsControllerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.truBrokerAnalyticsControllerProvider = truBrokerAnalyticsControllerProvider;
  }

  public static MembersInjector<SmartShareHomeFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AgentAnalyticsLogger> truBrokerAnalyticsControllerProvider) {
    return new SmartShareFragmentMembersInjector(androidInjectorProvider, viewModelFactoryProvider, truBrokerAnalyticsControllerProvider);
  }

  @Override
  public void injectMembers(SmartShareHomeFragment instance) {
    // Setters for fields inherited from the base fragment classes run before the fragment's own
    // field is set.
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTruBrokerAnalyticsController(instance, truBrokerAnalyticsControllerProvider.get());
  }

  public static void injectTruBrokerAnalyticsController(SmartShareHomeFragment instance,
      AgentAnalyticsLogger truBrokerAnalyticsController) {
    // Assigns the field directly, so it must stay visible to this class in the same package.
    instance.truBrokerAnalyticsController = truBrokerAnalyticsController;
  }
}
