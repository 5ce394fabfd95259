/*
 * Builds ProjectLeadManager objects for Dagger in two steps. First it resolves six providers and
 * passes them to the constructor through newInstance. Then it resolves a seventh provider, the
 * ProjectWhatsAppTracker, and sets it as a field through ProjectLeadMembersInjector. get performs
 * both steps on every call, so each returned manager is new and already has its logger.
 * newInstance alone performs only the first step.
 */
package com.ixrotor.main.trubroker.domain;

import com.ixrotor.main.managers.UserSessionManager;
import com.ixrotor.main.trubroker.domain.events.ProjectWhatsAppTracker;
import com.talrinia.browselisting.communication.CommunicationManager;
import com.talrinia.common.UserManager;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.recommenderovation.ovations.repository.OvationRepository;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProjectLeadsViewModelFactory implements Factory<ProjectLeadManager> {
  private final javax.inject.Provider appUserManagerProvider;

  private final javax.inject.Provider ovationRepositoryProvider;

  private final javax.inject.Provider userManagerProvider;

  private final javax.inject.Provider preferenceHandlerProvider;

  // Its value is cast to kotlinx.coroutines.CoroutineScope; a provider bound to any other type
  // fails in get with a ClassCastException.
  private final javax.inject.Provider scopeProvider;

  private final javax.inject.Provider communicationManagerProvider;

  // Not a constructor dependency; it is used only in the field-injection step after construction.
  private final javax.inject.Provider projectLeadEventLoggerProvider;

  public ProjectLeadsViewModelFactory(javax.inject.Provider appUserManagerProvider,
      javax.inject.Provider ovationRepositoryProvider,
      javax.inject.Provider userManagerProvider,
      javax.inject.Provider preferenceHandlerProvider,
      javax.inject.Provider scopeProvider,
      javax.inject.Provider communicationManagerProvider,
      javax.inject.Provider projectLeadEventLoggerProvider) {
    this.appUserManagerProvider = appUserManagerProvider;
    this.ovationRepositoryProvider = ovationRepositoryProvider;
    this.userManagerProvider = userManagerProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
    this.scopeProvider = scopeProvider;
    this.communicationManagerProvider = communicationManagerProvider;
    this.projectLeadEventLoggerProvider = projectLeadEventLoggerProvider;
  }

  @Override
  public ProjectLeadManager get() {
    // The scope provider is cast to kotlinx.coroutines.CoroutineScope and passed in fifth position, matching the
    // constructor; only the six constructor dependencies are resolved here.
    ProjectLeadManager instance = newInstance((UserSessionManager) appUserManagerProvider.get(), (OvationRepository) ovationRepositoryProvider.get(), (UserManager) userManagerProvider.get(), (PreferenceHandler) preferenceHandlerProvider.get(), (kotlinx.coroutines.CoroutineScope) scopeProvider.get(), (CommunicationManager) communicationManagerProvider.get());
    // The logger is assigned only after the constructor returns, so no code in the
    // ProjectLeadManager constructor can see the injected tracker. If this provider throws, the
    // already-built instance is discarded and never returned.
    ProjectLeadMembersInjector.injectProjectLeadEventLogger(instance, (ProjectWhatsAppTracker) projectLeadEventLoggerProvider.get());
    return instance;
  }

  public static ProjectLeadsViewModelFactory create(
      javax.inject.Provider appUserManagerProvider,
      javax.inject.Provider ovationRepositoryProvider,
      javax.inject.Provider userManagerProvider,
      javax.inject.Provider preferenceHandlerProvider,
      javax.inject.Provider scopeProvider,
      javax.inject.Provider communicationManagerProvider,
      javax.inject.Provider projectLeadEventLoggerProvider) {
    return new ProjectLeadsViewModelFactory(appUserManagerProvider, ovationRepositoryProvider, userManagerProvider, preferenceHandlerProvider, scopeProvider, communicationManagerProvider, projectLeadEventLoggerProvider);
  }

  // Returns a manager without the event logger injected; a caller that needs the logger must call
  // ProjectLeadMembersInjector.injectProjectLeadEventLogger itself.
  public static ProjectLeadManager newInstance(UserSessionManager appUserManager,
      OvationRepository ovationRepository, UserManager userManager,
      PreferenceHandler preferenceHandler, kotlinx.coroutines.CoroutineScope scope,
      CommunicationManager communicationManager) {
    return new ProjectLeadManager(appUserManager, ovationRepository, userManager, preferenceHandler, scope, communicationManager);
  }
}
