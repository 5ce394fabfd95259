/*
 * Predicate keeping breadcrumb link strings that are non-empty; a null link throws
 * NullPointerException.
 */
package com.ixrotor.main.utils;

import java.util.function.Predicate;

public final class NonEmptyBreadcrumbFilter implements Predicate<String> {
    @Override
    public final boolean test(String link) {
        return !link.isEmpty();
    }

}
