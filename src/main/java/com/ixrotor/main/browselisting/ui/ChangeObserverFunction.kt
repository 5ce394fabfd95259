package com.ixrotor.main.browselisting.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer that hands every change to the wrapped function; equal to any observer adapter wrapping the same function.
internal class ChangeObserverFunction(private val function: Function1<*, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    /**
     * Equality and hash follow only the wrapped function, so removing an observer built around the
     * same function finds this one.
     */
    override fun equals(other: Any?) = other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    override fun hashCode() = getFunctionDelegate().hashCode()

    /**
     * The wrapped function's parameter type is erased, so a value of the wrong type fails inside
     * the function, not here.
     */
    override fun onChanged(value: Any?) {
        (function as Function1<Any?, Unit>).invoke(value)
    }
}
