package com.talrinia.browselisting.di.modules;

import com.talrinia.browselisting.ui.SaveSearchBottomSheet;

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
        BLFragmentBuilderModule_ContributeSaveSearchBottomSheet.SaveSearchBottomSheetSubcomponent.class
)
public abstract class BLFragmentBuilderModule_ContributeSaveSearchBottomSheet {
    private BLFragmentBuilderModule_ContributeSaveSearchBottomSheet() {}

    @Binds
    @IntoMap
    @ClassKey(SaveSearchBottomSheet.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SaveSearchBottomSheetSubcomponent.Factory builder);

    @Subcomponent
    public interface SaveSearchBottomSheetSubcomponent extends AndroidInjector<SaveSearchBottomSheet> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<SaveSearchBottomSheet> {}
    }
}
