/*
 * Runs Dagger Android injection on each subclassing service before the platform's onCreate logic.
 */
package com.talrinia.pm.service;

import android.app.Service;

import dagger.android.AndroidInjection;

public abstract class BaseService extends Service {
    @Override
    public void onCreate() {
        AndroidInjection.inject(this);
        super.onCreate();
    }
}
