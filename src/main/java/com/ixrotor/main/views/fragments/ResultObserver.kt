package com.ixrotor.main.views.fragments

import androidx.lifecycle.Observer

/**
 * Hands every non-null value of the observed result to the given function. The result's type
 * arguments are not kept at runtime, so the value is passed on as the type the function takes.
 */
internal class ResultObserver<T : Any>(private val onResult: (T) -> Unit) : Observer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        if (value != null) onResult(value as T)
    }
}
