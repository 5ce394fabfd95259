package com.talrinia.browselisting.di.modules;

import com.talrinia.browselisting.detail.ui.activity.QrCodeWebViewActivity;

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
        BLActivityBuilderModule_ContributeQrCodeWebViewActivity.QrCodeWebViewActivitySubcomponent.class
)
public abstract class BLActivityBuilderModule_ContributeQrCodeWebViewActivity {
    private BLActivityBuilderModule_ContributeQrCodeWebViewActivity() {}

    @Binds
    @IntoMap
    @ClassKey(QrCodeWebViewActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            QrCodeWebViewActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface QrCodeWebViewActivitySubcomponent extends AndroidInjector<QrCodeWebViewActivity> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<QrCodeWebViewActivity> {}
    }
}
