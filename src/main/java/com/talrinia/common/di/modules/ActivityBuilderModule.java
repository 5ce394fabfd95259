/*
 * Has Dagger Android contribute an injector subcomponent for the activity that the abstract method
 * returns.
 */
package com.talrinia.common.di.modules;

import com.talrinia.common.ui.MapBoxActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class ActivityBuilderModule {

    @ContributesAndroidInjector
    public abstract MapBoxActivity MapBoxActivity();
}
