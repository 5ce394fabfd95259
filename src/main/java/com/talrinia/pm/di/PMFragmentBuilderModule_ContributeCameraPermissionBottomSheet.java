/*
 * Registers CameraPermissionBottomSheet for members injection via a dedicated subcomponent,
 * reachable through a map entry keyed by the sheet's class.
 */
package com.talrinia.pm.di;

import com.talrinia.pm.dashboard.fragments.CameraPermissionBottomSheet;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PMFragmentBuilderModule_ContributeCameraPermissionBottomSheet.CameraPermissionBottomSheetSubcomponent.class)
public abstract class PMFragmentBuilderModule_ContributeCameraPermissionBottomSheet {
  private PMFragmentBuilderModule_ContributeCameraPermissionBottomSheet() {}

  /**
   * The key is the exact class; injecting an object whose runtime class differs, even a subclass,
   * finds no entry here.
   */
  @Binds
  @IntoMap
  @ClassKey(CameraPermissionBottomSheet.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CameraPermissionBottomSheetSubcomponent.Factory builder);

  @Subcomponent()
  public interface CameraPermissionBottomSheetSubcomponent extends AndroidInjector<CameraPermissionBottomSheet> {
    /**
     * create binds the given sheet inside the subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CameraPermissionBottomSheet> {}
  }
}
