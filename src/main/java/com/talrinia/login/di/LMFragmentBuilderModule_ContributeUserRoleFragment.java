/*
 * Holds a subcomponent for the user role fragment, whose factory creates an AndroidInjector for
 * each instance, and an abstract method that offers that factory.
 */
package com.talrinia.login.di;

import dagger.android.AndroidInjector;

public abstract class LMFragmentBuilderModule_ContributeUserRoleFragment {
    private LMFragmentBuilderModule_ContributeUserRoleFragment() {
    }

    /**
     * Exposes the subcomponent factory under the general AndroidInjector.Factory type.
     */
    abstract AndroidInjector.Factory bindAndroidInjectorFactory(UserRoleFragmentSubcomponent.Factory factory);

    public interface UserRoleFragmentSubcomponent extends AndroidInjector {

        public interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }

        @Override
        void inject(Object instance);
    }
}
