/*
 * Gives TruBrokerLeaderboardFragment a dagger.android subcomponent and registers that
 * subcomponent's factory under the fragment's class in the injector map.
 */
package com.talrinia.pm.di;

import com.talrinia.pm.trubroker.presentation.fragments.TruBrokerLeaderboardFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PMFragmentBuilderModule_ContributeTruBrokerLeaderboardFragment.TruBrokerLeaderboardFragmentSubcomponent.class)
public abstract class PMFragmentBuilderModule_ContributeTruBrokerLeaderboardFragment {
  private PMFragmentBuilderModule_ContributeTruBrokerLeaderboardFragment() {}

  @Binds
  @IntoMap
  @ClassKey(TruBrokerLeaderboardFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TruBrokerLeaderboardFragmentSubcomponent.Factory builder);

  @Subcomponent()
  public interface TruBrokerLeaderboardFragmentSubcomponent extends AndroidInjector<TruBrokerLeaderboardFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TruBrokerLeaderboardFragment> {}
  }
}
