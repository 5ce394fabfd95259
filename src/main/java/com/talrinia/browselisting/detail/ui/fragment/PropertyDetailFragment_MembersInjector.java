package com.talrinia.browselisting.detail.ui.fragment;

import androidx.lifecycle.n1_2;

import com.talrinia.browselisting.communication.CommunicationManager;
import com.talrinia.browselisting.communication.ListingContactManager;
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase;
import com.talrinia.common.base.BaseFragment_MembersInjector;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.e_2;

import kw.a_2;

/**
 * Sets the four injected members of a PropertyDetailFragment, each taken from its own provider on
 * every injectMembers call.
 */
public final class PropertyDetailFragment_MembersInjector<VM extends DetailActivityViewModelBase> implements a_2 {
  private final gy.a_2 androidInjectorProvider;

  private final gy.a_2 viewModelFactoryProvider;

  private final gy.a_2 listingContactManagerProvider;

  private final gy.a_2 communicationManagerProvider;

  public PropertyDetailFragment_MembersInjector(
      gy.a_2 androidInjectorProvider,
      gy.a_2 viewModelFactoryProvider,
      gy.a_2 listingContactManagerProvider,
      gy.a_2 communicationManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.listingContactManagerProvider = listingContactManagerProvider;
    this.communicationManagerProvider = communicationManagerProvider;
  }

  /**
   * Builds a new injector around the given providers; nothing here caches the instance.
   */
  public static <VM extends DetailActivityViewModelBase> a_2 create(
      gy.a_2 androidInjectorProvider,
      gy.a_2 viewModelFactoryProvider,
      gy.a_2 listingContactManagerProvider,
      gy.a_2 communicationManagerProvider) {
    return new PropertyDetailFragment_MembersInjector<VM>(androidInjectorProvider, viewModelFactoryProvider, listingContactManagerProvider, communicationManagerProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    // Untyped entry point; a non-PropertyDetailFragment argument fails here with a
    // ClassCastException.
    injectMembers((PropertyDetailFragment<VM>) instance);
  }

  /**
   * Order follows the class chain: the Android injector and view-model factory from the base types
   * first, then the fields this fragment declares.
   */
  public void injectMembers(PropertyDetailFragment<VM> instance) {
    // The provider results are cast here, so a provider yielding the wrong type fails at injection
    // time rather than later.
    e_2.a(instance, (DispatchingAndroidInjector) androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, (n1_2.c_2) viewModelFactoryProvider.get());
    injectListingContactManager(instance, (ListingContactManager) listingContactManagerProvider.get());
    injectCommunicationManager(instance, (CommunicationManager) communicationManagerProvider.get());
  }

  public static <VM extends DetailActivityViewModelBase> void injectListingContactManager(
      PropertyDetailFragment<VM> instance, ListingContactManager listingContactManager) {
    instance.listingContactManager = listingContactManager;
  }

  public static <VM extends DetailActivityViewModelBase> void injectCommunicationManager(
      PropertyDetailFragment<VM> instance, CommunicationManager communicationManager) {
    instance.communicationManager = communicationManager;
  }
}
