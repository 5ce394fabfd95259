/*
 * Declares a Dagger Android subcomponent whose Factory builds an AndroidInjector for one instance,
 * plus an abstract method exposing that Factory as a plain AndroidInjector.Factory; the private
 * constructor stops anyone creating an instance of the holder.
 */
package com.talrinia.browselisting.di.modules;

import dagger.android.AndroidInjector;

public abstract class BLFragmentBuilderModule_ContributeSendReportAdsFragment {

    private BLFragmentBuilderModule_ContributeSendReportAdsFragment() {
    }

    abstract AndroidInjector.Factory bindAndroidInjectorFactory(SendReportAdsFragmentSubcomponent.Factory builder);

    public interface SendReportAdsFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
