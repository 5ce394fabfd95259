/*
 * Fills the injectable fields of an already constructed FilterFragment from three providers. The
 * Android injector is set through the Dagger fragment helper, the ViewModel factory through the
 * base fragment helper, and the ranges repository through this class's own static setter. Each
 * provider is asked once per injectMembers call, so whether two fragments share an object depends
 * on how each provider is scoped.
 */
package com.talrinia.browselisting.listing.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase;
import com.talrinia.browselisting.repository.RangesRepository;
import com.talrinia.common.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FilterFragment_MembersInjector<VM extends SearchResultsViewModelBase> implements MembersInjector<FilterFragment<VM>> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<RangesRepository> rangesRepositoryProvider;

  public FilterFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<RangesRepository> rangesRepositoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.rangesRepositoryProvider = rangesRepositoryProvider;
  }

  public static <VM extends SearchResultsViewModelBase> MembersInjector<FilterFragment<VM>> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<RangesRepository> rangesRepositoryProvider) {
    // The VM type argument only ties the injector to the matching FilterFragment type; no field
    // here depends on it.
    return new FilterFragment_MembersInjector<VM>(androidInjectorProvider, viewModelFactoryProvider, rangesRepositoryProvider);
  }

  public static <VM extends SearchResultsViewModelBase> void injectRangesRepository(
      FilterFragment<VM> instance, RangesRepository rangesRepository) {
    // Plain field assignment from another class, so rangesRepository cannot be private in
    // FilterFragment; this setter can also be called on its own without building an injector.
    instance.rangesRepository = rangesRepository;
  }

  @Override
  public void injectMembers(FilterFragment<VM> instance) {
    // Inherited fields are filled first, starting with the outermost base type, and the fragment's
    // own field comes last.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectRangesRepository(instance, rangesRepositoryProvider.get());
  }
}
