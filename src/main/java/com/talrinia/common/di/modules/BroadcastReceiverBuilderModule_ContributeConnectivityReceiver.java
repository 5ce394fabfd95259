/*
 * Declares the injector subcomponent for ConnectivityReceiver. Through the @Binds @IntoMap method,
 * it puts that subcomponent's factory into the class-keyed map of AndroidInjector factories that
 * Dagger Android's dispatching injection consults for receivers of that class.
 */
package com.talrinia.common.di.modules;

import com.talrinia.common.ConnectivityReceiver;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = BroadcastReceiverBuilderModule_ContributeConnectivityReceiver.ConnectivityReceiverSubcomponent.class
)
abstract public class BroadcastReceiverBuilderModule_ContributeConnectivityReceiver {

    /**
     * Never instantiated; Dagger reads only the annotations and abstract bindings.
     */
    private BroadcastReceiverBuilderModule_ContributeConnectivityReceiver(){}

    @Subcomponent
    public interface ConnectivityReceiverSubcomponent extends AndroidInjector<ConnectivityReceiver> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ConnectivityReceiver> {

        }
    }

    @Binds
    @IntoMap
    @ClassKey(ConnectivityReceiver.class)
    abstract AndroidInjector.Factory bindAndroidInjectorFactory(ConnectivityReceiverSubcomponent.Factory factory);
}
