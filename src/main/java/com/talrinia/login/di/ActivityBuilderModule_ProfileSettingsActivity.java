/*
 * Pairs ProfileSettingsActivity with an AndroidInjector subcomponent, and binds that
 * subcomponent's Factory under the wildcard AndroidInjector.Factory type. It cannot be
 * instantiated.
 */
package com.talrinia.login.di;

import com.talrinia.login.activities.ProfileSettingsActivity;

import dagger.android.AndroidInjector;

public abstract class ActivityBuilderModule_ProfileSettingsActivity {
  private ActivityBuilderModule_ProfileSettingsActivity() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfileSettingsActivitySubcomponent.Factory builder);

  public interface ProfileSettingsActivitySubcomponent extends AndroidInjector<ProfileSettingsActivity> {
    interface Factory extends AndroidInjector.Factory<ProfileSettingsActivity> {}
  }
}
