package com.ixrotor.main.detail.ui.fragments;

import androidx.lifecycle.n1_2;

import com.ixrotor.main.base.MainViewModel;
import com.talrinia.common.base.BaseFragment_MembersInjector;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.e_2;

/**
 * Injector named for a web content fragment that actually targets AgentReviewFragmentApp.
 */
public final class WebContentFragment_MembersInjector implements kw.a_2 {
    private final gy.a_2 androidInjectorProvider;
    private final gy.a_2 viewModelFactoryProvider;
    private final gy.a_2 appBaseViewModelProvider;

    public WebContentFragment_MembersInjector(gy.a_2 provider, gy.a_2 provider2, gy.a_2 provider3) {
        this.androidInjectorProvider = provider;
        this.viewModelFactoryProvider = provider2;
        this.appBaseViewModelProvider = provider3;
    }

    public static kw.a_2 create(gy.a_2 provider, gy.a_2 provider2, gy.a_2 provider3) {
        return new WebContentFragment_MembersInjector(provider, provider2, provider3);
    }

    /**
     * Untyped entry point; any other type throws ClassCastException.
     */
    public void injectMembers(Object o) {
        injectMembers((AgentReviewFragmentApp) o);
    }

    /**
     * Sets the android injector, then the view model factory, then the app-level MainViewModel.
     */
    public void injectMembers(AgentReviewFragmentApp agentReviewFragmentApp) {
        e_2.a(agentReviewFragmentApp, (DispatchingAndroidInjector) this.androidInjectorProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(agentReviewFragmentApp, (n1_2.c_2) this.viewModelFactoryProvider.get());
        injectAppBaseViewModel(agentReviewFragmentApp, (MainViewModel) this.appBaseViewModelProvider.get());
    }

    /**
     * Direct field write; the field must remain accessible from this package.
     */
    public static void injectAppBaseViewModel(AgentReviewFragmentApp agentReviewFragmentApp, MainViewModel mainViewModel) {
        agentReviewFragmentApp.appBaseViewModel = mainViewModel;
    }
}
