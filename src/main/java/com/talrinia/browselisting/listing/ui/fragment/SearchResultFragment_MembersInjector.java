/*
 * Fills the injectable fields of an already constructed SearchResultFragment from three providers.
 * The Android injector and ViewModel factory go through the shared fragment helpers, and the
 * NetworkUtils instance through this class's static setter. Every injectMembers call pulls one
 * value from each provider, so a shared or new object per fragment follows from each provider's
 * scoping.
 */
package com.talrinia.browselisting.listing.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase;
import com.talrinia.common.base.BaseFragment_MembersInjector;
import com.talrinia.common.util.NetworkUtils;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchResultFragment_MembersInjector<VM extends SearchResultsViewModelBase> implements MembersInjector<SearchResultFragment<VM>> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  public SearchResultFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<NetworkUtils> networkUtilsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.networkUtilsProvider = networkUtilsProvider;
  }

  public static <VM extends SearchResultsViewModelBase> MembersInjector<SearchResultFragment<VM>> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<NetworkUtils> networkUtilsProvider) {
    // The VM type argument is only used so the injector's type matches SearchResultFragment<VM>.
    return new SearchResultFragment_MembersInjector<VM>(androidInjectorProvider, viewModelFactoryProvider, networkUtilsProvider);
  }

  public static <VM extends SearchResultsViewModelBase> void injectNetworkUtils(
      SearchResultFragment<VM> instance, NetworkUtils networkUtils) {
    // Assigns the field directly, so networkUtils cannot be private in SearchResultFragment;
    // callers can also use this alone to replace just that dependency.
    instance.networkUtils = networkUtils;
  }

  @Override
  public void injectMembers(SearchResultFragment<VM> instance) {
    // Fields declared higher in the type hierarchy are set before the fragment's own field.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNetworkUtils(instance, networkUtilsProvider.get());
  }
}
