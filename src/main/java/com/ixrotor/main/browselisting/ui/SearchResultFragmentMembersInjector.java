/*
 * Wires a ProjectsSearchResultFragment from six providers. The Android injector and view-model
 * factory serve the Dagger and BaseFragment supertypes, and an InlineAlertButtonModel serves the
 * search-result fragment supertype. The remaining three fill fields declared on the fragment
 * itself. injectMembers resolves each provider once per call and writes supertype fields before
 * the fragment's own.
 */
package com.ixrotor.main.browselisting.ui;

import androidx.lifecycle.ViewModelProvider;

import com.ixrotor.main.leads.LeadsClickListenerFactory;
import com.ixrotor.main.trubroker.domain.ProjectLeadManager;
import com.talrinia.browselisting.listing.model.InlineAlertButtonModel;
import com.talrinia.browselisting.listing.ui.fragment.SearchResultFragmentRevision1_MembersInjector;
import com.talrinia.common.base.BaseFragment_MembersInjector;

import agent.analytics.AgentAnalyticsLogger;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

public final class SearchResultFragmentMembersInjector
    implements MembersInjector<ProjectsSearchResultFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<InlineAlertButtonModel> inlineAlertButtonModelProvider;

  /**
   * This provider is typed ProjectLeadManager, though the value it returns fills the fragment's
   * projectLeadsClickListener field.
   */
  private final Provider<ProjectLeadManager> projectLeadsClickListenerProvider;

  private final Provider<LeadsClickListenerFactory> leadsClickListenerFactoryProvider;

  private final Provider<AgentAnalyticsLogger> truBrokerAnalyticsControllerProvider;

  public SearchResultFragmentMembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<InlineAlertButtonModel> inlineAlertButtonModelProvider,
      Provider<ProjectLeadManager> projectLeadsClickListenerProvider,
      Provider<LeadsClickListenerFactory> leadsClickListenerFactoryProvider,
      Provider<AgentAnalyticsLogger> truBrokerAnalyticsControllerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.inlineAlertButtonModelProvider = inlineAlertButtonModelProvider;
    this.projectLeadsClickListenerProvider = projectLeadsClickListenerProvider;
    this.leadsClickListenerFactoryProvider = leadsClickListenerFactoryProvider;
    this.truBrokerAnalyticsControllerProvider = truBrokerAnalyticsControllerProvider;
  }

  @Override
  public void injectMembers(ProjectsSearchResultFragment instance) {
    // Supertype order is the Dagger support fragment, then BaseFragment, then the
    // SearchResultFragmentRevision1 field. The fragment must be assignable to all three helper
    // parameter types for these calls to compile.
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(
        instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    SearchResultFragmentRevision1_MembersInjector.injectInlineAlertButtonModel(
        instance, inlineAlertButtonModelProvider.get());
    // Own fields are written in this order: project lead manager, leads listener factory,
    // analytics logger. None reads another, so the order among these three does not change the
    // result.
    injectProjectLeadsClickListener(instance, projectLeadsClickListenerProvider.get());
    injectLeadsClickListenerFactory(instance, leadsClickListenerFactoryProvider.get());
    injectTruBrokerAnalyticsController(instance, truBrokerAnalyticsControllerProvider.get());
  }

  /**
   * Returns the injector through the Dagger interface, with the same argument order as the
   * constructor.
   */
  public static MembersInjector<ProjectsSearchResultFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<InlineAlertButtonModel> inlineAlertButtonModelProvider,
      Provider<ProjectLeadManager> projectLeadsClickListenerProvider,
      Provider<LeadsClickListenerFactory> leadsClickListenerFactoryProvider,
      Provider<AgentAnalyticsLogger> truBrokerAnalyticsControllerProvider) {
    return new SearchResultFragmentMembersInjector(
        androidInjectorProvider,
        viewModelFactoryProvider,
        inlineAlertButtonModelProvider,
        projectLeadsClickListenerProvider,
        leadsClickListenerFactoryProvider,
        truBrokerAnalyticsControllerProvider);
  }

  public static void injectLeadsClickListenerFactory(
      ProjectsSearchResultFragment instance, LeadsClickListenerFactory leadsClickListenerFactory) {
    instance.leadsClickListenerFactory = leadsClickListenerFactory;
  }

  /**
   * Direct field writes like this one need the field non-private and visible from this package.
   * The value is stored as given, null included.
   */
  public static void injectProjectLeadsClickListener(
      ProjectsSearchResultFragment instance, ProjectLeadManager projectLeadsClickListener) {
    instance.projectLeadsClickListener = projectLeadsClickListener;
  }

  public static void injectTruBrokerAnalyticsController(
      ProjectsSearchResultFragment instance, AgentAnalyticsLogger truBrokerAnalyticsController) {
    instance.truBrokerAnalyticsController = truBrokerAnalyticsController;
  }
}
