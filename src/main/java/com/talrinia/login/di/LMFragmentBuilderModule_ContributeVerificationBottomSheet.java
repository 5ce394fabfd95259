/*
 * Same shape as the user role holder, but for the password verification bottom sheet: a
 * subcomponent whose factory builds an injector for each instance.
 */
package com.talrinia.login.di;

import dagger.android.AndroidInjector;

public abstract class LMFragmentBuilderModule_ContributeVerificationBottomSheet {
    private LMFragmentBuilderModule_ContributeVerificationBottomSheet() {
    }

    abstract AndroidInjector.Factory bindAndroidInjectorFactory(PasswordVerificationBottomSheetSubcomponent.Factory factory);

    public interface PasswordVerificationBottomSheetSubcomponent extends AndroidInjector {

        /**
         * create takes the bottom sheet instance and returns the injector that inject then runs
         * on.
         */
        public interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }

        @Override
        void inject(Object instance);
    }
}
