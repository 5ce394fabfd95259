/*
 * Declares the AndroidInjector subcomponent for ChangePasswordBottomSheet and an abstract method
 * binding its Factory as a wildcard AndroidInjector.Factory. The private constructor stops anyone
 * creating instances.
 */
package com.talrinia.login.di;

import com.talrinia.login.bottomsheet.ChangePasswordBottomSheet;

import dagger.android.AndroidInjector;

public abstract class LMFragmentBuilderModule_ContributeChangePasswordBottomSheet {
  private LMFragmentBuilderModule_ContributeChangePasswordBottomSheet() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChangePasswordBottomSheetSubcomponent.Factory builder);

  public interface ChangePasswordBottomSheetSubcomponent extends AndroidInjector<ChangePasswordBottomSheet> {
    interface Factory extends AndroidInjector.Factory<ChangePasswordBottomSheet> {}
  }
}
