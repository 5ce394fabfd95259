/*
 * Has the same shape as the non-V1 holder, but its subcomponent type is separate, so the abstract
 * method binds a second AndroidInjector.Factory; inject and create accept any Object because the
 * types are raw.
 */
package com.talrinia.browselisting.di.modules;

import dagger.android.AndroidInjector;

public abstract class BLFragmentBuilderModule_ContributeSendReportAdsFragmentV1 {

    private BLFragmentBuilderModule_ContributeSendReportAdsFragmentV1() {
    }

    abstract AndroidInjector.Factory bindAndroidInjectorFactory(SendReportAdsFragmentV1Subcomponent.Factory builder);

    public interface SendReportAdsFragmentV1Subcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
