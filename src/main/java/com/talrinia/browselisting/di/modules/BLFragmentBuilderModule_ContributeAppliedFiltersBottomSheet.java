package com.talrinia.browselisting.di.modules;

import com.talrinia.browselisting.ui.PreviousAppliedFiltersBottomSheet;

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
        BLFragmentBuilderModule_ContributeAppliedFiltersBottomSheet.PreviousAppliedFiltersBottomSheetSubcomponent.class
)
public abstract class BLFragmentBuilderModule_ContributeAppliedFiltersBottomSheet {
    private BLFragmentBuilderModule_ContributeAppliedFiltersBottomSheet() {}

    @Binds
    @IntoMap
    @ClassKey(PreviousAppliedFiltersBottomSheet.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            PreviousAppliedFiltersBottomSheetSubcomponent.Factory builder);

    @Subcomponent
    public interface PreviousAppliedFiltersBottomSheetSubcomponent extends AndroidInjector<PreviousAppliedFiltersBottomSheet> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<PreviousAppliedFiltersBottomSheet> {}
    }
}
