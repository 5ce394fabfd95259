package com.talrinia.browselisting.di.modules;

import com.talrinia.browselisting.floorplan.ui.fragment.FloorPlanImageFragment;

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
        BLFragmentBuilderModule_ContributeFloorPlanImageFragment.FloorPlanImageFragmentSubcomponent.class
)
public abstract class BLFragmentBuilderModule_ContributeFloorPlanImageFragment {
    private BLFragmentBuilderModule_ContributeFloorPlanImageFragment() {}

    @Binds
    @IntoMap
    @ClassKey(FloorPlanImageFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            FloorPlanImageFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface FloorPlanImageFragmentSubcomponent extends AndroidInjector<FloorPlanImageFragment> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<FloorPlanImageFragment> {}
    }
}
