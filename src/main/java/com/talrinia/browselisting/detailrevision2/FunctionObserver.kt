/*
 * Wraps a one-argument Kotlin function as a LiveData Observer that hands each emitted value to it.
 * Equality and hash code follow the wrapped function.
 */
package com.talrinia.browselisting.detailrevision2

import androidx.lifecycle.Observer
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val function: Function1<T, Unit>) : Observer<T>,
    FunctionAdapter {


    override fun getFunctionDelegate() = function

    override fun onChanged(value: T) {
        function.invoke(value)
    }

    /**
     * Two wrappers around the same function compare equal, so a new wrapper matches one already
     * registered with that function.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
