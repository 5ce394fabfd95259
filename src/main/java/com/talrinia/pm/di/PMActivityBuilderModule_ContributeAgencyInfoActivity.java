/*
 * Registers AgencyInfoActivity's injector by binding its subcomponent Factory into the class-keyed
 * injector map. The subcomponent itself is declared below and listed in @Module.
 */
package com.talrinia.pm.di;

import com.talrinia.pm.agency.AgencyInfoActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = PMActivityBuilderModule_ContributeAgencyInfoActivity.AgencyInfoActivitySubcomponent.class
)
public abstract class PMActivityBuilderModule_ContributeAgencyInfoActivity {
  private PMActivityBuilderModule_ContributeAgencyInfoActivity() {}

  @Binds
  @IntoMap
  @ClassKey(AgencyInfoActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AgencyInfoActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface AgencyInfoActivitySubcomponent extends AndroidInjector<AgencyInfoActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AgencyInfoActivity> {
    }
  }
}
