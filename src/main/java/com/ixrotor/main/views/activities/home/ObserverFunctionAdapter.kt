/*
 * Turns a plain one-argument function into a LiveData Observer that forwards each value to it.
 */
package com.ixrotor.main.views.activities.home

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class ObserverFunctionAdapter(private val function: Function1<Any?, Unit>) :
    Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }


    override fun onChanged(o: Any?) {
        function(o)
    }


    /**
     * Two adapters are equal when they wrap the same function delegate; an observer that isn't a
     * FunctionAdapter never matches.
     */
    override fun equals(o: Any?): Boolean {
        if (o !is Observer<*>) return false
        return if (o is FunctionAdapter) {
            getFunctionDelegate() == o.getFunctionDelegate()
        } else {
            false
        }
    }

    /**
     * Hashes the delegate so the result stays consistent with equals.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
