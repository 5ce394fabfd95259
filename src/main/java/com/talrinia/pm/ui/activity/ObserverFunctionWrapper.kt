/*
 * Adapts a lambda to an androidx Observer, where onChanged forwards each value and ignores the
 * lambda's result.
 */
package com.talrinia.pm.ui.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wrapper to convert a lambda function to an Observer
 */
internal class ObserverFunctionWrapper(private val function: (Any?) -> Any?) :
    Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    /**
     * Two observers are equal when both wrap the same function delegate, which matches hashCode.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode();
    }

    override fun getFunctionDelegate(): Function<*> =
        function
}
