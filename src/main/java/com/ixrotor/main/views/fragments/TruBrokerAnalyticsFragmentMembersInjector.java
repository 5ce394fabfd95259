/*
 * Fills the injected fields of a HomeFragment from three Dagger providers: the Android injector,
 * the view-model factory and an AgentAnalyticsLogger. create and the constructor only store the
 * providers. Each injectMembers call asks every provider for a value and assigns the three in that
 * order. The static method can also set the truBrokerAnalyticsController field on its own.
 */
package com.ixrotor.main.views.fragments;

import androidx.lifecycle.ViewModelProvider;

import com.talrinia.common.base.BaseFragment_MembersInjector;

import agent.analytics.AgentAnalyticsLogger;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import javax.inject.Provider;

public final class TruBrokerAnalyticsFragmentMembersInjector implements MembersInjector {
    private final Provider androidInjectorProvider;
    private final Provider truBrokerAnalyticsControllerProvider;
    private final Provider viewModelFactoryProvider;

    public static MembersInjector create(Provider provider, Provider provider2, Provider provider3) {
        return new TruBrokerAnalyticsFragmentMembersInjector(provider, provider2, provider3);
    }

    public static void injectTruBrokerAnalyticsController(HomeFragment homeFragment, AgentAnalyticsLogger agentAnalyticsLogger) {
        // Writes the field directly rather than through a setter, so HomeFragment must keep it
        // visible from this package.
        homeFragment.truBrokerAnalyticsController = agentAnalyticsLogger;
    }

    /**
     * The second provider feeds the view-model factory and the third the logger, which differs
     * from the field declaration order.
     */
    public TruBrokerAnalyticsFragmentMembersInjector(Provider provider, Provider provider2, Provider provider3) {
        this.androidInjectorProvider = provider;
        this.viewModelFactoryProvider = provider2;
        this.truBrokerAnalyticsControllerProvider = provider3;
    }

    public void injectMembers(HomeFragment homeFragment) {
        DaggerFragment_MembersInjector.injectAndroidInjector(homeFragment, (DispatchingAndroidInjector) this.androidInjectorProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(homeFragment, (ViewModelProvider.Factory) this.viewModelFactoryProvider.get());
        injectTruBrokerAnalyticsController(homeFragment, (AgentAnalyticsLogger) this.truBrokerAnalyticsControllerProvider.get());
    }

    @Override
    public void injectMembers(Object obj) {
        injectMembers((HomeFragment) obj);
    }
}
