/*
 * Dagger module for the location feature's fragment injectors; it declares no bindings.
 */
package com.talrinia.locations.di.modules;

import dagger.Module;

@Module
public abstract class LocationFragmentBuilderModule {

}
