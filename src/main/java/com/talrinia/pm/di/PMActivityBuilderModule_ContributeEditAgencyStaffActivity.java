/*
 * Makes EditAgencyStaffActivity injectable. The @Binds method files the subcomponent's Factory
 * under the EditAgencyStaffActivity class key, and the subcomponent named in @Module injects the
 * activity's members.
 */
package com.talrinia.pm.di;

import com.talrinia.pm.agency.EditAgencyStaffActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = PMActivityBuilderModule_ContributeEditAgencyStaffActivity.EditAgencyStaffActivitySubcomponent.class
)
public abstract class PMActivityBuilderModule_ContributeEditAgencyStaffActivity {
  private PMActivityBuilderModule_ContributeEditAgencyStaffActivity() {}

  @Binds
  @IntoMap
  @ClassKey(EditAgencyStaffActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EditAgencyStaffActivitySubcomponent.Factory builder);

  /**
   * Extends AndroidInjector for EditAgencyStaffActivity only; its Factory type is the value bound
   * into the map above.
   */
  @Subcomponent
  public interface EditAgencyStaffActivitySubcomponent extends AndroidInjector<EditAgencyStaffActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EditAgencyStaffActivity> {
    }
  }
}
