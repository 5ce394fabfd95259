/*
 * Turns a lambda into a LiveData Observer that calls it on each change and takes its identity from
 * the lambda, so wrappers around the same function count as equal.
 */
package com.talrinia.browselisting.listing.ui.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class SearchResultFragmentObserver(private val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {
    /**
     * Equality is with any Observer that is also a FunctionAdapter and wraps an equal delegate.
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
