/*
 * Registers AcceptInviteBottomSheet with dagger.android, so injecting an instance of that class
 * goes through its own subcomponent.
 */
package com.talrinia.pm.di;

import com.talrinia.pm.agency.AcceptInviteBottomSheet;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PMFragmentBuilderModule_ContributeAcceptInviteBottomSheetFragment.AcceptInviteBottomSheetSubcomponent.class)
public abstract class PMFragmentBuilderModule_ContributeAcceptInviteBottomSheetFragment {
  private PMFragmentBuilderModule_ContributeAcceptInviteBottomSheetFragment() {}

  /**
   * Binds the subcomponent factory into the shared map of AndroidInjector.Factory<?>, keyed by the
   * exact class; a subclass would need its own entry.
   */
  @Binds
  @IntoMap
  @ClassKey(AcceptInviteBottomSheet.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AcceptInviteBottomSheetSubcomponent.Factory builder);

  @Subcomponent()
  public interface AcceptInviteBottomSheetSubcomponent extends AndroidInjector<AcceptInviteBottomSheet> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AcceptInviteBottomSheet> {}
  }
}
