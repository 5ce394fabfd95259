/*
 * Adapts a one-argument function into a LiveData Observer that passes each changed value to that
 * function.
 */
package com.talrinia.pm.ui.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class AdActivityBaseObserverAdapter(
    private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality and hashCode both follow the wrapped function, so two adapters around the same
     * function count as equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            this.functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return this.functionDelegate.hashCode()
    }

    override fun onChanged(value: Any?) {
        this.function.invoke(value)
    }
}
