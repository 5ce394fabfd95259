/*
 * Member-injects a WorkManager Worker. It takes the worker's application context and, if that
 * context implements HasAndroidInjector, asks it for its AndroidInjector and injects the worker.
 * Any other application type ends in a RuntimeException.
 */
package com.talrinia.common.di;

import android.content.Context;

import androidx.work.Worker;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

import dagger.internal.Preconditions;

public class AndroidWorkerInjection {

    public static void inject(Worker worker) {
        // A null worker fails here, before getApplicationContext would be called on it.
        Preconditions.checkNotNull(worker, "worker");
        Context applicationContext = worker.getApplicationContext();

        if(applicationContext instanceof HasAndroidInjector){
            AndroidInjector androidInjector = ((HasAndroidInjector) applicationContext).androidInjector();
            Preconditions.checkNotNull(androidInjector, "%s.workerInjector() returned null", applicationContext.getClass());

            androidInjector.inject(worker);
            return;
        }

        throw new RuntimeException(
                String.format(
                        "%s does not implement %s",
                        applicationContext.getClass().getCanonicalName(), HasWorkerInjector.class.getCanonicalName()));
    }

}
