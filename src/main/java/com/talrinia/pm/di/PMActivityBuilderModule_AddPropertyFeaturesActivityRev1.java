/*
 * Registers the injector for AddPropertyFeaturesActivityRevision1. The @Binds method puts the
 * subcomponent's Factory into a map keyed by the activity class. The nested subcomponent, listed
 * in the @Module annotation so Dagger can create it, injects that activity's members.
 */
package com.talrinia.pm.di;

import com.talrinia.pm.extended.ui.activities.AddPropertyFeaturesActivityRevision1;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = PMActivityBuilderModule_AddPropertyFeaturesActivityRev1.AddPropertyFeaturesActivityRevision1Subcomponent.class
)
public abstract class PMActivityBuilderModule_AddPropertyFeaturesActivityRev1 {
  /**
   * The private constructor stops the class from being instantiated; only its annotations and
   * abstract members are used.
   */
  private PMActivityBuilderModule_AddPropertyFeaturesActivityRev1() {}

  @Binds
  @IntoMap
  @ClassKey(AddPropertyFeaturesActivityRevision1.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AddPropertyFeaturesActivityRevision1Subcomponent.Factory builder);

  @Subcomponent
  public interface AddPropertyFeaturesActivityRevision1Subcomponent extends AndroidInjector<AddPropertyFeaturesActivityRevision1> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddPropertyFeaturesActivityRevision1> {
    }
  }
}
