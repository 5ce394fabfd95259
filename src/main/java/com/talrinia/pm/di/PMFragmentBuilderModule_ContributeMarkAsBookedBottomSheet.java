/*
 * Registers MarkAsBookedBottomSheet for dagger.android members injection through a subcomponent
 * and a class-keyed map entry.
 */
package com.talrinia.pm.di;

import com.talrinia.pm.mylistings.bottomsheets.MarkAsBookedBottomSheet;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PMFragmentBuilderModule_ContributeMarkAsBookedBottomSheet.MarkAsBookedBottomSheetSubcomponent.class)
public abstract class PMFragmentBuilderModule_ContributeMarkAsBookedBottomSheet {
  /**
   * Private, because the module is only a container for the declarations below.
   */
  private PMFragmentBuilderModule_ContributeMarkAsBookedBottomSheet() {}

  @Binds
  @IntoMap
  @ClassKey(MarkAsBookedBottomSheet.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MarkAsBookedBottomSheetSubcomponent.Factory builder);

  /**
   * Lists no modules, so the sheet draws every dependency from the enclosing component.
   */
  @Subcomponent()
  public interface MarkAsBookedBottomSheetSubcomponent extends AndroidInjector<MarkAsBookedBottomSheet> {
    /**
     * Bound as the map value above.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MarkAsBookedBottomSheet> {}
  }
}
