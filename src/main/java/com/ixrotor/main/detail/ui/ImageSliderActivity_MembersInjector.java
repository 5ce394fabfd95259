/*
 * Fills the injectable fields of an ImageSliderActivity for Dagger in three steps. It sets the
 * Android injector for the DaggerAppCompatActivity layer, the ViewModelProvider.Factory for the
 * base activity layer, and the activity's own leadsClickListenerFactory field. Providers are
 * stored at construction and queried each time injectMembers runs.
 */
package com.ixrotor.main.detail.ui;

import androidx.lifecycle.ViewModelProvider;

import com.ixrotor.main.leads.LeadsClickListenerFactory;
import com.talrinia.common.base.BaseActivity_MembersInjector;

import dagger.android.DispatchingAndroidInjector;

public final class ImageSliderActivity_MembersInjector implements dagger.MembersInjector {
    private final javax.inject.Provider androidInjectorProvider;
    private final javax.inject.Provider viewModelFactoryProvider;
    private final javax.inject.Provider leadsClickListenerFactoryProvider;

    /**
     * Positional parameters: provider is the Android injector, provider2 the view model factory
     * and provider3 the leads click listener factory.
     */
    public ImageSliderActivity_MembersInjector(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3) {
        this.androidInjectorProvider = provider;
        this.viewModelFactoryProvider = provider2;
        this.leadsClickListenerFactoryProvider = provider3;
    }

    public static dagger.MembersInjector create(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3) {
        return new ImageSliderActivity_MembersInjector(provider, provider2, provider3);
    }

    /**
     * Untyped bridge required by the MembersInjector interface; any argument that is not an
     * ImageSliderActivity throws ClassCastException at the cast.
     */
    public void injectMembers(Object o) {
        injectMembers((ImageSliderActivity) o);
    }

    /**
     * Order follows the class hierarchy: superclass fields are set first, then the activity's own
     * field.
     */
    public void injectMembers(ImageSliderActivity imageSliderActivity) {
        dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(imageSliderActivity, (DispatchingAndroidInjector) this.androidInjectorProvider.get());
        BaseActivity_MembersInjector.injectViewModelFactory(imageSliderActivity, (ViewModelProvider.Factory) this.viewModelFactoryProvider.get());
        injectLeadsClickListenerFactory(imageSliderActivity, (LeadsClickListenerFactory) this.leadsClickListenerFactoryProvider.get());
    }

    /**
     * Static so other injection code can set just this field; it assigns without a null check, so
     * a null argument is stored as is.
     */
    public static void injectLeadsClickListenerFactory(ImageSliderActivity imageSliderActivity, LeadsClickListenerFactory leadsClickListenerFactory) {
        imageSliderActivity.leadsClickListenerFactory = leadsClickListenerFactory;
    }
}
