/*
 * Wraps a plain (Any?) -> Unit function as a LiveData Observer that passes each onChanged value to
 * that function.
 */
package com.talrinia.pm.core.bottomsheets

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class ApplyProductBottomSheetObserver(private val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {
    /**
     * Two wrappers around the same function are equal and hash alike, so they count as one
     * observer wherever equality is used.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function
}
