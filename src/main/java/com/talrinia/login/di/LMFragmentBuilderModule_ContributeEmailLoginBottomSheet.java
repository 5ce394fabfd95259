/*
 * Declares the subcomponent for LoginBottomSheetFragment and exposes its Factory as a wildcard
 * AndroidInjector.Factory. The class name comes from contributeEmailLoginBottomSheet, and the
 * private constructor blocks instances.
 */
package com.talrinia.login.di;

import com.talrinia.login.bottomsheet.LoginBottomSheetFragment;

import dagger.android.AndroidInjector;

public abstract class LMFragmentBuilderModule_ContributeEmailLoginBottomSheet {
  private LMFragmentBuilderModule_ContributeEmailLoginBottomSheet() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LoginBottomSheetFragmentSubcomponent.Factory builder);

  public interface LoginBottomSheetFragmentSubcomponent extends AndroidInjector<LoginBottomSheetFragment> {
    interface Factory extends AndroidInjector.Factory<LoginBottomSheetFragment> {}
  }
}
