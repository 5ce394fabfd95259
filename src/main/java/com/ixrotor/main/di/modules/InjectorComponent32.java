/*
 * Declares a raw-typed Dagger Android injector, with a nested factory building one from an
 * instance.
 */
package com.ixrotor.main.di.modules;

import dagger.android.AndroidInjector;

public interface InjectorComponent32 extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
        @Override
        AndroidInjector create(Object instance);
    }
}
