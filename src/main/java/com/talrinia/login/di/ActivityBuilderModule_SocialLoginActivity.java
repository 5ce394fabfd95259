/*
 * Declares the AndroidInjector subcomponent for SocialLoginActivity and binds its Factory as a
 * wildcard AndroidInjector.Factory. The private constructor prevents instances.
 */
package com.talrinia.login.di;

import com.talrinia.login.activities.SocialLoginActivity;

import dagger.android.AndroidInjector;

public abstract class ActivityBuilderModule_SocialLoginActivity {
  private ActivityBuilderModule_SocialLoginActivity() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SocialLoginActivitySubcomponent.Factory builder);

  public interface SocialLoginActivitySubcomponent extends AndroidInjector<SocialLoginActivity> {
    interface Factory extends AndroidInjector.Factory<SocialLoginActivity> {}
  }
}
