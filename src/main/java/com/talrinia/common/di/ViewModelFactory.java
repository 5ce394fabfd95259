/*
 * Creates ViewModels for ViewModelProvider from a map of class keys to providers. create(Class)
 * picks a provider and returns a new instance from it, while the two CreationExtras overloads
 * defer to the interface defaults.
 */
package com.talrinia.common.di;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import javax.inject.Provider;

import kotlin.reflect.KClass;

import org.jetbrains.annotations.NotNull;

import java.util.Map;

public class ViewModelFactory implements ViewModelProvider.Factory {

    @NonNull
    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> creators;

    public ViewModelFactory(@NonNull Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
        this.creators = creators;
    }

    @NotNull
    @Override
    public ViewModel create(@NotNull KClass modelClass, @NotNull CreationExtras extras) {
        return ViewModelProvider.Factory.super.create(modelClass, extras);
    }

    @NotNull
    @Override
    public ViewModel create(@NotNull Class modelClass, @NotNull CreationExtras extras) {
        return ViewModelProvider.Factory.super.create(modelClass, extras);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Subclass keys win here: if any key is a strict subtype of modelClass, the first such
        // entry in the map's iteration order is used. For example, asking for a base class with
        // only a subclass registered returns the subclass; the exact key is looked up only when no
        // subtype matches.
        Provider<? extends ViewModel> creator = null;
        for(Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>> entry: creators.entrySet()){
            if(modelClass.isAssignableFrom(entry.getKey()) && modelClass != entry. getKey()){
                creator = entry.getValue();
                break;
            }
        }

        if(creator == null){
            creator = creators.get(modelClass);
        }

        if(creator == null){
            throw new IllegalArgumentException("unknown model class " + modelClass);
        }

        // Any exception from the provider is rethrown wrapped in a RuntimeException.
        try {
            return (T) creator.get();
        }catch (Exception e){
            throw new RuntimeException(e);
        }
    }

}
