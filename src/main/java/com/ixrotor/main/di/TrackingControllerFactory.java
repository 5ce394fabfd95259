/*
 * Builds a TrackingController for Dagger from an Application and a UserSessionManager. Both
 * providers are stored at construction and read only when get runs. get fetches both values, casts
 * them from the raw providers' Object results, and passes them in that order to the module's
 * getTrackingController. A null result from the module becomes a NullPointerException through
 * checkNotNullFromProvides, and nothing is cached between calls.
 */
package com.ixrotor.main.di;

import android.app.Application;
import com.ixrotor.main.analytics.TrackingController;
import com.ixrotor.main.managers.UserSessionManager;

public final class TrackingControllerFactory implements dagger.internal.Factory {

    /**
     * Both providers are raw, so get must cast their results; appUserManagerProvider is expected
     * to yield a UserSessionManager.
     */
    private final javax.inject.Provider applicationProvider;
    private final javax.inject.Provider appUserManagerProvider;

    public TrackingControllerFactory(javax.inject.Provider applicationProvider, javax.inject.Provider appUserManagerProvider) {
        this.applicationProvider = applicationProvider;
        this.appUserManagerProvider = appUserManagerProvider;
    }

    /**
     * The arguments go in the same order as the constructor's, application first. Swapping them
     * still compiles because both are raw Provider, but it then fails at the casts in get.
     */
    public static TrackingControllerFactory create(javax.inject.Provider applicationProvider,
                                                   javax.inject.Provider appUserManagerProvider) {
        return new TrackingControllerFactory(applicationProvider, appUserManagerProvider);
    }

    /**
     * Static so callers holding both dependencies can build the controller directly. The result of
     * dagger.internal.Preconditions.e is cast back to TrackingController.
     */
    public static TrackingController getTrackingController(Application application,
                                                           UserSessionManager userSessionManager) {
        // If the module returns null, checkNotNullFromProvides throws instead of returning it.
        return (TrackingController) dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.Companion.getTrackingController(
                application, userSessionManager));
    }

    @Override
    public TrackingController get() {
        // Java evaluates arguments left to right, so the application is fetched and cast before
        // the session manager. A wrong type from either provider fails here with
        // ClassCastException.
        return getTrackingController((Application) applicationProvider.get(),
                (UserSessionManager) appUserManagerProvider.get());
    }
}
