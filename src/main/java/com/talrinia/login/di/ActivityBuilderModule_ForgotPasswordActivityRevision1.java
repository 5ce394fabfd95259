/*
 * Declares an AndroidInjector subcomponent for ForgotPasswordActivityRevision1 and an abstract
 * method that exposes its Factory as a wildcard AndroidInjector.Factory. The private constructor
 * stops the holder from being instantiated.
 */
package com.talrinia.login.di;

import com.talrinia.login.activities.revision1.ForgotPasswordActivityRevision1;

import dagger.android.AndroidInjector;

public abstract class ActivityBuilderModule_ForgotPasswordActivityRevision1 {
  private ActivityBuilderModule_ForgotPasswordActivityRevision1() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ForgotPasswordActivityRevision1Subcomponent.Factory builder);

  public interface ForgotPasswordActivityRevision1Subcomponent extends AndroidInjector<ForgotPasswordActivityRevision1> {
    interface Factory extends AndroidInjector.Factory<ForgotPasswordActivityRevision1> {}
  }
}
