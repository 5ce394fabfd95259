package com.talrinia.browselisting.di.modules;

import com.talrinia.browselisting.detail.ui.fragment.QrCodeWebViewFragment;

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
        BLFragmentBuilderModule_ContributeQrCodeWebViewFragment.QrCodeWebViewFragmentSubcomponent.class
)
public abstract class BLFragmentBuilderModule_ContributeQrCodeWebViewFragment {
    private BLFragmentBuilderModule_ContributeQrCodeWebViewFragment() {}

    @Binds
    @IntoMap
    @ClassKey(QrCodeWebViewFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            QrCodeWebViewFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface QrCodeWebViewFragmentSubcomponent extends AndroidInjector<QrCodeWebViewFragment> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<QrCodeWebViewFragment> {}
    }
}
