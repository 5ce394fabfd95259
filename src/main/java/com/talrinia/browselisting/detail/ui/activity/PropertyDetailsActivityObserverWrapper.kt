/*
 * Wraps a function as a LiveData Observer and passes each value to it. Equality and hash code come
 * from the wrapped function, so two wrappers of one function count as equal.
 */
package com.talrinia.browselisting.detail.ui.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class PropertyDetailsActivityObserverWrapper(private val function: (Any?) -> Unit): Observer<Any?>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {

        // Only objects that are both an Observer and a FunctionAdapter can be equal.
        if (other !is Observer<*> || other !is FunctionAdapter)
            return false

        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
