package com.ixrotor.main.browselisting.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class GenericFunctionObserverWrapper<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    override fun onChanged(t: T) = function(t)
    /**
     * Two wrappers are equal when they wrap the same function, so the same lambda is found again
     * when removing an observer.
     */
    override fun equals(other: Any?): Boolean {
        val thisFunction = getFunctionDelegate()
        if (other is Observer<*> && other is FunctionAdapter) {
            return thisFunction == other.getFunctionDelegate()
        }
        return false
    }

    /**
     * Kept consistent with equals by hashing only the wrapped function.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
