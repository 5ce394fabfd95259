package com.talrinia.login.di;

import dagger.android.b_2;

public abstract class LMFragmentBuilderModule_ContributeVerifyCodeBottomSheet {
    /**
     * Private constructor keeps this holder from being created.
     */
    private LMFragmentBuilderModule_ContributeVerifyCodeBottomSheet() {
    }

    /**
     * Abstract binding lets the injector look up the VerifyCodeBottomSheet subcomponent through
     * its factory, typed as b_2.a_2.
     */
    abstract b_2.a_2 bindAndroidInjectorFactory(VerifyCodeBottomSheetSubcomponent.Factory factory);

    public interface VerifyCodeBottomSheetSubcomponent extends b_2 {
        @Override
        void inject(Object instance);

        interface Factory extends b_2.a_2 {
            @Override
            b_2 create(Object instance);
        }
    }
}
