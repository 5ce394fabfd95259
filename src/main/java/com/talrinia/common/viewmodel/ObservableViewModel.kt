/*
 * Lets data-binding layouts observe an AndroidViewModel. Bound views register callbacks through
 * the Observable methods, and subclasses call notifyPropertyChanged with a binding field id after
 * changing a value.
 */
package com.talrinia.common.viewmodel

import android.app.Application

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.AndroidViewModel

open class ObservableViewModel(application: Application) : AndroidViewModel(application),
    Observable {

    val callbacks: PropertyChangeRegistry = PropertyChangeRegistry()

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.remove(callback)
    }

    /**
     * Notifies observers that the property with the given id has changed.
     */
    fun notifyPropertyChanged(fieldId: Int) {
        // Every registered callback receives this view model and the field id, with no extra
        // argument.
        callbacks.notifyCallbacks(this, fieldId, null)
    }
}
