package com.talrinia.locations.ui.activity

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a lambda as an Observer and treats it as equal to another wrapper of the same lambda, so
 * removal works with a new wrapper.
 */
class FunctionObserver<in T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(t: T) {
        function.invoke(t)
    }

    override val functionDelegate: Function<*>
        get() = function

    override fun equals(other: Any?) = when {
        other !is Observer<*> -> {
            false
        }
        other !is FunctionAdapter -> {
            false
        }
        else -> {
            functionDelegate == other.functionDelegate
        }
    }

    /**
     * Matches equals by hashing the wrapped function.
     */
    override fun hashCode() = functionDelegate.hashCode()
}
