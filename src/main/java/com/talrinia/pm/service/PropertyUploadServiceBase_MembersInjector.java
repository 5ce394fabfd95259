/*
 * Fills four dependency fields of a PropertyUploadServiceBase from Dagger providers after the
 * object already exists. The constructor or create stores one Provider per dependency.
 * injectMembers then calls each provider's get() and passes the result to a matching static
 * setter, which assigns the field directly. The static setters can also be called on their own to
 * set a single field. These fields are assigned from this class, so they must be visible within
 * the package.
 */
package com.talrinia.pm.service;

import com.talrinia.common.UserManager;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.pm.repository.ImageRepository;
import com.talrinia.pm.repository.MyPropertiesRepository;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PropertyUploadServiceBase_MembersInjector implements MembersInjector<PropertyUploadServiceBase> {
  private final Provider<ImageRepository> imageRepositoryProvider;

  /**
   * Named userRepositoryProvider but supplies a UserManager, which ends up in the service's
   * userRepository field.
   */
  private final Provider<UserManager> userRepositoryProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  private final Provider<MyPropertiesRepository> myPropertiesRepositoryProvider;

  public PropertyUploadServiceBase_MembersInjector(
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<UserManager> userRepositoryProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<MyPropertiesRepository> myPropertiesRepositoryProvider) {
    this.imageRepositoryProvider = imageRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
    this.myPropertiesRepositoryProvider = myPropertiesRepositoryProvider;
  }

  public static MembersInjector<PropertyUploadServiceBase> create(
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<UserManager> userRepositoryProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<MyPropertiesRepository> myPropertiesRepositoryProvider) {
    return new PropertyUploadServiceBase_MembersInjector(imageRepositoryProvider, userRepositoryProvider, preferenceHandlerProvider, myPropertiesRepositoryProvider);
  }

  /**
   * Calls get() on every provider each time it runs, so the provider's binding decides whether the
   * service receives a new or a shared object. Running it again replaces all four fields with
   * whatever the providers return at that time.
   */
  @Override
  public void injectMembers(PropertyUploadServiceBase instance) {
    injectImageRepository(instance, imageRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    injectMyPropertiesRepository(instance, myPropertiesRepositoryProvider.get());
  }

  /**
   * Assigns straight to the field with no null check, so passing null leaves that dependency null
   * on the service.
   */
  public static void injectImageRepository(PropertyUploadServiceBase instance,
      ImageRepository imageRepository) {
    instance.imageRepository = imageRepository;
  }

  public static void injectUserRepository(PropertyUploadServiceBase instance,
      UserManager userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectPreferenceHandler(PropertyUploadServiceBase instance,
      PreferenceHandler preferenceHandler) {
    instance.preferenceHandler = preferenceHandler;
  }

  public static void injectMyPropertiesRepository(PropertyUploadServiceBase instance,
      MyPropertiesRepository myPropertiesRepository) {
    instance.myPropertiesRepository = myPropertiesRepository;
  }
}
