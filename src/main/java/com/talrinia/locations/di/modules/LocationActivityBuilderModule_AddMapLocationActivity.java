/*
 * Dagger module behind the MapLocationActivity injector: it declares a subcomponent for the
 * activity and registers that subcomponent's factory.
 */
package com.talrinia.locations.di.modules;

import com.talrinia.locations.ui.activity.extended.MapLocationActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = LocationActivityBuilderModule_AddMapLocationActivity.MapLocationActivitySubcomponent.class)
public abstract class LocationActivityBuilderModule_AddMapLocationActivity {
  private LocationActivityBuilderModule_AddMapLocationActivity() {}

  /**
   * Puts the factory into the multibound AndroidInjector.Factory map under the MapLocationActivity
   * class key, where dagger.android looks it up by the activity's class.
   */
  @Binds
  @IntoMap
  @ClassKey(MapLocationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MapLocationActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface MapLocationActivitySubcomponent extends AndroidInjector<MapLocationActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MapLocationActivity> {}
  }
}
