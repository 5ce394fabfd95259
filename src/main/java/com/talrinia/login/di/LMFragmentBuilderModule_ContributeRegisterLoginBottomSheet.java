/*
 * Pairs RegisterBottomSheetFragment with an AndroidInjector subcomponent whose Factory is bound as
 * a wildcard AndroidInjector.Factory. The class is named after contributeRegisterLoginBottomSheet.
 */
package com.talrinia.login.di;

import com.talrinia.login.bottomsheet.RegisterBottomSheetFragment;

import dagger.android.AndroidInjector;

public abstract class LMFragmentBuilderModule_ContributeRegisterLoginBottomSheet {
  private LMFragmentBuilderModule_ContributeRegisterLoginBottomSheet() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RegisterBottomSheetFragmentSubcomponent.Factory builder);

  public interface RegisterBottomSheetFragmentSubcomponent extends AndroidInjector<RegisterBottomSheetFragment> {
    interface Factory extends AndroidInjector.Factory<RegisterBottomSheetFragment> {}
  }
}
