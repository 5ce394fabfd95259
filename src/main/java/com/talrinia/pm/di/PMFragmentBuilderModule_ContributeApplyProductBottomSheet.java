/*
 * Connects ApplyProductBottomSheet to dagger.android members injection through a subcomponent
 * whose factory sits in the class-keyed injector map.
 */
package com.talrinia.pm.di;

import com.talrinia.pm.core.bottomsheets.ApplyProductBottomSheet;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PMFragmentBuilderModule_ContributeApplyProductBottomSheet.ApplyProductBottomSheetSubcomponent.class)
public abstract class PMFragmentBuilderModule_ContributeApplyProductBottomSheet {
  private PMFragmentBuilderModule_ContributeApplyProductBottomSheet() {}

  @Binds
  @IntoMap
  @ClassKey(ApplyProductBottomSheet.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ApplyProductBottomSheetSubcomponent.Factory builder);

  @Subcomponent()
  public interface ApplyProductBottomSheetSubcomponent extends AndroidInjector<ApplyProductBottomSheet> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ApplyProductBottomSheet> {}
  }
}
