/*
 * Provides the dagger.android registration for DeleteReasonsBottomSheet: a subcomponent
 * declaration and a @Binds that files its factory under that class.
 */
package com.talrinia.pm.di;

import com.talrinia.pm.mylistings.bottomsheets.DeleteReasonsBottomSheet;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PMFragmentBuilderModule_ContributeDeleteReasonsBottomSheet.DeleteReasonsBottomSheetSubcomponent.class)
public abstract class PMFragmentBuilderModule_ContributeDeleteReasonsBottomSheet {
  private PMFragmentBuilderModule_ContributeDeleteReasonsBottomSheet() {}

  /**
   * Contributes to a map shared with every other registration in this package, so keys must stay
   * unique across them.
   */
  @Binds
  @IntoMap
  @ClassKey(DeleteReasonsBottomSheet.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeleteReasonsBottomSheetSubcomponent.Factory builder);

  @Subcomponent()
  public interface DeleteReasonsBottomSheetSubcomponent extends AndroidInjector<DeleteReasonsBottomSheet> {
    /**
     * This is the factory type bound as the map value above.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeleteReasonsBottomSheet> {}
  }
}
