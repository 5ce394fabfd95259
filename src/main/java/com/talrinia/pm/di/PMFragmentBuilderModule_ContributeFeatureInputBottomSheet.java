/*
 * Enables dagger.android injection of FeatureInputBottomSheet by declaring its subcomponent and
 * binding the subcomponent's factory into the class-keyed injector map.
 */
package com.talrinia.pm.di;

import com.talrinia.pm.extended.ui.fragments.FeatureInputBottomSheet;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PMFragmentBuilderModule_ContributeFeatureInputBottomSheet.FeatureInputBottomSheetSubcomponent.class)
public abstract class PMFragmentBuilderModule_ContributeFeatureInputBottomSheet {
  /**
   * Not meant to be instantiated.
   */
  private PMFragmentBuilderModule_ContributeFeatureInputBottomSheet() {}

  @Binds
  @IntoMap
  @ClassKey(FeatureInputBottomSheet.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FeatureInputBottomSheetSubcomponent.Factory builder);

  /**
   * Declares no modules of its own, so any binding the sheet needs must be visible from the
   * component that installs this module.
   */
  @Subcomponent()
  public interface FeatureInputBottomSheetSubcomponent extends AndroidInjector<FeatureInputBottomSheet> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FeatureInputBottomSheet> {}
  }
}
