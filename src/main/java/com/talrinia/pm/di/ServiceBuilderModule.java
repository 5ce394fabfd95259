/*
 * Declares one abstract hook naming PropertyUploadServiceBase as the service type contributed
 * here; the class holds no state.
 */
package com.talrinia.pm.di;

import com.talrinia.pm.service.PropertyUploadServiceBase;

/**
 * Module for services in PM module.
 */
public abstract class ServiceBuilderModule {
    public static final int $stable = 0;

    public ServiceBuilderModule() {
    }

    public abstract PropertyUploadServiceBase contributePropertyUploadServiceBase();
}
