package com.talrinia.browselisting.di.modules;

import com.talrinia.browselisting.floorplan.ui.activity.FloorPlanDetailActivity;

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
        BLActivityBuilderModule_ContributeFloorPlanDetailActivity.FloorPlanDetailActivitySubcomponent.class
)
public abstract class BLActivityBuilderModule_ContributeFloorPlanDetailActivity {
    private BLActivityBuilderModule_ContributeFloorPlanDetailActivity() {}

    @Binds
    @IntoMap
    @ClassKey(FloorPlanDetailActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            FloorPlanDetailActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface FloorPlanDetailActivitySubcomponent extends AndroidInjector<FloorPlanDetailActivity> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<FloorPlanDetailActivity> {}
    }
}
