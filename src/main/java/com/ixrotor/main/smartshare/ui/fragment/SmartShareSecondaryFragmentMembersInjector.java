/*
 * Fills the injected fields of a SmartShareSelectPropertiesScreen from three providers captured in
 * the constructor. Each injectMembers call asks every provider for a value once, then hands the
 * Android injector, the view model factory and the analytics logger to their setters in that
 * order. create only wraps the providers, and nothing is fetched until injectMembers runs.
 */
package com.ixrotor.main.smartshare.ui.fragment;

import agent.analytics.AgentAnalyticsLogger;

import androidx.lifecycle.ViewModelProvider;

import com.talrinia.common.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SmartShareSecondaryFragmentMembersInjector implements MembersInjector<SmartShareSelectPropertiesScreen> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AgentAnalyticsLogger> truBrokerAnalyticsControllerProvider;

  public SmartShareSecondaryFragmentMembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AgentAnalyticsLogger> truBrokerAnalyticsControllerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.truBrokerAnalyticsControllerProvider = truBrokerAnalyticsControllerProvider;
  }

  public static MembersInjector<SmartShareSelectPropertiesScreen> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AgentAnalyticsLogger> truBrokerAnalyticsControllerProvider) {
    return new SmartShareSecondaryFragmentMembersInjector(androidInjectorProvider, viewModelFactoryProvider, truBrokerAnalyticsControllerProvider);
  }

  @Override
  public void injectMembers(SmartShareSelectPropertiesScreen instance) {
    // Inherited fields are filled first through the base injectors, so the screen's own logger
    // field is written last.
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTruBrokerAnalyticsController(instance, truBrokerAnalyticsControllerProvider.get());
  }

  public static void injectTruBrokerAnalyticsController(
      SmartShareSelectPropertiesScreen instance,
      AgentAnalyticsLogger truBrokerAnalyticsController) {
    // A plain field write with no null check; passing null leaves the field null.
    instance.truBrokerAnalyticsController = truBrokerAnalyticsController;
  }
}
