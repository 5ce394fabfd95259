/*
 * Registers QuotaPurchaseCheckoutActivity's injector. The subcomponent listed in @Module injects
 * the activity, and the @Binds method places its Factory in the map keyed by
 * QuotaPurchaseCheckoutActivity.class.
 */
package com.talrinia.pm.di;

import com.talrinia.pm.purchase.QuotaPurchaseCheckoutActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = PMActivityBuilderModule_ContributeQuotaPurchaseCheckoutActivity.QuotaPurchaseCheckoutActivitySubcomponent.class
)
public abstract class PMActivityBuilderModule_ContributeQuotaPurchaseCheckoutActivity {
  private PMActivityBuilderModule_ContributeQuotaPurchaseCheckoutActivity() {}

  @Binds
  @IntoMap
  @ClassKey(QuotaPurchaseCheckoutActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      QuotaPurchaseCheckoutActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface QuotaPurchaseCheckoutActivitySubcomponent extends AndroidInjector<QuotaPurchaseCheckoutActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<QuotaPurchaseCheckoutActivity> {
    }
  }
}
