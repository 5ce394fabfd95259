/*
 * Dagger factory for UserManager. get and newInstance each build a new UserManager, while create
 * returns one shared factory held in a lazily loaded holder class.
 */
package com.talrinia.common;

import dagger.internal.Factory;

public final class UserManager_Factory implements Factory {
    @Override
    public UserManager get() {
        return newInstance();
    }

    public static UserManager_Factory create() {
        return InstanceHolder.getInstance();
    }

    public static UserManager newInstance() {
        return new UserManager();
    }

    private static final class InstanceHolder {
        private static final UserManager_Factory INSTANCE = new UserManager_Factory();

        static UserManager_Factory getInstance() {
            return INSTANCE;
        }
    }
}
