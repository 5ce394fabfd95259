package com.talrinia.browselisting.di.modules;

import com.talrinia.browselisting.detail.reportproperty.ui.fragment.ReportAdSuccessFragment;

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
        BLFragmentBuilderModule_ContributeReportAdSuccessFragment.ReportAdSuccessFragmentSubcomponent.class
)
public abstract class BLFragmentBuilderModule_ContributeReportAdSuccessFragment {
    private BLFragmentBuilderModule_ContributeReportAdSuccessFragment() {}

    @Binds
    @IntoMap
    @ClassKey(ReportAdSuccessFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            ReportAdSuccessFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface ReportAdSuccessFragmentSubcomponent extends AndroidInjector<ReportAdSuccessFragment> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<ReportAdSuccessFragment> {}
    }
}
