package com.talrinia.browselisting.di.modules;

import com.talrinia.browselisting.detail.ui.fragment.SellerProfileFragment;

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
        BLFragmentBuilderModule_ContributeSellerProfileFragment.SellerProfileFragmentSubcomponent.class
)
public abstract class BLFragmentBuilderModule_ContributeSellerProfileFragment {
    private BLFragmentBuilderModule_ContributeSellerProfileFragment() {}

    @Binds
    @IntoMap
    @ClassKey(SellerProfileFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SellerProfileFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface SellerProfileFragmentSubcomponent extends AndroidInjector<SellerProfileFragment> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<SellerProfileFragment> {}
    }
}
