/*
 * Implements Dagger's MembersInjector for InjectableFragment: its one provider supplies a
 * ViewModelProvider.Factory that is written straight into the fragment's protected
 * viewModelFactory field.
 */
package com.talrinia.common.base;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class InjectableFragment_MembersInjector<VM extends BaseViewModel, DB extends ViewDataBinding>
        implements MembersInjector<InjectableFragment<VM, DB>> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public InjectableFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static <VM extends BaseViewModel, DB extends ViewDataBinding> MembersInjector<InjectableFragment<VM, DB>> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new InjectableFragment_MembersInjector<VM, DB>(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(InjectableFragment<VM, DB> instance) {
    // A factory is fetched from the provider on every call, so the provider's scoping decides
    // whether fragments share one.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static, so a factory already obtained can be assigned directly; direct field access works
   * because this class shares the fragment's package.
   */
  public static <VM extends BaseViewModel, DB extends ViewDataBinding> void injectViewModelFactory(
      InjectableFragment<VM, DB> instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
