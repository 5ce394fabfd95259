/*
 * Fills the injectable fields of an AgentReviewFragmentApp for Dagger. It sets the Android
 * injector, the ViewModelProvider.Factory for the base fragment layer, and the fragment's
 * appBaseViewModel field, typed as MainViewModel. Providers are kept from construction and read on
 * every injectMembers call, superclass fields first and the fragment's own field last.
 */
package com.ixrotor.main.detail.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import com.ixrotor.main.base.MainViewModel;
import com.talrinia.common.base.BaseFragment_MembersInjector;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

public final class WebContentFragment_MembersInjector implements dagger.MembersInjector {
    private final javax.inject.Provider androidInjectorProvider;
    private final javax.inject.Provider viewModelFactoryProvider;
    private final javax.inject.Provider appBaseViewModelProvider;

    /**
     * Positional parameters: provider is the Android injector, provider2 the view model factory
     * and provider3 the MainViewModel.
     */
    public WebContentFragment_MembersInjector(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3) {
        this.androidInjectorProvider = provider;
        this.viewModelFactoryProvider = provider2;
        this.appBaseViewModelProvider = provider3;
    }

    public static dagger.MembersInjector create(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3) {
        return new WebContentFragment_MembersInjector(provider, provider2, provider3);
    }

    /**
     * The Object overload casts to AgentReviewFragmentApp, so passing any other fragment type
     * throws ClassCastException.
     */
    public void injectMembers(Object o) {
        injectMembers((AgentReviewFragmentApp) o);
    }

    public void injectMembers(AgentReviewFragmentApp agentReviewFragmentApp) {
        DaggerFragment_MembersInjector.injectAndroidInjector(agentReviewFragmentApp, (DispatchingAndroidInjector) this.androidInjectorProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(agentReviewFragmentApp, (ViewModelProvider.Factory) this.viewModelFactoryProvider.get());
        injectAppBaseViewModel(agentReviewFragmentApp, (MainViewModel) this.appBaseViewModelProvider.get());
    }

    /**
     * Assigns the field directly, so the field must stay accessible from this package; a null
     * value is stored unchanged.
     */
    public static void injectAppBaseViewModel(AgentReviewFragmentApp agentReviewFragmentApp, MainViewModel mainViewModel) {
        agentReviewFragmentApp.appBaseViewModel = mainViewModel;
    }
}
