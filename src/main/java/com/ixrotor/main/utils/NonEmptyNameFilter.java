/*
 * Predicate keeping name strings that are non-empty; a null name throws NullPointerException.
 */
package com.ixrotor.main.utils;

import java.util.function.Predicate;

public final class NonEmptyNameFilter implements Predicate<String> {
    @Override
    public final boolean test(String name) {
        return !name.isEmpty();
    }
}
