package com.talrinia.browselisting.di.modules;

import com.talrinia.browselisting.listing.ui.dialog.SaveSearchDialog;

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
        BLFragmentBuilderModule_ContributeSaveSearchDialog.SaveSearchDialogSubcomponent.class
)
public abstract class BLFragmentBuilderModule_ContributeSaveSearchDialog {
    private BLFragmentBuilderModule_ContributeSaveSearchDialog() {}

    @Binds
    @IntoMap
    @ClassKey(SaveSearchDialog.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SaveSearchDialogSubcomponent.Factory builder);

    @Subcomponent
    public interface SaveSearchDialogSubcomponent extends AndroidInjector<SaveSearchDialog> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<SaveSearchDialog> {}
    }
}
