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
  private final gy.a_2 appUserManagerProvider;

  private final gy.a_2 ovationRepositoryProvider;

  private final gy.a_2 userManagerProvider;

  private final gy.a_2 preferenceHandlerProvider;

  private final gy.a_2 scopeProvider;

  private final gy.a_2 communicationManagerProvider;

  private final gy.a_2 projectLeadEventLoggerProvider;

  public ProjectLeadsViewModelFactory(gy.a_2 appUserManagerProvider,
      gy.a_2 ovationRepositoryProvider,
      gy.a_2 userManagerProvider,
      gy.a_2 preferenceHandlerProvider,
      gy.a_2 scopeProvider,
      gy.a_2 communicationManagerProvider,
      gy.a_2 projectLeadEventLoggerProvider) {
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
    // The scope provider is cast to jz.l0_2 and passed in fifth position, matching the
    // constructor; only the six constructor dependencies are resolved here.
    ProjectLeadManager instance = newInstance((UserSessionManager) appUserManagerProvider.get(), (OvationRepository) ovationRepositoryProvider.get(), (UserManager) userManagerProvider.get(), (PreferenceHandler) preferenceHandlerProvider.get(), (jz.l0_2) scopeProvider.get(), (CommunicationManager) communicationManagerProvider.get());
    // The logger is set after construction, so it is still null while the constructor runs and
    // must not be used there.
    ProjectLeadMembersInjector.injectProjectLeadEventLogger(instance, (ProjectWhatsAppTracker) projectLeadEventLoggerProvider.get());
    return instance;
  }

  public static ProjectLeadsViewModelFactory create(
      gy.a_2 appUserManagerProvider,
      gy.a_2 ovationRepositoryProvider,
      gy.a_2 userManagerProvider,
      gy.a_2 preferenceHandlerProvider,
      gy.a_2 scopeProvider,
      gy.a_2 communicationManagerProvider,
      gy.a_2 projectLeadEventLoggerProvider) {
    return new ProjectLeadsViewModelFactory(appUserManagerProvider, ovationRepositoryProvider, userManagerProvider, preferenceHandlerProvider, scopeProvider, communicationManagerProvider, projectLeadEventLoggerProvider);
  }

  // Unlike get(), this leaves projectLeadEventLogger unset; callers must inject it separately.
  public static ProjectLeadManager newInstance(UserSessionManager appUserManager,
      OvationRepository ovationRepository, UserManager userManager,
      PreferenceHandler preferenceHandler, jz.l0_2 scope,
      CommunicationManager communicationManager) {
    return new ProjectLeadManager(appUserManager, ovationRepository, userManager, preferenceHandler, scope, communicationManager);
  }
}
