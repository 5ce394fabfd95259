/*
 * Holds the AndroidInjector subcomponent for LoginActivityRevision1 and binds its Factory as a
 * general AndroidInjector.Factory. The private constructor means the class is never instantiated.
 */
package com.talrinia.login.di;

import com.talrinia.login.activities.revision1.LoginActivityRevision1;

import dagger.android.AndroidInjector;

public abstract class ActivityBuilderModule_LoginActivityRevision1 {
  private ActivityBuilderModule_LoginActivityRevision1() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LoginActivityRevision1Subcomponent.Factory builder);

  public interface LoginActivityRevision1Subcomponent extends AndroidInjector<LoginActivityRevision1> {
    interface Factory extends AndroidInjector.Factory<LoginActivityRevision1> {}
  }
}
