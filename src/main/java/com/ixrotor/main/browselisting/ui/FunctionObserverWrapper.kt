/*
 * Wraps a lambda as an observer whose identity follows the lambda, so a second wrapper around the
 * same lambda compares equal.
 */
package com.ixrotor.main.browselisting.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** Adapts a Kotlin function to a LiveData [Observer]. */
internal class FunctionObserverWrapper(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    /**
     * Equal to any observer that is also a FunctionAdapter around an equal function.
     */
    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    /**
     * Hashes the same function that equals compares, keeping both consistent.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
    override fun onChanged(t: Any?) = function.invoke(t)
}
