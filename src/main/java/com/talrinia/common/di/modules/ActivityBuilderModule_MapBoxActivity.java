/*
 * Declares the activity's injector subcomponent and binds its factory into the class-keyed map of
 * AndroidInjector factories. Dagger Android's dispatching injection looks in that map to find how
 * to inject an instance of the activity.
 */
package com.talrinia.common.di.modules;

import com.talrinia.common.ui.MapBoxActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = ActivityBuilderModule_MapBoxActivity.MapBoxActivitySubcomponent.class
)
abstract public class ActivityBuilderModule_MapBoxActivity {

    /**
     * Private constructor: the module is only read for its annotations, never instantiated.
     */
    private ActivityBuilderModule_MapBoxActivity(){}

    @Binds
    @IntoMap
    @ClassKey(MapBoxActivity.class)
    abstract AndroidInjector.Factory bindAndroidInjectorFactory(MapBoxActivitySubcomponent.Factory factory);

    @Subcomponent
    public interface MapBoxActivitySubcomponent extends AndroidInjector<MapBoxActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MapBoxActivity> {

        }
    }
}
