/*
 * Sets the projectLeadEventLogger field on a ProjectLeadManager after it has been built.
 * injectMembers resolves the ProjectWhatsAppTracker provider and delegates to the static method,
 * which ProjectLeadsViewModelFactory also calls directly.
 */
package com.ixrotor.main.trubroker.domain;

import com.ixrotor.main.trubroker.domain.events.ProjectWhatsAppTracker;

import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProjectLeadMembersInjector implements MembersInjector<ProjectLeadManager> {
  private final javax.inject.Provider projectLeadEventLoggerProvider;

  public ProjectLeadMembersInjector(javax.inject.Provider projectLeadEventLoggerProvider) {
    this.projectLeadEventLoggerProvider = projectLeadEventLoggerProvider;
  }

  public static MembersInjector<ProjectLeadManager> create(
      javax.inject.Provider projectLeadEventLoggerProvider) {
    return new ProjectLeadMembersInjector(projectLeadEventLoggerProvider);
  }

  @Override
  public void injectMembers(ProjectLeadManager instance) {
    injectProjectLeadEventLogger(instance, (ProjectWhatsAppTracker) projectLeadEventLoggerProvider.get());
  }

  public static void injectProjectLeadEventLogger(ProjectLeadManager instance,
      ProjectWhatsAppTracker projectLeadEventLogger) {
    // Assigns the field directly, so the field can't be private; any earlier value is overwritten
    // and null is not checked.
    instance.projectLeadEventLogger = projectLeadEventLogger;
  }
}
