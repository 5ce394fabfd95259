/*
 * Registers the location screens' view models for injection. Each @Binds method adds the concrete
 * instance, typed as ViewModel, to a multibound map under the class named in its ViewModelKey, so
 * a holder of that map can look up and build a view model by its class.
 */
package com.talrinia.locations.di.modules;

import androidx.lifecycle.ViewModel;

import com.talrinia.common.di.ViewModelKey;
import com.talrinia.locations.viewmodel.AddLocationViewModel;
import com.talrinia.locations.viewmodel.MapLocationViewModel;
import com.talrinia.locations.viewmodel.extended.MapLocationViewModelRevision2;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

@Module
public abstract class LocationViewModelModule {


    @Binds
    @IntoMap
    @ViewModelKey(MapLocationViewModel.class)
    public abstract ViewModel bindsMapLocationViewModel(MapLocationViewModel mapLocationViewModel);

    /**
     * Keyed by its own class, so this model sits beside MapLocationViewModel in the map and does
     * not replace it.
     */
    @Binds
    @IntoMap
    @ViewModelKey(MapLocationViewModelRevision2.class)
    public abstract ViewModel bindsMapLocationViewModelevision2(MapLocationViewModelRevision2 mapLocationViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(AddLocationViewModel.class)
    public abstract ViewModel bindsAddLocationViewModel(AddLocationViewModel addLocationViewModel);
}
