/*
 * Produces TruCheckEventLogger instances by combining three injected providers: a preference
 * handler, a user manager contract and an event logger. create is a static shortcut to the
 * constructor. get resolves the providers and passes the results to newInstance, repeating that
 * lookup each time it is called instead of reusing an earlier logger.
 */
package com.talrinia.pm.event_logger;

import com.talrinia.common.UserManagerContract;
import com.talrinia.common.analytics.IEventLogger;
import com.talrinia.common.preference.PreferenceHandler;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TruCheckEventLogger_Factory implements Factory<TruCheckEventLogger> {
    private final Provider<PreferenceHandler> preferenceHandlerProvider;

    private final Provider<UserManagerContract> appUserManagerProvider;

    private final Provider<IEventLogger> iEventLoggerProvider;

    public TruCheckEventLogger_Factory(Provider<PreferenceHandler> preferenceHandlerProvider, Provider<UserManagerContract> appUserManagerProvider, Provider<IEventLogger> iEventLoggerProvider) {
        this.preferenceHandlerProvider = preferenceHandlerProvider;
        this.appUserManagerProvider = appUserManagerProvider;
        this.iEventLoggerProvider = iEventLoggerProvider;
    }

    @Override
    public TruCheckEventLogger get() {
        // Each provider's get runs here, left to right in parameter order, and any exception it
        // throws propagates from this method.
        return newInstance(preferenceHandlerProvider.get(), appUserManagerProvider.get(), iEventLoggerProvider.get());
    }

    public static TruCheckEventLogger_Factory create(Provider<PreferenceHandler> preferenceHandlerProvider, Provider<UserManagerContract> appUserManagerProvider, Provider<IEventLogger> iEventLoggerProvider) {
        return new TruCheckEventLogger_Factory(preferenceHandlerProvider, appUserManagerProvider, iEventLoggerProvider);
    }

    /**
     * Direct construction path shared with get, taking dependencies that are already resolved.
     */
    public static TruCheckEventLogger newInstance(PreferenceHandler preferenceHandler, UserManagerContract appUserManager, IEventLogger iEventLogger) {
        return new TruCheckEventLogger(preferenceHandler, appUserManager, iEventLogger);
    }
}
