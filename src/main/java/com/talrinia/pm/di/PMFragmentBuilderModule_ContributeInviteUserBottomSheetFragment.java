/*
 * Registers InviteUserBottomSheet with dagger.android by tying its class to a subcomponent factory
 * in the injector map.
 */
package com.talrinia.pm.di;

import com.talrinia.pm.agency.InviteUserBottomSheet;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PMFragmentBuilderModule_ContributeInviteUserBottomSheetFragment.InviteUserBottomSheetSubcomponent.class)
public abstract class PMFragmentBuilderModule_ContributeInviteUserBottomSheetFragment {
  private PMFragmentBuilderModule_ContributeInviteUserBottomSheetFragment() {}

  /**
   * Binding the factory rather than an injector means a new subcomponent is made for each injected
   * instance.
   */
  @Binds
  @IntoMap
  @ClassKey(InviteUserBottomSheet.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InviteUserBottomSheetSubcomponent.Factory builder);

  /**
   * Adds no modules, so only the parent component's bindings are available to the sheet.
   */
  @Subcomponent()
  public interface InviteUserBottomSheetSubcomponent extends AndroidInjector<InviteUserBottomSheet> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InviteUserBottomSheet> {}
  }
}
