/*
 * Gives RegisterActivityRevision1 an AndroidInjector subcomponent whose Factory the abstract
 * method binds as a wildcard AndroidInjector.Factory. The class only holds these declarations and
 * cannot be instantiated.
 */
package com.talrinia.login.di;

import com.talrinia.login.activities.revision1.RegisterActivityRevision1;

import dagger.android.AndroidInjector;

public abstract class ActivityBuilderModule_RegisterActivityRevision1 {
  private ActivityBuilderModule_RegisterActivityRevision1() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RegisterActivityRevision1Subcomponent.Factory builder);

  public interface RegisterActivityRevision1Subcomponent extends AndroidInjector<RegisterActivityRevision1> {
    interface Factory extends AndroidInjector.Factory<RegisterActivityRevision1> {}
  }
}
