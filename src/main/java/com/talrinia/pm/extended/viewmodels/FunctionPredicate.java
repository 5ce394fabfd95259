package com.talrinia.pm.extended.viewmodels;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

// Adapts a Kotlin function to a Predicate.
public final class FunctionPredicate implements Predicate {
    /**
     * The wrapped function; test delegates to it, so its result decides the predicate.
     */
    public final Function1 function;

    public FunctionPredicate(Function1 function) {
        this.function = function;
    }

    /**
     * and, negate and or reuse the shared default combinators, so they build on test and need no
     * own logic.
     */
    public Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    public Predicate negate() {
        return Predicate.super.negate();
    }

    public Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    @Override
    public final boolean test(Object obj) {
        // The stored function decides for the tested object.
        return (Boolean) this.function.invoke(obj);
    }
}
