/*
 * Dagger factory for AppFilterConstraints with no dependencies. create returns one shared factory
 * kept in a lazily loaded holder class, while each get call still builds a new
 * AppFilterConstraints through newInstance.
 */
package com.ixrotor.main.utils;

import dagger.internal.Factory;

@SuppressWarnings({
        "cast",
        "deprecation",
        "nullness:initialization.static.field.uninitialized",
        "nullness:argument.type.incompatible",
        "nullness:return.type.incompatible",
        "nullness:method.invocation.invalid",
        "unchecked"
})

public final class FilterConstraintsFactory implements Factory {
    public static FilterConstraintsFactory create() {
        return FilterConstraintsFactory.FactoryHolder.getInstance();
    }

    public static AppFilterConstraints newInstance() {
        return new AppFilterConstraints();
    }

    @Override
    public AppFilterConstraints get() {
        return newInstance();
    }

    private static final class FactoryHolder {
        /**
         * The holder class is initialised on the first getInstance call, so the JVM creates
         * INSTANCE once without explicit locking.
         */
        private static final FilterConstraintsFactory INSTANCE = new FilterConstraintsFactory();

        static FilterConstraintsFactory getInstance() {
            return INSTANCE;
        }
    }
}
