/*
 * Makes AgencyStaffActivity injectable. The nested subcomponent performs the injection, and the
 * @Binds method exposes its Factory under the AgencyStaffActivity key of the injector map.
 */
package com.talrinia.pm.di;

import com.talrinia.pm.agency.AgencyStaffActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = PMActivityBuilderModule_ContributeAgencyStaffActivity.AgencyStaffActivitySubcomponent.class
)
public abstract class PMActivityBuilderModule_ContributeAgencyStaffActivity {
  private PMActivityBuilderModule_ContributeAgencyStaffActivity() {}

  /**
   * The Factory argument is bound as the map value, not called, so one subcomponent is created per
   * injection request.
   */
  @Binds
  @IntoMap
  @ClassKey(AgencyStaffActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AgencyStaffActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface AgencyStaffActivitySubcomponent extends AndroidInjector<AgencyStaffActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AgencyStaffActivity> {
    }
  }
}
