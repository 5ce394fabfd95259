package com.talrinia.browselisting.di.modules;

import com.talrinia.browselisting.detail.ui.activity.AgentReviewsActivity;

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
        BLActivityBuilderModule_ContributeAgentReviewsActivity.AgentReviewsActivitySubcomponent.class
)
public abstract class BLActivityBuilderModule_ContributeAgentReviewsActivity {
    private BLActivityBuilderModule_ContributeAgentReviewsActivity() {}

    @Binds
    @IntoMap
    @ClassKey(AgentReviewsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            AgentReviewsActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface AgentReviewsActivitySubcomponent extends AndroidInjector<AgentReviewsActivity> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<AgentReviewsActivity> {}
    }
}
