/*
 * Dagger members injector that fills a bottom sheet fragment's viewModelFactory field. create
 * wraps a Provider of the factory. Each injectMembers call takes a factory from that provider and
 * assigns it through the static injectViewModelFactory, which must happen before the fragment's
 * onCreate reads the field.
 */
package com.talrinia.common.base;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseBottomSheetFragment_MembersInjector<VM extends BaseViewModel, DB extends ViewDataBinding> implements MembersInjector<BaseBottomSheetFragment<VM, DB>> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public BaseBottomSheetFragment_MembersInjector(Provider<ViewModelProvider.Factory> provider) {
        this.viewModelFactoryProvider = provider;
    }

    public static <VM extends BaseViewModel, DB extends ViewDataBinding> MembersInjector<BaseBottomSheetFragment<VM, DB>> create(Provider<ViewModelProvider.Factory> provider) {
        return new BaseBottomSheetFragment_MembersInjector(provider);
    }

    public static <VM extends BaseViewModel, DB extends ViewDataBinding> void injectViewModelFactory(BaseBottomSheetFragment<VM, DB> baseBottomSheetFragment, ViewModelProvider.Factory viewModelFactory) {
        baseBottomSheetFragment.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(BaseBottomSheetFragment<VM, DB> baseBottomSheetFragment) {
        // get is called on every injection, so whether fragments share one factory depends on how
        // the provider is bound.
        injectViewModelFactory(baseBottomSheetFragment, this.viewModelFactoryProvider.get());
    }
}
