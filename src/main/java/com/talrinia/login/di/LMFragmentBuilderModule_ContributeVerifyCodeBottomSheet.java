package com.talrinia.login.di;

import dagger.android.AndroidInjector;

public abstract class LMFragmentBuilderModule_ContributeVerifyCodeBottomSheet {
    /**
     * Private constructor keeps this holder from being created.
     */
    private LMFragmentBuilderModule_ContributeVerifyCodeBottomSheet() {
    }

    /**
     * Abstract binding lets the injector look up the VerifyCodeBottomSheet subcomponent through
     * its factory, typed as AndroidInjector.Factory.
     */
    abstract AndroidInjector.Factory bindAndroidInjectorFactory(VerifyCodeBottomSheetSubcomponent.Factory factory);

    public interface VerifyCodeBottomSheetSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
