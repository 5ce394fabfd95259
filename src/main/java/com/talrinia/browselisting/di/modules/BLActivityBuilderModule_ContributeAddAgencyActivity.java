package com.talrinia.browselisting.di.modules;

import com.talrinia.browselisting.listing.ui.activity.AddAgencyActivity;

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
        BLActivityBuilderModule_ContributeAddAgencyActivity.AddAgencyActivitySubcomponent.class
)
public abstract class BLActivityBuilderModule_ContributeAddAgencyActivity {
    private BLActivityBuilderModule_ContributeAddAgencyActivity() {}

    @Binds
    @IntoMap
    @ClassKey(AddAgencyActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            AddAgencyActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface AddAgencyActivitySubcomponent extends AndroidInjector<AddAgencyActivity> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<AddAgencyActivity> {}
    }
}
