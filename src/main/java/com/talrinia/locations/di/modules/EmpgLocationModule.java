/*
 * Groups the location feature's view-model and activity-injection modules into one module that a
 * component can include.
 */
package com.talrinia.locations.di.modules;

import dagger.Module;

@Module(
        includes = {ViewModelProvidersModule.class, LocationActivityBuilderModule.class, LocationFragmentBuilderModule.class, LocationViewModelModule.class}
)
public final class EmpgLocationModule {

}
