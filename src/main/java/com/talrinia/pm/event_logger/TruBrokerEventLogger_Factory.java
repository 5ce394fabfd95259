/*
 * Creates TruBrokerEventLogger objects for dependency injection. The three Provider fields are set
 * once at construction and are the factory's only state. get resolves each provider anew and
 * delegates to newInstance, so the logger receives whatever preference handler, user manager and
 * event logger the providers yield at that moment.
 */
package com.talrinia.pm.event_logger;

import com.talrinia.common.UserManagerContract;
import com.talrinia.common.analytics.IEventLogger;
import com.talrinia.common.preference.PreferenceHandler;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TruBrokerEventLogger_Factory implements Factory<TruBrokerEventLogger> {
    /**
     * The providers are stored without a null check, so a null provider only fails once get is
     * called.
     */
    private final Provider<PreferenceHandler> preferenceHandlerProvider;

    private final Provider<UserManagerContract> appUserManagerProvider;

    private final Provider<IEventLogger> iEventLoggerProvider;

    public TruBrokerEventLogger_Factory(Provider<PreferenceHandler> preferenceHandlerProvider, Provider<UserManagerContract> appUserManagerProvider, Provider<IEventLogger> iEventLoggerProvider) {
        this.preferenceHandlerProvider = preferenceHandlerProvider;
        this.appUserManagerProvider = appUserManagerProvider;
        this.iEventLoggerProvider = iEventLoggerProvider;
    }

    @Override
    public TruBrokerEventLogger get() {
        return newInstance(preferenceHandlerProvider.get(), appUserManagerProvider.get(), iEventLoggerProvider.get());
    }

    public static TruBrokerEventLogger_Factory create(Provider<PreferenceHandler> preferenceHandlerProvider, Provider<UserManagerContract> appUserManagerProvider, Provider<IEventLogger> iEventLoggerProvider) {
        return new TruBrokerEventLogger_Factory(preferenceHandlerProvider, appUserManagerProvider, iEventLoggerProvider);
    }

    /**
     * Takes the dependencies in the same order in which get resolves them.
     */
    public static TruBrokerEventLogger newInstance(PreferenceHandler preferenceHandler, UserManagerContract appUserManager, IEventLogger iEventLogger) {
        return new TruBrokerEventLogger(preferenceHandler, appUserManager, iEventLogger);
    }
}
