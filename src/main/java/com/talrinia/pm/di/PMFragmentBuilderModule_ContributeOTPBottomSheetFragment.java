/*
 * Registers OTPBottomSheet with dagger.android via a dedicated subcomponent whose factory is
 * mapped under the sheet's class.
 */
package com.talrinia.pm.di;

import com.talrinia.pm.core.bottomsheet.OTPBottomSheet;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PMFragmentBuilderModule_ContributeOTPBottomSheetFragment.OTPBottomSheetSubcomponent.class)
public abstract class PMFragmentBuilderModule_ContributeOTPBottomSheetFragment {
  private PMFragmentBuilderModule_ContributeOTPBottomSheetFragment() {}

  /**
   * Shares the AndroidInjector.Factory<?> map with the other registrations here; each needs a
   * distinct class key.
   */
  @Binds
  @IntoMap
  @ClassKey(OTPBottomSheet.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OTPBottomSheetSubcomponent.Factory builder);

  /**
   * No modules, so bindings come from the parent.
   */
  @Subcomponent()
  public interface OTPBottomSheetSubcomponent extends AndroidInjector<OTPBottomSheet> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OTPBottomSheet> {}
  }
}
