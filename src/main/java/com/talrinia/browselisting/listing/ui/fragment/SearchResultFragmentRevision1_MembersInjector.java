/*
 * Fills the injectable fields of an already constructed SearchResultFragmentRevision1 from three
 * providers. The Android injector and the ViewModel factory are set through the shared Dagger
 * fragment and base fragment helpers. The inline alert button model is set through this class's
 * own static setter. Each injectMembers call takes a fresh get from every provider, so whether
 * fragments share one model depends on the provider's scoping.
 */
package com.talrinia.browselisting.listing.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.talrinia.browselisting.listing.model.InlineAlertButtonModel;
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase;
import com.talrinia.common.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchResultFragmentRevision1_MembersInjector<VM extends SearchResultsViewModelBase> implements MembersInjector<SearchResultFragmentRevision1<VM>> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<InlineAlertButtonModel> inlineAlertButtonModelProvider;

  public SearchResultFragmentRevision1_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<InlineAlertButtonModel> inlineAlertButtonModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.inlineAlertButtonModelProvider = inlineAlertButtonModelProvider;
  }

  public static <VM extends SearchResultsViewModelBase> MembersInjector<SearchResultFragmentRevision1<VM>> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<InlineAlertButtonModel> inlineAlertButtonModelProvider) {
    // The VM type argument is only carried through so the returned injector matches the fragment
    // type.
    return new SearchResultFragmentRevision1_MembersInjector<VM>(androidInjectorProvider, viewModelFactoryProvider, inlineAlertButtonModelProvider);
  }

  public static <VM extends SearchResultsViewModelBase> void injectInlineAlertButtonModel(
      SearchResultFragmentRevision1<VM> instance, InlineAlertButtonModel inlineAlertButtonModel) {
    // Direct field write from this class, so inlineAlertButtonModel must be visible within the
    // package; it can be used alone to set just this one field.
    instance.inlineAlertButtonModel = inlineAlertButtonModel;
  }

  @Override
  public void injectMembers(SearchResultFragmentRevision1<VM> instance) {
    // Base type fields go first and the subclass's own field last, so a test or caller can rely on
    // every field being set once injectMembers returns.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectInlineAlertButtonModel(instance, inlineAlertButtonModelProvider.get());
  }
}
