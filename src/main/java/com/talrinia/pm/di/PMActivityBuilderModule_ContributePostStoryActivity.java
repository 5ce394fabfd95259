/*
 * Makes PostStoryAdActivity injectable. The nested subcomponent injects it, and the @Binds method
 * puts its Factory into the injector map under the PostStoryAdActivity class key.
 */
package com.talrinia.pm.di;

import com.talrinia.pm.adstories.ui.activity.PostStoryAdActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = PMActivityBuilderModule_ContributePostStoryActivity.PostStoryAdActivitySubcomponent.class
)
public abstract class PMActivityBuilderModule_ContributePostStoryActivity {
  private PMActivityBuilderModule_ContributePostStoryActivity() {}

  @Binds
  @IntoMap
  @ClassKey(PostStoryAdActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PostStoryAdActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface PostStoryAdActivitySubcomponent extends AndroidInjector<PostStoryAdActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PostStoryAdActivity> {
    }
  }
}
