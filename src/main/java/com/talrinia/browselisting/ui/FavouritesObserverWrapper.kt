/*
 * Adapts a plain function into a LiveData Observer of property lists and forwards each value to
 * that function.
 */
package com.talrinia.browselisting.ui

import androidx.lifecycle.Observer
import com.talrinia.common.model.PropertyInfo
import kotlin.jvm.internal.FunctionAdapter

private class FavouritesObserverWrapper(
    private val function: (List<PropertyInfo>?) -> Unit
) : Observer<List<PropertyInfo>?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Equality and hash come from the wrapped function, so two wrappers around the same function
     * count as the same observer.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*>
                && other is FunctionAdapter
                && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode() = getFunctionDelegate().hashCode()

    override fun onChanged(value: List<PropertyInfo>?) {
        function.invoke(value)
    }
}
