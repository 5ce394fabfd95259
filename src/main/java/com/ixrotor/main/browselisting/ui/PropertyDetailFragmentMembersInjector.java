/*
 * Wires a BrowseListingFragment from seven Dagger providers in four layers: the Android injector
 * for the Dagger support fragment, the view-model factory for BaseFragment, the listing-contact
 * and communication managers for the property-detail fragment, and then three fields of its own.
 * The constructor and create only store the providers. injectMembers resolves each one once per
 * call and writes the result, so injecting the same fragment twice replaces every field with the
 * providers' current values.
 */
package com.ixrotor.main.browselisting.ui;

import androidx.lifecycle.ViewModelProvider;

import com.ixrotor.main.leads.LeadsClickListenerFactory;
import com.talrinia.browselisting.communication.CommunicationManager;
import com.talrinia.browselisting.communication.ListingContactManager;
import com.talrinia.browselisting.detail.ui.fragment.PropertyDetailFragment_MembersInjector;
import com.talrinia.common.base.BaseFragment_MembersInjector;

import agent.analytics.AgentAnalyticsLogger;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;
import com.talrinia.browselisting.detail.viewmodel.MortgageViewModel;

/**
 * Injects BrowseListingFragment. The listing-contact and communication managers are set through
 * PropertyDetailFragment_MembersInjector, so BrowseListingFragment must sit in that class's
 * hierarchy.
 */
public final class PropertyDetailFragmentMembersInjector
    implements MembersInjector<BrowseListingFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ListingContactManager> listingContactManagerProvider;

  private final Provider<CommunicationManager> communicationManagerProvider;

  private final Provider<LeadsClickListenerFactory> leadsClickListenerFactoryProvider;

  private final Provider<MortgageViewModel> mortgageViewModelProvider;

  private final Provider<AgentAnalyticsLogger> truBrokerAnalyticsControllerProvider;

  /**
   * Takes seven parameters of distinct types, in the same order that create uses.
   */
  public PropertyDetailFragmentMembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ListingContactManager> listingContactManagerProvider,
      Provider<CommunicationManager> communicationManagerProvider,
      Provider<LeadsClickListenerFactory> leadsClickListenerFactoryProvider,
      Provider<MortgageViewModel> mortgageViewModelProvider,
      Provider<AgentAnalyticsLogger> truBrokerAnalyticsControllerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.listingContactManagerProvider = listingContactManagerProvider;
    this.communicationManagerProvider = communicationManagerProvider;
    this.leadsClickListenerFactoryProvider = leadsClickListenerFactoryProvider;
    this.mortgageViewModelProvider = mortgageViewModelProvider;
    this.truBrokerAnalyticsControllerProvider = truBrokerAnalyticsControllerProvider;
  }

  @Override
  public void injectMembers(BrowseListingFragment instance) {
    // Supertype layers are filled from the top down. Each helper takes the instance as its own
    // parameter type, so this compiles only while BrowseListingFragment also extends the Dagger
    // support fragment and BaseFragment.
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(
        instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // Both manager fields belong to the property-detail fragment type, and they are written before
    // the fragment's own fields.
    PropertyDetailFragment_MembersInjector.injectListingContactManager(
        instance, listingContactManagerProvider.get());
    PropertyDetailFragment_MembersInjector.injectCommunicationManager(
        instance, communicationManagerProvider.get());
    // The three fields below are declared on BrowseListingFragment itself and are written directly,
    // so each must be visible from this package.
    injectLeadsClickListenerFactory(instance, leadsClickListenerFactoryProvider.get());
    injectMortgageViewModel(instance, mortgageViewModelProvider.get());
    injectTruBrokerAnalyticsController(instance, truBrokerAnalyticsControllerProvider.get());
  }

  /**
   * Same as the constructor, but the result is typed as the Dagger interface.
   */
  public static MembersInjector<BrowseListingFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ListingContactManager> listingContactManagerProvider,
      Provider<CommunicationManager> communicationManagerProvider,
      Provider<LeadsClickListenerFactory> leadsClickListenerFactoryProvider,
      Provider<MortgageViewModel> mortgageViewModelProvider,
      Provider<AgentAnalyticsLogger> truBrokerAnalyticsControllerProvider) {
    return new PropertyDetailFragmentMembersInjector(
        androidInjectorProvider,
        viewModelFactoryProvider,
        listingContactManagerProvider,
        communicationManagerProvider,
        leadsClickListenerFactoryProvider,
        mortgageViewModelProvider,
        truBrokerAnalyticsControllerProvider);
  }

  public static void injectLeadsClickListenerFactory(
      BrowseListingFragment instance, LeadsClickListenerFactory leadsClickListenerFactory) {
    instance.leadsClickListenerFactory = leadsClickListenerFactory;
  }

  /**
   * Stores the provided view model as is. The provider's binding decides whether two fragments
   * receive the same object.
   */
  public static void injectMortgageViewModel(
      BrowseListingFragment instance, MortgageViewModel mortgageViewModel) {
    instance.mortgageViewModel = mortgageViewModel;
  }

  public static void injectTruBrokerAnalyticsController(
      BrowseListingFragment instance, AgentAnalyticsLogger truBrokerAnalyticsController) {
    instance.truBrokerAnalyticsController = truBrokerAnalyticsController;
  }
}
