package com.talrinia.browselisting.listing.ui.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override val functionDelegate: Function<*>
        get() = function
    /**
     * Two observers are equal when they wrap the same function, so removing an observer by a new
     * wrapper of that function still matches.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    /**
     * Hashes the function so that equal wrappers give equal hash codes.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
    override fun onChanged(value: Any?) {
        function(value)
    }
}
