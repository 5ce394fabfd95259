/*
 * Makes AgentTruPointActivityHistoryFragment injectable through dagger.android with a dedicated
 * subcomponent and a map entry that points the fragment's class at that subcomponent's factory.
 */
package com.talrinia.pm.di;

import com.talrinia.pm.trubroker.presentation.fragments.AgentTruPointActivityHistoryFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PMFragmentBuilderModule_ContributeAgentTruPointActivityHistoryFragment.AgentTruPointActivityHistoryFragmentSubcomponent.class)
public abstract class PMFragmentBuilderModule_ContributeAgentTruPointActivityHistoryFragment {
  private PMFragmentBuilderModule_ContributeAgentTruPointActivityHistoryFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AgentTruPointActivityHistoryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AgentTruPointActivityHistoryFragmentSubcomponent.Factory builder);

  @Subcomponent()
  public interface AgentTruPointActivityHistoryFragmentSubcomponent extends AndroidInjector<AgentTruPointActivityHistoryFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AgentTruPointActivityHistoryFragment> {}
  }
}
