/*
 * Fills the three injected fields of a StoryAdDetailFragment from providers stored at
 * construction. Each injectMembers call reads every provider once. The Android injector and the
 * view model factory go through the static setters of the fragment's parent classes, and the
 * network helper goes through this class's own static setter.
 */
package com.talrinia.browselisting.stories.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.talrinia.browselisting.stories.viewmodel.StoryAdDetailViewModelBase;
import com.talrinia.common.base.BaseFragment_MembersInjector;
import com.talrinia.common.util.NetworkUtils;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class StoryAdDetailFragment_MembersInjector<VM extends StoryAdDetailViewModelBase>  implements MembersInjector {

    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    private final Provider<NetworkUtils> networkUtilsProvider;

    public StoryAdDetailFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<NetworkUtils> networkUtilsProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.networkUtilsProvider = networkUtilsProvider;
    }

    public static <VM extends StoryAdDetailViewModelBase> MembersInjector create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<NetworkUtils> networkUtilsProvider)
    {
        return new StoryAdDetailFragment_MembersInjector<>(androidInjectorProvider,viewModelFactoryProvider,networkUtilsProvider);
    }

    /**
     * Writes the field directly, so networkUtils on the fragment must stay visible from this
     * package. Being static, it can be called without building an injector.
     */
    public static <VM extends StoryAdDetailViewModelBase> void injectNetworkUtils(StoryAdDetailFragment<VM> instance, NetworkUtils networkUtils)
    {
        instance.networkUtils = networkUtils;
    }

    /**
     * Fields of the parent classes are set before the fragment's own field. Every provider is
     * asked again on each call, so whether two fragments share one object depends on how that
     * provider was bound.
     */
    public void injectMembers(StoryAdDetailFragment<VM> instance)
    {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, (DispatchingAndroidInjector) androidInjectorProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
        injectNetworkUtils(instance, (NetworkUtils) networkUtilsProvider.get());
    }

    /**
     * Untyped entry point. An object that is not a StoryAdDetailFragment fails the cast with
     * ClassCastException before any field is set.
     */
    public  void injectMembers(Object instance)
    {
        injectMembers((StoryAdDetailFragment)instance);
    }
}
