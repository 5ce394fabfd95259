/*
 * Fills an existing SendPhoneActivity's injected fields from four stored providers. The Android
 * injector and the view model factory go through the framework and base activity injectors, then
 * the communication and listing contact managers go through this class's own static setters.
 * Providers are read only when injectMembers runs, each one once per call.
 */
package com.ixrotor.main.browselisting.ui;

import javax.inject.Provider;

import androidx.lifecycle.ViewModelProvider;

import com.talrinia.browselisting.communication.CommunicationManager;
import com.talrinia.browselisting.communication.ListingContactManager;
import com.talrinia.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

public final class SendPhoneActivityMembersInjector implements MembersInjector {
  private final Provider androidInjectorProvider;

  private final Provider viewModelFactoryProvider;

  private final Provider communicationManagerProvider;

  private final Provider listingContactManagerProvider;

  public SendPhoneActivityMembersInjector(Provider androidInjectorProvider,
                                          Provider viewModelFactoryProvider,
                                          Provider communicationManagerProvider,
                                          Provider listingContactManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.communicationManagerProvider = communicationManagerProvider;
    this.listingContactManagerProvider = listingContactManagerProvider;
  }

  public static MembersInjector create(Provider androidInjectorProvider,
                                       Provider viewModelFactoryProvider,
                                       Provider communicationManagerProvider,
                                       Provider listingContactManagerProvider) {
    return new SendPhoneActivityMembersInjector(androidInjectorProvider, viewModelFactoryProvider, communicationManagerProvider, listingContactManagerProvider);
  }

  public static void injectCommunicationManager(SendPhoneActivity instance,
                                                CommunicationManager communicationManager) {
    // Assigns the activity field directly, so it must stay reachable from this package. A null
    // manager is stored without a check.
    instance.communicationManager = communicationManager;
  }

  public static void injectListingContactManager(SendPhoneActivity instance,
                                                 ListingContactManager listingContactManager) {
    // Same direct assignment as the communication manager setter, here for the listing contact
    // field.
    instance.listingContactManager = listingContactManager;
  }

  @Override
  public void injectMembers(Object instance) {
    // Passing any other type fails with ClassCastException here, before a provider is read.
    injectMembers((SendPhoneActivity) instance);
  }

  /**
   * The order runs from the framework base activity, through the app's base activity, to this
   * activity's own fields. Each value is cast from its raw provider, and a mismatched binding
   * throws at that point.
   */
  public void injectMembers(SendPhoneActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, (DispatchingAndroidInjector) androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
    injectCommunicationManager(instance, (CommunicationManager) communicationManagerProvider.get());
    injectListingContactManager(instance, (ListingContactManager) listingContactManagerProvider.get());
  }
}
