/*
 * Declares the dagger.android subcomponent for ListingHealthBottomSheet and files its factory
 * under that class in the injector map.
 */
package com.talrinia.pm.di;

import com.talrinia.pm.mylistings.bottomsheets.ListingHealthBottomSheet;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PMFragmentBuilderModule_ContributeListingHealthBottomSheet.ListingHealthBottomSheetSubcomponent.class)
public abstract class PMFragmentBuilderModule_ContributeListingHealthBottomSheet {
  private PMFragmentBuilderModule_ContributeListingHealthBottomSheet() {}

  /**
   * The map value type is the wildcard AndroidInjector.Factory<?>, so this entry sits alongside
   * those for the other contributed types; a repeated key breaks the graph build.
   */
  @Binds
  @IntoMap
  @ClassKey(ListingHealthBottomSheet.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ListingHealthBottomSheetSubcomponent.Factory builder);

  @Subcomponent()
  public interface ListingHealthBottomSheetSubcomponent extends AndroidInjector<ListingHealthBottomSheet> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ListingHealthBottomSheet> {}
  }
}
