package com.talrinia.browselisting.di.modules;

import com.talrinia.browselisting.detail.ui.fragment.AgentReviewFragment;

import javax.annotation.Generated;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Generated(
    value = "dagger.android.processor.AndroidInjectionProcessor",
    comments = "https://google.github.io/dagger"
)
@Module(
    subcomponents =
        BLFragmentBuilderModule_AgentReviewFragment.AgentReviewFragmentSubcomponent.class
)
public abstract class BLFragmentBuilderModule_AgentReviewFragment {
    private BLFragmentBuilderModule_AgentReviewFragment() {}

    @Binds
    @IntoMap
    @ClassKey(AgentReviewFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            AgentReviewFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface AgentReviewFragmentSubcomponent extends AndroidInjector<AgentReviewFragment> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<AgentReviewFragment> {}
    }
}
