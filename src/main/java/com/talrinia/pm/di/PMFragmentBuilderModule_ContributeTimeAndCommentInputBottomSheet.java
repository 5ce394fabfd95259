/*
 * Makes TimeAndCommentInputBottomSheet injectable by dagger.android, through a subcomponent whose
 * factory is registered under the sheet's class.
 */
package com.talrinia.pm.di;

import com.talrinia.pm.core.bottomsheets.TimeAndCommentInputBottomSheet;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PMFragmentBuilderModule_ContributeTimeAndCommentInputBottomSheet.TimeAndCommentInputBottomSheetSubcomponent.class)
public abstract class PMFragmentBuilderModule_ContributeTimeAndCommentInputBottomSheet {
  private PMFragmentBuilderModule_ContributeTimeAndCommentInputBottomSheet() {}

  /**
   * Registered in a map keyed by exact class, so this entry would not match a subclass of this
   * sheet.
   */
  @Binds
  @IntoMap
  @ClassKey(TimeAndCommentInputBottomSheet.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TimeAndCommentInputBottomSheetSubcomponent.Factory builder);

  @Subcomponent()
  public interface TimeAndCommentInputBottomSheetSubcomponent extends AndroidInjector<TimeAndCommentInputBottomSheet> {
    /**
     * create binds the given instance and returns its injector.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TimeAndCommentInputBottomSheet> {}
  }
}
