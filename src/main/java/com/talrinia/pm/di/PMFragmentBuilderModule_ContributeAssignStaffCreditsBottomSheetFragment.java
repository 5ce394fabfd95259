/*
 * Gives AssignStaffCreditsBottomSheet its own dagger.android subcomponent and registers that
 * subcomponent's factory under the sheet's class.
 */
package com.talrinia.pm.di;

import com.talrinia.pm.agency.AssignStaffCreditsBottomSheet;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PMFragmentBuilderModule_ContributeAssignStaffCreditsBottomSheetFragment.AssignStaffCreditsBottomSheetSubcomponent.class)
public abstract class PMFragmentBuilderModule_ContributeAssignStaffCreditsBottomSheetFragment {
  private PMFragmentBuilderModule_ContributeAssignStaffCreditsBottomSheetFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AssignStaffCreditsBottomSheet.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AssignStaffCreditsBottomSheetSubcomponent.Factory builder);

  /**
   * The subcomponent adds no modules; it exists so each sheet instance can be bound and injected
   * from the bindings of the enclosing component.
   */
  @Subcomponent()
  public interface AssignStaffCreditsBottomSheetSubcomponent extends AndroidInjector<AssignStaffCreditsBottomSheet> {
    /**
     * One factory per class: create builds a fresh injector for the given instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AssignStaffCreditsBottomSheet> {}
  }
}
