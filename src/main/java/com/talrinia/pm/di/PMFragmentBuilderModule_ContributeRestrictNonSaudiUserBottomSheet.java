/*
 * Provides dagger.android registration for RestrictNonSaudiUserBottomSheet: a subcomponent
 * declaration plus a map binding from the class to that subcomponent's factory.
 */
package com.talrinia.pm.di;

import com.talrinia.pm.ui.bottomsheet.RestrictNonSaudiUserBottomSheet;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PMFragmentBuilderModule_ContributeRestrictNonSaudiUserBottomSheet.RestrictNonSaudiUserBottomSheetSubcomponent.class)
public abstract class PMFragmentBuilderModule_ContributeRestrictNonSaudiUserBottomSheet {
  /**
   * Private constructor; the module holds only abstract declarations, so no instance is required.
   */
  private PMFragmentBuilderModule_ContributeRestrictNonSaudiUserBottomSheet() {}

  @Binds
  @IntoMap
  @ClassKey(RestrictNonSaudiUserBottomSheet.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RestrictNonSaudiUserBottomSheetSubcomponent.Factory builder);

  /**
   * Without modules of its own, the subcomponent injects the sheet purely from the parent graph's
   * bindings.
   */
  @Subcomponent()
  public interface RestrictNonSaudiUserBottomSheetSubcomponent extends AndroidInjector<RestrictNonSaudiUserBottomSheet> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RestrictNonSaudiUserBottomSheet> {}
  }
}
