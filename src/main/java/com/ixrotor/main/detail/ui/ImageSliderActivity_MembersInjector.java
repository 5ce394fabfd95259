package com.ixrotor.main.detail.ui;

import androidx.lifecycle.n1_2;

import com.ixrotor.main.leads.LeadsClickListenerFactory;
import com.talrinia.common.base.BaseActivity_MembersInjector;

import dagger.android.DispatchingAndroidInjector;

/**
 * Dagger members injector for ImageSliderActivity, holding one provider per injected field.
 */
public final class ImageSliderActivity_MembersInjector implements kw.a_2 {
    private final gy.a_2 androidInjectorProvider;
    private final gy.a_2 viewModelFactoryProvider;
    private final gy.a_2 leadsClickListenerFactoryProvider;

    /**
     * Provider order must match create and the field names: android injector, view model factory,
     * leads click listener factory.
     */
    public ImageSliderActivity_MembersInjector(gy.a_2 provider, gy.a_2 provider2, gy.a_2 provider3) {
        this.androidInjectorProvider = provider;
        this.viewModelFactoryProvider = provider2;
        this.leadsClickListenerFactoryProvider = provider3;
    }

    public static kw.a_2 create(gy.a_2 provider, gy.a_2 provider2, gy.a_2 provider3) {
        return new ImageSliderActivity_MembersInjector(provider, provider2, provider3);
    }

    /**
     * Untyped entry point; a non-ImageSliderActivity argument throws ClassCastException.
     */
    public void injectMembers(Object o) {
        injectMembers((ImageSliderActivity) o);
    }

    /**
     * Each provider is queried anew on every call, so scoping decides whether instances are
     * shared. The base-class fields are set before the subclass field.
     */
    public void injectMembers(ImageSliderActivity imageSliderActivity) {
        dagger.android.support.c_2.a(imageSliderActivity, (DispatchingAndroidInjector) this.androidInjectorProvider.get());
        BaseActivity_MembersInjector.injectViewModelFactory(imageSliderActivity, (n1_2.c_2) this.viewModelFactoryProvider.get());
        injectLeadsClickListenerFactory(imageSliderActivity, (LeadsClickListenerFactory) this.leadsClickListenerFactoryProvider.get());
    }

    /**
     * Writes the field directly, so it must stay non-private and visible from this package.
     */
    public static void injectLeadsClickListenerFactory(ImageSliderActivity imageSliderActivity, LeadsClickListenerFactory leadsClickListenerFactory) {
        imageSliderActivity.leadsClickListenerFactory = leadsClickListenerFactory;
    }
}
