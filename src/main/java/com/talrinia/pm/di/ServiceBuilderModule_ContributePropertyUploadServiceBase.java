/*
 * Pairs PropertyUploadServiceBase with a subcomponent whose nested Factory extends
 * AndroidInjector.Factory for that type, and bindAndroidInjectorFactory exposes that Factory under
 * the wildcard AndroidInjector.Factory type. The private constructor blocks instantiation.
 */
package com.talrinia.pm.di;

import com.talrinia.pm.service.PropertyUploadServiceBase;

import dagger.android.AndroidInjector;

public abstract class ServiceBuilderModule_ContributePropertyUploadServiceBase {
  private ServiceBuilderModule_ContributePropertyUploadServiceBase() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PropertyUploadServiceBaseSubcomponent.Factory builder);

  public interface PropertyUploadServiceBaseSubcomponent extends AndroidInjector<PropertyUploadServiceBase> {
    interface Factory extends AndroidInjector.Factory<PropertyUploadServiceBase> {}
  }
}
