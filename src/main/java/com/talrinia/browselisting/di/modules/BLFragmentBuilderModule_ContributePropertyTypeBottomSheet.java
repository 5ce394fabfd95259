package com.talrinia.browselisting.di.modules;

import com.talrinia.browselisting.listing.ui.bottomsheet.PropertyTypeBottomSheet;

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
        BLFragmentBuilderModule_ContributePropertyTypeBottomSheet.PropertyTypeBottomSheetSubcomponent.class
)
public abstract class BLFragmentBuilderModule_ContributePropertyTypeBottomSheet {
    private BLFragmentBuilderModule_ContributePropertyTypeBottomSheet() {}

    @Binds
    @IntoMap
    @ClassKey(PropertyTypeBottomSheet.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            PropertyTypeBottomSheetSubcomponent.Factory builder);

    @Subcomponent
    public interface PropertyTypeBottomSheetSubcomponent extends AndroidInjector<PropertyTypeBottomSheet> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<PropertyTypeBottomSheet> {}
    }
}
