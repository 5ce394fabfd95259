package com.talrinia.browselisting.di.modules;

import com.talrinia.browselisting.detail.ui.activity.SellerProfileActivity;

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
        BLActivityBuilderModule_ContributeSellerProfileActivity.SellerProfileActivitySubcomponent.class
)
public abstract class BLActivityBuilderModule_ContributeSellerProfileActivity {
    private BLActivityBuilderModule_ContributeSellerProfileActivity() {}

    @Binds
    @IntoMap
    @ClassKey(SellerProfileActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SellerProfileActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface SellerProfileActivitySubcomponent extends AndroidInjector<SellerProfileActivity> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<SellerProfileActivity> {}
    }
}
