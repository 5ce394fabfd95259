/*
 * Fills the injected fields of a ContactUsFragment from three Dagger providers: the Android
 * injector, the view-model factory and the app manager. create and the constructor only store the
 * providers. Each injectMembers call asks every provider for a value and assigns the three in that
 * order. The static injectAppManager can also set the app-manager field on its own.
 */
package com.ixrotor.main.views.fragments;

import androidx.lifecycle.ViewModelProvider;

import com.ixrotor.main.managers.AppInitializer;
import com.talrinia.common.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import javax.inject.Provider;

public final class AppManagerFragmentMembersInjector implements MembersInjector {
    private final Provider androidInjectorProvider;
    private final Provider appManagerProvider;
    private final Provider viewModelFactoryProvider;

    public static MembersInjector create(Provider provider, Provider provider2, Provider provider3) {
        return new AppManagerFragmentMembersInjector(provider, provider2, provider3);
    }

    public static void injectAppManager(ContactUsFragment contactUsFragment, AppInitializer appInitializer) {
        contactUsFragment.appManager = appInitializer;
    }

    /**
     * The argument order matters: the second provider feeds the view-model factory and the third
     * the app manager, which differs from the field declaration order.
     */
    public AppManagerFragmentMembersInjector(Provider provider, Provider provider2, Provider provider3) {
        this.androidInjectorProvider = provider;
        this.viewModelFactoryProvider = provider2;
        this.appManagerProvider = provider3;
    }

    public void injectMembers(ContactUsFragment contactUsFragment) {
        DaggerFragment_MembersInjector.injectAndroidInjector(contactUsFragment, (DispatchingAndroidInjector) this.androidInjectorProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(contactUsFragment, (ViewModelProvider.Factory) this.viewModelFactoryProvider.get());
        injectAppManager(contactUsFragment, (AppInitializer) this.appManagerProvider.get());
    }

    @Override
    public void injectMembers(Object obj) {
        injectMembers((ContactUsFragment) obj);
    }
}
