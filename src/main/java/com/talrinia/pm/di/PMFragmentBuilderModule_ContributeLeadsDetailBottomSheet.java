/*
 * Makes LeadsDetailBottomSheet injectable through dagger.android, pairing the class with its own
 * subcomponent and registering that subcomponent's factory in the injector map.
 */
package com.talrinia.pm.di;

import com.talrinia.pm.dashboard.fragments.LeadsDetailBottomSheet;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PMFragmentBuilderModule_ContributeLeadsDetailBottomSheet.LeadsDetailBottomSheetSubcomponent.class)
public abstract class PMFragmentBuilderModule_ContributeLeadsDetailBottomSheet {
  private PMFragmentBuilderModule_ContributeLeadsDetailBottomSheet() {}

  @Binds
  @IntoMap
  @ClassKey(LeadsDetailBottomSheet.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LeadsDetailBottomSheetSubcomponent.Factory builder);

  @Subcomponent()
  public interface LeadsDetailBottomSheetSubcomponent extends AndroidInjector<LeadsDetailBottomSheet> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LeadsDetailBottomSheet> {}
  }
}
