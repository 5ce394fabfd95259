/*
 * Builds ListingProductEventLogger instances for Dagger from three providers: a preference
 * handler, a user manager and an event logger. create and the constructor only store the providers
 * and build nothing. Each get call pulls one value from every provider and passes them to
 * newInstance, so whether the dependencies are shared or fresh depends on the providers' own
 * scope.
 */
package com.talrinia.pm.event_logger;

import com.talrinia.common.UserManagerContract;
import com.talrinia.common.analytics.IEventLogger;
import com.talrinia.common.preference.PreferenceHandler;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ListingProductEventLogger_Factory implements Factory<ListingProductEventLogger> {
    private final Provider<PreferenceHandler> preferenceHandlerProvider;

    private final Provider<UserManagerContract> appUserManagerProvider;

    private final Provider<IEventLogger> iEventLoggerProvider;

    public ListingProductEventLogger_Factory(Provider<PreferenceHandler> preferenceHandlerProvider, Provider<UserManagerContract> appUserManagerProvider, Provider<IEventLogger> iEventLoggerProvider) {
        this.preferenceHandlerProvider = preferenceHandlerProvider;
        this.appUserManagerProvider = appUserManagerProvider;
        this.iEventLoggerProvider = iEventLoggerProvider;
    }

    @Override
    public ListingProductEventLogger get() {
        // Argument order matches the ListingProductEventLogger constructor: preferences, then user
        // manager, then event logger.
        return newInstance(preferenceHandlerProvider.get(), appUserManagerProvider.get(), iEventLoggerProvider.get());
    }

    public static ListingProductEventLogger_Factory create(Provider<PreferenceHandler> preferenceHandlerProvider, Provider<UserManagerContract> appUserManagerProvider, Provider<IEventLogger> iEventLoggerProvider) {
        return new ListingProductEventLogger_Factory(preferenceHandlerProvider, appUserManagerProvider, iEventLoggerProvider);
    }

    /**
     * Lets callers construct the logger directly from dependencies they already hold, without
     * going through the providers.
     */
    public static ListingProductEventLogger newInstance(PreferenceHandler preferenceHandler, UserManagerContract appUserManager, IEventLogger iEventLogger) {
        return new ListingProductEventLogger(preferenceHandler, appUserManager, iEventLogger);
    }
}
