/*
 * Wraps a lambda as a LiveData Observer, passing each value straight to it.
 */
package com.ixrotor.main.views.activities

import androidx.lifecycle.Observer

internal class FunctionObserver(val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        function(t)
    }
}
