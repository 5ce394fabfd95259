/*
 * Declares an injector that performs member injection on any object, plus a Builder that creates
 * it from the Application.
 */
package com.ixrotor.main.di;

import android.app.Application;

import dagger.android.AndroidInjector;

public interface MainInjector extends AndroidInjector {
  @Override
  void inject(Object instance);

  interface Builder {
    MainInjector create(Application application);
  }
}
