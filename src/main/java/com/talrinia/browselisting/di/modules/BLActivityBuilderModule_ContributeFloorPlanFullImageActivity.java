package com.talrinia.browselisting.di.modules;

import com.talrinia.browselisting.floorplan.ui.activity.FloorPlanFullImageActivity;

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
        BLActivityBuilderModule_ContributeFloorPlanFullImageActivity.FloorPlanFullImageActivitySubcomponent.class
)
public abstract class BLActivityBuilderModule_ContributeFloorPlanFullImageActivity {
    private BLActivityBuilderModule_ContributeFloorPlanFullImageActivity() {}

    @Binds
    @IntoMap
    @ClassKey(FloorPlanFullImageActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            FloorPlanFullImageActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface FloorPlanFullImageActivitySubcomponent extends AndroidInjector<FloorPlanFullImageActivity> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<FloorPlanFullImageActivity> {}
    }
}
