/*
 * Adapts a one-argument function into a LiveData Observer that passes each changed value straight
 * to that function.
 */
package com.talrinia.browselisting.listing.ui.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(it: Any?) {
        function.invoke(it)
    }

    /**
     * Equality compares function delegates, so two wrappers around one function match; hashCode
     * hashes that same delegate to stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        return (other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate())
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()

    }

}
