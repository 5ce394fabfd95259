/*
 * Holds the AndroidInjector subcomponent for ForgotPasswordBottomSheetFragment, and an abstract
 * method that binds its Factory under the wildcard AndroidInjector.Factory type. The private
 * constructor means the class is never instantiated.
 */
package com.talrinia.login.di;

import com.talrinia.login.bottomsheet.ForgotPasswordBottomSheetFragment;

import dagger.android.AndroidInjector;

public abstract class LMFragmentBuilderModule_ContributeForgotPasswordBottomSheetFragment {
  private LMFragmentBuilderModule_ContributeForgotPasswordBottomSheetFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ForgotPasswordBottomSheetFragmentSubcomponent.Factory builder);

  public interface ForgotPasswordBottomSheetFragmentSubcomponent extends AndroidInjector<ForgotPasswordBottomSheetFragment> {
    interface Factory extends AndroidInjector.Factory<ForgotPasswordBottomSheetFragment> {}
  }
}
