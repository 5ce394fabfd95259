/*
 * Registers the injector for UpSellActivity, even though the class and method names speak of
 * post-ad success. The map key and subcomponent both use UpSellActivity, which is what decides the
 * lookup.
 */
package com.talrinia.pm.di;

import com.talrinia.pm.upsell.activities.UpSellActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = PMActivityBuilderModule_ContributePostAdSuccessActivity.UpSellActivitySubcomponent.class
)
public abstract class PMActivityBuilderModule_ContributePostAdSuccessActivity {
  private PMActivityBuilderModule_ContributePostAdSuccessActivity() {}

  /**
   * The key is UpSellActivity.class, so injection works for that activity regardless of this
   * module's name.
   */
  @Binds
  @IntoMap
  @ClassKey(UpSellActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      UpSellActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface UpSellActivitySubcomponent extends AndroidInjector<UpSellActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UpSellActivity> {
    }
  }
}
