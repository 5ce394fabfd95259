/*
 * Dagger members injector that fills the injectable fields of a PropertyDetailsActivity once the
 * activity instance exists. It is built through create with five providers, one per dependency,
 * and each provider is asked for a fresh value on every injectMembers call. Injection runs from
 * the most general ancestor down: first the Android injector used by the Dagger activity base,
 * then the view model factory held by the shared base activity, then this activity's network
 * utility, listing contact manager and communication manager. The static inject methods write
 * straight into fields, so those fields must not be private.
 */
package com.talrinia.browselisting.detail.ui.activity;

import androidx.lifecycle.ViewModelProvider;

import com.talrinia.browselisting.communication.CommunicationManager;
import com.talrinia.browselisting.communication.ListingContactManager;
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase;
import com.talrinia.common.base.BaseActivity_MembersInjector;
import com.talrinia.common.util.NetworkUtils;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Generic over the view model type so one injector serves every PropertyDetailsActivity
 * specialisation.
 */
public final class PropertyDetailsActivity_MembersInjector<VM extends DetailActivityViewModelBase> implements MembersInjector<PropertyDetailsActivity<VM>> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<ListingContactManager> listingContactManagerProvider;

  private final Provider<CommunicationManager> communicationManagerProvider;

  public PropertyDetailsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<ListingContactManager> listingContactManagerProvider,
      Provider<CommunicationManager> communicationManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.listingContactManagerProvider = listingContactManagerProvider;
    this.communicationManagerProvider = communicationManagerProvider;
  }

  /**
   * Static factory that returns a new injector per call; it holds the providers only, so no
   * dependency is resolved until injectMembers runs.
   */
  public static <VM extends DetailActivityViewModelBase> MembersInjector<PropertyDetailsActivity<VM>> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<ListingContactManager> listingContactManagerProvider,
      Provider<CommunicationManager> communicationManagerProvider) {
    return new PropertyDetailsActivity_MembersInjector<VM>(androidInjectorProvider, viewModelFactoryProvider, networkUtilsProvider, listingContactManagerProvider, communicationManagerProvider);
  }

  /**
   * Writes the field directly, with no null check, so a null argument leaves the activity holding
   * null.
   */
  public static <VM extends DetailActivityViewModelBase> void injectCommunicationManager(
      PropertyDetailsActivity<VM> instance, CommunicationManager communicationManager) {
    instance.communicationManager = communicationManager;
  }

  public static <VM extends DetailActivityViewModelBase> void injectListingContactManager(
      PropertyDetailsActivity<VM> instance, ListingContactManager listingContactManager) {
    instance.listingContactManager = listingContactManager;
  }

  public static <VM extends DetailActivityViewModelBase> void injectNetworkUtils(
      PropertyDetailsActivity<VM> instance, NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }

  /**
   * Ancestor fields are set before this class's own, so base-class fields already hold their
   * values by the time the activity's own fields are written.
   */
  @Override
  public void injectMembers(PropertyDetailsActivity<VM> instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNetworkUtils(instance, networkUtilsProvider.get());
    injectListingContactManager(instance, listingContactManagerProvider.get());
    injectCommunicationManager(instance, communicationManagerProvider.get());
  }
}
