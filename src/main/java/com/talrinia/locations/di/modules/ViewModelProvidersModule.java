package com.talrinia.locations.di.modules;

import androidx.lifecycle.ViewModelProvider;

import com.talrinia.common.di.ViewModelFactory;

import dagger.Binds;
import dagger.Module;

/**
 * Gives the screens' view-model factory: the class-keyed map of the view-model modules is served
 * through the shared ViewModelFactory.
 */
@Module
public abstract class ViewModelProvidersModule {

    @Binds
    public abstract ViewModelProvider.Factory bindsViewModelFactory(ViewModelFactory viewModelFactory);
}
