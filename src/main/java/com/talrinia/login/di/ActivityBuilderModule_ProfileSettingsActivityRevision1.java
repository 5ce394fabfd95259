/*
 * Declares the AndroidInjector subcomponent for ProfileSettingsActivityRevision1, and an abstract
 * binding that returns its Factory as an AndroidInjector.Factory of unknown type. The private
 * constructor blocks instances.
 */
package com.talrinia.login.di;

import com.talrinia.login.activities.revision1.ProfileSettingsActivityRevision1;

import dagger.android.AndroidInjector;

public abstract class ActivityBuilderModule_ProfileSettingsActivityRevision1 {
  private ActivityBuilderModule_ProfileSettingsActivityRevision1() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfileSettingsActivityRevision1Subcomponent.Factory builder);

  public interface ProfileSettingsActivityRevision1Subcomponent extends AndroidInjector<ProfileSettingsActivityRevision1> {
    interface Factory extends AndroidInjector.Factory<ProfileSettingsActivityRevision1> {}
  }
}
