package com.talrinia.browselisting.di.modules;

import com.talrinia.browselisting.detail.reportproperty.ui.activity.SendReportAdActivity;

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
        BLActivityBuilderModule_ContributeSendReportAdActivity.SendReportAdActivitySubcomponent.class
)
public abstract class BLActivityBuilderModule_ContributeSendReportAdActivity {
    private BLActivityBuilderModule_ContributeSendReportAdActivity() {}

    @Binds
    @IntoMap
    @ClassKey(SendReportAdActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SendReportAdActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface SendReportAdActivitySubcomponent extends AndroidInjector<SendReportAdActivity> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<SendReportAdActivity> {}
    }
}
