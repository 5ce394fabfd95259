/*
 * Declares a raw-typed Dagger Android injector taking any Object, with a nested factory that
 * creates it from an instance.
 */
package com.ixrotor.main.di.modules;

import dagger.android.AndroidInjector;

public interface InjectorFourthTwo extends AndroidInjector {
    @Override
    void inject(Object instance);

    public interface Factory extends AndroidInjector.Factory {
        @Override
        AndroidInjector create(Object instance);
    }
}
