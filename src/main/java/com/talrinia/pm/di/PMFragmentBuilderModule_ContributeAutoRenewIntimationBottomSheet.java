/*
 * Wires AutoRenewIntimationBottomSheet into dagger.android; the map entry below tells the
 * dispatching injector which subcomponent factory handles objects of this class.
 */
package com.talrinia.pm.di;

import com.talrinia.pm.dashboard.fragments.AutoRenewIntimationBottomSheet;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PMFragmentBuilderModule_ContributeAutoRenewIntimationBottomSheet.AutoRenewIntimationBottomSheetSubcomponent.class)
public abstract class PMFragmentBuilderModule_ContributeAutoRenewIntimationBottomSheet {
  /**
   * Only a private constructor, because the module holds no state and no instance of it is needed.
   */
  private PMFragmentBuilderModule_ContributeAutoRenewIntimationBottomSheet() {}

  @Binds
  @IntoMap
  @ClassKey(AutoRenewIntimationBottomSheet.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AutoRenewIntimationBottomSheetSubcomponent.Factory builder);

  @Subcomponent()
  public interface AutoRenewIntimationBottomSheetSubcomponent extends AndroidInjector<AutoRenewIntimationBottomSheet> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AutoRenewIntimationBottomSheet> {}
  }
}
