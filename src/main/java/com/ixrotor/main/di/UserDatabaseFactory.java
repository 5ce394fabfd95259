/*
 * Builds a UserDatabase for Dagger from an Application obtained through a provider, handing it to
 * AppModule's companion method and rejecting a null result.
 */
package com.ixrotor.main.di;

import android.app.Application;

import com.ixrotor.main.di.modules.UserDatabase;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserDatabaseFactory implements Factory<UserDatabase> {
    private final Provider<Application> applicationProvider;

    public UserDatabaseFactory(Provider<Application> provider) {
        this.applicationProvider = provider;
    }

    public static UserDatabaseFactory create(Provider<Application> provider) {
        return new UserDatabaseFactory(provider);
    }

    /**
     * Static so generated code can call it with an Application already in hand; a null from the
     * module becomes a NullPointerException.
     */
    public static UserDatabase provideUserDatabase(Application application) {
        return (UserDatabase) Preconditions.checkNotNullFromProvides(AppModule.Companion.provideUserDatabase(application));
    }

    @Override
    public UserDatabase get() {
        // The Application is pulled from its provider here on each call, not in the constructor,
        // so creating the factory resolves nothing.
        return provideUserDatabase(this.applicationProvider.get());
    }
}
