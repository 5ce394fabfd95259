/*
 * Adapts a lambda into a LiveData Observer that passes each emitted value to it; equals and
 * hashCode follow the wrapped function, so two wrappers of one lambda instance compare equal.
 */
package com.talrinia.browselisting.listing.ui.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FilterSearchActivityObserver(private val function: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }
}
