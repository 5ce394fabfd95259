/*
 * Wraps a Kotlin function as a lifecycle Observer that passes each value to it. Equality and hash
 * code follow the wrapped function, so two adapters around one function count as the same
 * observer.
 */
package com.talrinia.pm.extended.ui.activities

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class AdActivityRevision2ObserverAdapter(private val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> =
        function

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
