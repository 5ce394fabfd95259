/*
 * Supplies AuthContract objects to Dagger by passing AppModule's companion result through a null
 * check; the factory has no state, so create() hands out one shared instance.
 */
package com.ixrotor.main.di;

import com.talrinia.common.AuthContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthContractFactory implements Factory<AuthContract> {

    public static AuthContractFactory create() {
        return AuthContractFactory.InstanceHolder.getInstance();
    }

    /**
     * Calls the module afresh on every get(), with no caching here, and throws
     * NullPointerException when the module returns null.
     */
    public static AuthContract provideAuthContract() {
        return (AuthContract) Preconditions.checkNotNullFromProvides(AppModule.Companion.provideAuthContract());
    }

    @Override
    public AuthContract get() {
        return provideAuthContract();
    }

    // Holds the single shared factory instance.
    private static final class InstanceHolder {
        private static final AuthContractFactory INSTANCE = new AuthContractFactory();

        static AuthContractFactory getInstance() {
            return INSTANCE;
        }
    }
}
