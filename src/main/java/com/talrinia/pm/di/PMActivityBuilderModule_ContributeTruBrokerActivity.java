/*
 * Registers TruBrokerActivity's injector. The subcomponent declared below and listed in @Module
 * injects it, and the @Binds method adds its Factory to the map under TruBrokerActivity.class.
 */
package com.talrinia.pm.di;

import com.talrinia.pm.trubroker.presentation.activity.TruBrokerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = PMActivityBuilderModule_ContributeTruBrokerActivity.TruBrokerActivitySubcomponent.class
)
public abstract class PMActivityBuilderModule_ContributeTruBrokerActivity {
  private PMActivityBuilderModule_ContributeTruBrokerActivity() {}

  @Binds
  @IntoMap
  @ClassKey(TruBrokerActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TruBrokerActivitySubcomponent.Factory builder);

  /**
   * Typed to TruBrokerActivity, so the injector from this subcomponent accepts only that activity.
   */
  @Subcomponent
  public interface TruBrokerActivitySubcomponent extends AndroidInjector<TruBrokerActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TruBrokerActivity> {
    }
  }
}
