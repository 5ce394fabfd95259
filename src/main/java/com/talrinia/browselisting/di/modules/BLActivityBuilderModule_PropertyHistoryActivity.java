package com.talrinia.browselisting.di.modules;

import com.talrinia.browselisting.detail.ui.activity.PropertyHistoryActivity;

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
        BLActivityBuilderModule_PropertyHistoryActivity.PropertyHistoryActivitySubcomponent.class
)
public abstract class BLActivityBuilderModule_PropertyHistoryActivity {
    private BLActivityBuilderModule_PropertyHistoryActivity() {}

    @Binds
    @IntoMap
    @ClassKey(PropertyHistoryActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        PropertyHistoryActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface PropertyHistoryActivitySubcomponent extends AndroidInjector<PropertyHistoryActivity> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<PropertyHistoryActivity> {}
    }
}
