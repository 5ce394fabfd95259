/*
 * Declares the AndroidInjector subcomponent for SocialBottomSheetFragment and binds its Factory as
 * a wildcard AndroidInjector.Factory. The class name follows contributeSocialLoginBottomSheet.
 */
package com.talrinia.login.di;

import com.talrinia.login.bottomsheet.SocialBottomSheetFragment;

import dagger.android.AndroidInjector;

public abstract class LMFragmentBuilderModule_ContributeSocialLoginBottomSheet {
  private LMFragmentBuilderModule_ContributeSocialLoginBottomSheet() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SocialBottomSheetFragmentSubcomponent.Factory builder);

  public interface SocialBottomSheetFragmentSubcomponent extends AndroidInjector<SocialBottomSheetFragment> {
    interface Factory extends AndroidInjector.Factory<SocialBottomSheetFragment> {}
  }
}
