/*
 * Makes MyListingsActivityApp injectable. Its subcomponent, listed in @Module, does the injection,
 * and the @Binds method files the subcomponent's Factory in the map under the
 * MyListingsActivityApp class key.
 */
package com.talrinia.pm.di;

import com.talrinia.pm.mylistings.MyListingsActivityApp;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = PMActivityBuilderModule_MyListingsActivityApp.MyListingsActivityAppSubcomponent.class
)
public abstract class PMActivityBuilderModule_MyListingsActivityApp {
  private PMActivityBuilderModule_MyListingsActivityApp() {}

  /**
   * The bound Factory is the map value, so a new subcomponent is produced for each injection of
   * this activity.
   */
  @Binds
  @IntoMap
  @ClassKey(MyListingsActivityApp.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MyListingsActivityAppSubcomponent.Factory builder);

  @Subcomponent
  public interface MyListingsActivityAppSubcomponent extends AndroidInjector<MyListingsActivityApp> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyListingsActivityApp> {
    }
  }
}
