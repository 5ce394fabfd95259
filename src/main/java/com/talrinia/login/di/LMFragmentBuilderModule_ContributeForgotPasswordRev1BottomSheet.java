/*
 * Declares an AndroidInjector subcomponent for ForgotPasswordRev1BottomSheet and binds its Factory
 * as a wildcard AndroidInjector.Factory. The private constructor prevents instances of this
 * declaration holder.
 */
package com.talrinia.login.di;

import com.talrinia.login.bottomsheet.ForgotPasswordRev1BottomSheet;

import dagger.android.AndroidInjector;

public abstract class LMFragmentBuilderModule_ContributeForgotPasswordRev1BottomSheet {
  private LMFragmentBuilderModule_ContributeForgotPasswordRev1BottomSheet() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ForgotPasswordRev1BottomSheetSubcomponent.Factory builder);

  public interface ForgotPasswordRev1BottomSheetSubcomponent extends AndroidInjector<ForgotPasswordRev1BottomSheet> {
    interface Factory extends AndroidInjector.Factory<ForgotPasswordRev1BottomSheet> {}
  }
}
