/*
 * Declares a raw-typed Dagger Android injector, with a nested factory that builds one from any
 * Object instance.
 */
package com.ixrotor.main.di.modules;

import dagger.android.AndroidInjector;

public interface InjectorComponent43 extends AndroidInjector {
    @Override
    void inject(Object instance);

    public interface Factory extends AndroidInjector.Factory {
        @Override
        AndroidInjector create(Object instance);
    }
}
