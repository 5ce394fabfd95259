/*
 * Gives DeleteAccountConfirmBottomsheet an AndroidInjector subcomponent and binds its Factory as a
 * general AndroidInjector.Factory. The class name follows contributeDeleteAccountBottomSheet, not
 * the fragment type.
 */
package com.talrinia.login.di;

import com.talrinia.login.bottomsheet.DeleteAccountConfirmBottomsheet;

import dagger.android.AndroidInjector;

public abstract class LMFragmentBuilderModule_ContributeDeleteAccountBottomSheet {
  private LMFragmentBuilderModule_ContributeDeleteAccountBottomSheet() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeleteAccountConfirmBottomsheetSubcomponent.Factory builder);

  public interface DeleteAccountConfirmBottomsheetSubcomponent extends AndroidInjector<DeleteAccountConfirmBottomsheet> {
    interface Factory extends AndroidInjector.Factory<DeleteAccountConfirmBottomsheet> {}
  }
}
