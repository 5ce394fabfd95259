/*
 * Wraps a Kotlin function as a LiveData Observer. Equality and hash code follow the wrapped
 * function, so two wrappers of one function object compare equal and hash alike.
 */
package com.talrinia.locations.ui.activity

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(t: T) {
        function.invoke(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?) = when {
        other !is Observer<*> -> {
            false
        }
        other !is FunctionAdapter -> {
            false
        }
        else -> {
            getFunctionDelegate() == other.getFunctionDelegate()
        }
    }

    override fun hashCode() = getFunctionDelegate().hashCode()
}
