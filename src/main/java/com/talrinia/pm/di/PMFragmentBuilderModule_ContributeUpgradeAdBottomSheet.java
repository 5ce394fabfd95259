/*
 * Registers UpgradeAdBottomSheet with dagger.android: a subcomponent for the sheet and a map entry
 * from its class to that subcomponent's factory.
 */
package com.talrinia.pm.di;

import com.talrinia.pm.mylistings.bottomsheets.UpgradeAdBottomSheet;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PMFragmentBuilderModule_ContributeUpgradeAdBottomSheet.UpgradeAdBottomSheetSubcomponent.class)
public abstract class PMFragmentBuilderModule_ContributeUpgradeAdBottomSheet {
  private PMFragmentBuilderModule_ContributeUpgradeAdBottomSheet() {}

  /**
   * Each injection of a sheet asks this factory for a new subcomponent, so no injector state
   * carries over between instances.
   */
  @Binds
  @IntoMap
  @ClassKey(UpgradeAdBottomSheet.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UpgradeAdBottomSheetSubcomponent.Factory builder);

  @Subcomponent()
  public interface UpgradeAdBottomSheetSubcomponent extends AndroidInjector<UpgradeAdBottomSheet> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UpgradeAdBottomSheet> {}
  }
}
