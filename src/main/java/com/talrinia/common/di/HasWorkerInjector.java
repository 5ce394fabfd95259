/*
 * Contract for an object that hands out an AndroidInjector through workerInjector().
 */
package com.talrinia.common.di;

import dagger.android.AndroidInjector;

public interface HasWorkerInjector {

    AndroidInjector workerInjector();

}
