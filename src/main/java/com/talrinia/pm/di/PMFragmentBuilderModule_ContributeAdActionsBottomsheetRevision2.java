/*
 * Lets dagger.android inject AdActionsBottomsheetRevision2 by pairing it with a subcomponent and
 * putting that subcomponent's factory into the injector map.
 */
package com.talrinia.pm.di;

import com.talrinia.pm.mylistings.bottomsheets.AdActionsBottomsheetRevision2;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PMFragmentBuilderModule_ContributeAdActionsBottomsheetRevision2.AdActionsBottomsheetRevision2Subcomponent.class)
public abstract class PMFragmentBuilderModule_ContributeAdActionsBottomsheetRevision2 {
  /**
   * Private, so nothing outside this class can instantiate the module; Dagger reads only its
   * abstract binding and subcomponent declaration.
   */
  private PMFragmentBuilderModule_ContributeAdActionsBottomsheetRevision2() {}

  @Binds
  @IntoMap
  @ClassKey(AdActionsBottomsheetRevision2.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AdActionsBottomsheetRevision2Subcomponent.Factory builder);

  /**
   * No modules are listed, so the sheet's dependencies come from the parent component.
   */
  @Subcomponent()
  public interface AdActionsBottomsheetRevision2Subcomponent extends AndroidInjector<AdActionsBottomsheetRevision2> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AdActionsBottomsheetRevision2> {}
  }
}
