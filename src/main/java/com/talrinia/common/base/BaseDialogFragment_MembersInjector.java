/*
 * Dagger members injector that fills a dialog fragment's viewModelFactory field. It holds a
 * Provider of the factory, and on each injectMembers call it takes a factory from it and stores it
 * through injectViewModelFactory.
 */
package com.talrinia.common.base;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseDialogFragment_MembersInjector<VM extends BaseViewModel, DB extends ViewDataBinding> implements MembersInjector<BaseDialogFragment<VM, DB>> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public BaseDialogFragment_MembersInjector(Provider<ViewModelProvider.Factory> provider) {
        this.viewModelFactoryProvider = provider;
    }

    public static <VM extends BaseViewModel, DB extends ViewDataBinding> MembersInjector<BaseDialogFragment<VM, DB>> create(Provider<ViewModelProvider.Factory> provider) {
        return new BaseDialogFragment_MembersInjector(provider);
    }

    public static <VM extends BaseViewModel, DB extends ViewDataBinding> void injectViewModelFactory(BaseDialogFragment<VM, DB> baseDialogFragment, ViewModelProvider.Factory viewModelFactory) {
        // Direct assignment works because viewModelFactory in BaseDialogFragment has package
        // access and this class sits in the same package.
        baseDialogFragment.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(BaseDialogFragment<VM, DB> baseDialogFragment) {
        injectViewModelFactory(baseDialogFragment, this.viewModelFactoryProvider.get());
    }
}
