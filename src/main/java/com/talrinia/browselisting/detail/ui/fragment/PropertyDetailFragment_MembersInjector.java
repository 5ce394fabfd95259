/*
 * Injects a property-detail fragment's dependencies from four providers, which are set once in the
 * constructor. injectMembers takes one value from each provider and assigns it in a fixed order.
 * The Android injector and view-model factory go through the base-class injectors, and the contact
 * and communication managers go straight into fields on the fragment. The providers are raw types,
 * so each value is cast to its expected type at the point of injection.
 */
package com.talrinia.browselisting.detail.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.talrinia.browselisting.communication.CommunicationManager;
import com.talrinia.browselisting.communication.ListingContactManager;
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase;
import com.talrinia.common.base.BaseFragment_MembersInjector;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PropertyDetailFragment_MembersInjector<VM extends DetailActivityViewModelBase> implements MembersInjector {
  private final Provider androidInjectorProvider;

  private final Provider viewModelFactoryProvider;

  private final Provider listingContactManagerProvider;

  private final Provider communicationManagerProvider;

  public PropertyDetailFragment_MembersInjector(
      Provider androidInjectorProvider,
      Provider viewModelFactoryProvider,
      Provider listingContactManagerProvider,
      Provider communicationManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.listingContactManagerProvider = listingContactManagerProvider;
    this.communicationManagerProvider = communicationManagerProvider;
  }

  /**
   * Factory that just wraps the constructor; VM is fixed only by the caller's type context and is
   * not checked at runtime.
   */
  public static <VM extends DetailActivityViewModelBase> MembersInjector create(
      Provider androidInjectorProvider,
      Provider viewModelFactoryProvider,
      Provider listingContactManagerProvider,
      Provider communicationManagerProvider) {
    return new PropertyDetailFragment_MembersInjector<VM>(androidInjectorProvider, viewModelFactoryProvider, listingContactManagerProvider, communicationManagerProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    // Entry point used through the raw MembersInjector interface; an instance that is not a
    // PropertyDetailFragment fails here with ClassCastException.
    injectMembers((PropertyDetailFragment<VM>) instance);
  }

  public void injectMembers(PropertyDetailFragment<VM> instance) {
    // Base-class members are injected first, then this class's own fields, so the superclass state
    // exists before the subclass fields are set.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, (DispatchingAndroidInjector) androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
    injectListingContactManager(instance, (ListingContactManager) listingContactManagerProvider.get());
    injectCommunicationManager(instance, (CommunicationManager) communicationManagerProvider.get());
  }

  /**
   * Static so other injectors can set this field on an existing fragment without holding
   * providers; it writes the field directly, with no null check.
   */
  public static <VM extends DetailActivityViewModelBase> void injectListingContactManager(
      PropertyDetailFragment<VM> instance, ListingContactManager listingContactManager) {
    instance.listingContactManager = listingContactManager;
  }

  /**
   * Same direct field write as above, for the communication manager.
   */
  public static <VM extends DetailActivityViewModelBase> void injectCommunicationManager(
      PropertyDetailFragment<VM> instance, CommunicationManager communicationManager) {
    instance.communicationManager = communicationManager;
  }
}
