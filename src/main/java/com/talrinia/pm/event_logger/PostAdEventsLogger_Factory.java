/*
 * Supplies PostAdEventsLogger objects through Dagger's Factory interface, holding providers for
 * the preference handler, user manager and event logger. Nothing is resolved at construction or in
 * create. Each get call asks all three providers for a value and hands them to newInstance, which
 * calls the logger's constructor.
 */
package com.talrinia.pm.event_logger;

import com.talrinia.common.UserManagerContract;
import com.talrinia.common.analytics.IEventLogger;
import com.talrinia.common.preference.PreferenceHandler;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PostAdEventsLogger_Factory implements Factory<PostAdEventsLogger> {
    private final Provider<PreferenceHandler> preferenceHandlerProvider;

    private final Provider<UserManagerContract> appUserManagerProvider;

    private final Provider<IEventLogger> iEventLoggerProvider;

    public PostAdEventsLogger_Factory(Provider<PreferenceHandler> preferenceHandlerProvider, Provider<UserManagerContract> appUserManagerProvider, Provider<IEventLogger> iEventLoggerProvider) {
        this.preferenceHandlerProvider = preferenceHandlerProvider;
        this.appUserManagerProvider = appUserManagerProvider;
        this.iEventLoggerProvider = iEventLoggerProvider;
    }

    @Override
    public PostAdEventsLogger get() {
        // Returns a new PostAdEventsLogger on every call; the factory keeps no cached instance.
        return newInstance(preferenceHandlerProvider.get(), appUserManagerProvider.get(), iEventLoggerProvider.get());
    }

    public static PostAdEventsLogger_Factory create(Provider<PreferenceHandler> preferenceHandlerProvider, Provider<UserManagerContract> appUserManagerProvider, Provider<IEventLogger> iEventLoggerProvider) {
        return new PostAdEventsLogger_Factory(preferenceHandlerProvider, appUserManagerProvider, iEventLoggerProvider);
    }

    /**
     * Usable without providers, for example when a caller already holds the three dependencies.
     */
    public static PostAdEventsLogger newInstance(PreferenceHandler preferenceHandler, UserManagerContract appUserManager, IEventLogger iEventLogger) {
        return new PostAdEventsLogger(preferenceHandler, appUserManager, iEventLogger);
    }
}
