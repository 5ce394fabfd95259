/*
 * Adapts a Kotlin Function1 to a Java Predicate: each test call hands the wrapped function and the
 * tested object to CachedSortScripts.testScript.
 */
package com.talrinia.networking.elastic_search.models;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class FunctionPredicate implements Predicate {
    public final Function1 function;

    public FunctionPredicate(Function1 function) {
        this.function = function;
    }

    @Override
    public final boolean test(Object obj) {
        return CachedSortScripts.testScript(function, obj);
    }
}
