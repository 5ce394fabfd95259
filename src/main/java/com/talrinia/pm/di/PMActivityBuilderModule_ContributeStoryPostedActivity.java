/*
 * Makes StoryAdPostedActivity injectable. The @Binds method exposes the nested subcomponent's
 * Factory under the StoryAdPostedActivity class key, and the subcomponent injects that activity's
 * members.
 */
package com.talrinia.pm.di;

import com.talrinia.pm.adstories.ui.activity.StoryAdPostedActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = PMActivityBuilderModule_ContributeStoryPostedActivity.StoryAdPostedActivitySubcomponent.class
)
public abstract class PMActivityBuilderModule_ContributeStoryPostedActivity {
  private PMActivityBuilderModule_ContributeStoryPostedActivity() {}

  /**
   * Only one entry may use this class key in the injector map; Dagger reports a duplicate as an
   * error.
   */
  @Binds
  @IntoMap
  @ClassKey(StoryAdPostedActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      StoryAdPostedActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface StoryAdPostedActivitySubcomponent extends AndroidInjector<StoryAdPostedActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StoryAdPostedActivity> {
    }
  }
}
