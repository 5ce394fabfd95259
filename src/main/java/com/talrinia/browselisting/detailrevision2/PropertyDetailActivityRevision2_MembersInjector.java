/*
 * Supplies a PropertyDetailActivityRevision2 with its injected fields through Dagger's
 * MembersInjector contract, holding four providers and calling each once per injectMembers call.
 * The Android injector is written through DaggerAppCompatActivity_MembersInjector, the view-model
 * factory through BaseActivity_MembersInjector, and the two communication managers through this
 * class's own static helpers. The type parameter VM is only carried through the signatures; no
 * method body reads it, so after erasure one injector behaves the same for every view-model type.
 */
package com.talrinia.browselisting.detailrevision2;

import androidx.lifecycle.ViewModelProvider;

import com.talrinia.browselisting.communication.CommunicationManager;
import com.talrinia.browselisting.communication.ListingContactManager;
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase;
import com.talrinia.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class PropertyDetailActivityRevision2_MembersInjector<VM extends DetailActivityViewModelBase> implements MembersInjector<PropertyDetailActivityRevision2<VM>> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<CommunicationManager> communicationManagerProvider;

  private final Provider<ListingContactManager> listingContactManagerProvider;

  public PropertyDetailActivityRevision2_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CommunicationManager> communicationManagerProvider,
      Provider<ListingContactManager> listingContactManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.communicationManagerProvider = communicationManagerProvider;
    this.listingContactManagerProvider = listingContactManagerProvider;
  }

  /**
   * VM is fixed by the caller's expected result type rather than by any argument, since no
   * provider parameter mentions VM.
   */
  public static <VM extends DetailActivityViewModelBase> MembersInjector<PropertyDetailActivityRevision2<VM>> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CommunicationManager> communicationManagerProvider,
      Provider<ListingContactManager> listingContactManagerProvider) {
    return new PropertyDetailActivityRevision2_MembersInjector<VM>(androidInjectorProvider, viewModelFactoryProvider, communicationManagerProvider, listingContactManagerProvider);
  }

  @Override
  public void injectMembers(PropertyDetailActivityRevision2<VM> instance) {
    // Steps run from the outermost superclass down: Android injector, then view-model factory,
    // then this activity's own fields; if any get throws, fields written by earlier steps stay
    // set.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectCommunicationManager(instance, communicationManagerProvider.get());
    injectListingContactManager(instance, listingContactManagerProvider.get());
  }

  /**
   * Generic so injectors for any VM can reuse it; it writes the field directly, which needs the
   * field visible in this package, and performs no null check.
   */
  public static <VM extends DetailActivityViewModelBase> void injectCommunicationManager(
      PropertyDetailActivityRevision2<VM> instance, CommunicationManager communicationManager) {
    instance.communicationManager = communicationManager;
  }

  public static <VM extends DetailActivityViewModelBase> void injectListingContactManager(
      PropertyDetailActivityRevision2<VM> instance, ListingContactManager listingContactManager) {
    instance.listingContactManager = listingContactManager;
  }
}
