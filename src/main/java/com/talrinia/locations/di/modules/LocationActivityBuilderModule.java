/*
 * Tells dagger.android to create an injector subcomponent for MapLocationActivity so that the
 * activity can receive its dependencies.
 */
package com.talrinia.locations.di.modules;

import com.talrinia.locations.ui.activity.extended.MapLocationActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class LocationActivityBuilderModule {


    @ContributesAndroidInjector
    public abstract MapLocationActivity addMapLocationActivity();


}
