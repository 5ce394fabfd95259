package com.talrinia.browselisting.di.modules;

import com.talrinia.browselisting.detail.trendsindices.ui.activity.TrendsStatsActivity;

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
        BLActivityBuilderModule_ContributeTrendsStatsActivity.TrendsStatsActivitySubcomponent.class
)
public abstract class BLActivityBuilderModule_ContributeTrendsStatsActivity {
    private BLActivityBuilderModule_ContributeTrendsStatsActivity() {}

    @Binds
    @IntoMap
    @ClassKey(TrendsStatsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            TrendsStatsActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface TrendsStatsActivitySubcomponent extends AndroidInjector<TrendsStatsActivity> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<TrendsStatsActivity> {}
    }
}
