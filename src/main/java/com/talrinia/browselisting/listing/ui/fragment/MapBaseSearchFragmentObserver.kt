/*
 * Adapts a (Any?) -> Unit lambda to a LiveData Observer, forwarding each change to it. Equality
 * and hashing use the wrapped function, so wrappers around the same lambda count as equal.
 */
package com.talrinia.browselisting.listing.ui.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class MapBaseSearchFragmentObserver (private val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {
    /**
     * Any other Observer that also implements FunctionAdapter with an equal delegate counts as
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*>
                && other is FunctionAdapter
                && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function
}
