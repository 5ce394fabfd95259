/*
 * Dagger factory for ViewModelFactory: each get() pulls the creator map from creatorsProvider and
 * wraps it in a new ViewModelFactory, keeping no instance between calls. newInstance builds one
 * directly from a map the caller already has.
 */
package com.talrinia.common.di;

import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

import java.util.Map;

import dagger.internal.Factory;

public final class ViewModelFactory_Factory implements Factory {
    private final Provider creatorsProvider;

    public ViewModelFactory_Factory(Provider provider) {
        this.creatorsProvider = provider;
    }

    public static ViewModelFactory_Factory create(Provider provider) {
        return new ViewModelFactory_Factory(provider);
    }

    public static ViewModelFactory newInstance(Map<Class<? extends ViewModel>, Provider<ViewModel>> map) {
        return new ViewModelFactory(map);
    }

    public ViewModelFactory get() {
        return newInstance((Map) this.creatorsProvider.get());
    }
}
