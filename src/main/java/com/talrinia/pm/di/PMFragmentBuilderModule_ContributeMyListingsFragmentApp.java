/*
 * Lets dagger.android inject MyListingsFragmentApp by declaring its subcomponent and mapping the
 * fragment's class to that subcomponent's factory.
 */
package com.talrinia.pm.di;

import com.talrinia.pm.mylistings.fragments.MyListingsFragmentApp;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PMFragmentBuilderModule_ContributeMyListingsFragmentApp.MyListingsFragmentAppSubcomponent.class)
public abstract class PMFragmentBuilderModule_ContributeMyListingsFragmentApp {
  private PMFragmentBuilderModule_ContributeMyListingsFragmentApp() {}

  /**
   * Lookup is by the injected object's exact runtime class, so only MyListingsFragmentApp itself
   * matches this key.
   */
  @Binds
  @IntoMap
  @ClassKey(MyListingsFragmentApp.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MyListingsFragmentAppSubcomponent.Factory builder);

  @Subcomponent()
  public interface MyListingsFragmentAppSubcomponent extends AndroidInjector<MyListingsFragmentApp> {
    /**
     * create receives the fragment and returns its injector.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyListingsFragmentApp> {}
  }
}
