/*
 * Supplies the StoryAdLegionService binding by fetching an Application and a UserManager from
 * their providers on each get() and passing them to
 * StoryAdsNetworkModule.provideStoryAdsLegionService. The constructor and create() only store
 * references.
 */
package com.talrinia.pm.adstories.di.modules;

import android.app.Application;

import com.talrinia.common.UserManager;
import com.talrinia.pm.adstories.sevices.StoryAdLegionService;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoryAdsNetworkModule_ProvideStoryAdsLegionServiceFactory implements Factory<StoryAdLegionService> {
  private final StoryAdsNetworkModule module;

  private final Provider<Application> contextProvider;

  private final Provider<UserManager> userManagerProvider;

  public StoryAdsNetworkModule_ProvideStoryAdsLegionServiceFactory(StoryAdsNetworkModule module,
      Provider<Application> contextProvider, Provider<UserManager> userManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public StoryAdLegionService get() {
    // Each call queries both providers and calls the module again, and no service instance is kept
    // here between calls.
    return provideStoryAdsLegionService(module, contextProvider.get(), userManagerProvider.get());
  }

  public static StoryAdsNetworkModule_ProvideStoryAdsLegionServiceFactory create(
      StoryAdsNetworkModule module, Provider<Application> contextProvider,
      Provider<UserManager> userManagerProvider) {
    return new StoryAdsNetworkModule_ProvideStoryAdsLegionServiceFactory(module, contextProvider, userManagerProvider);
  }

  public static StoryAdLegionService provideStoryAdsLegionService(
      StoryAdsNetworkModule instance, Application context, UserManager userManager) {
    // A null from the module method becomes a NullPointerException here instead of a null service
    // reaching the code that asked for it.
    return Preconditions.checkNotNullFromProvides(instance.provideStoryAdsLegionService(context, userManager));
  }
}
