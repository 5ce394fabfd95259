/*
 * Base view model for choosing a commute location. Subclasses write a string paired with a list of
 * locations into the protected mutable holder, and observers read it through the read-only view.
 * Every fetch, save, clear and logging method here is an open no-op, so all of the behaviour comes
 * from overrides.
 */
package com.talrinia.locations.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.model.CommuteLocationInfo
import com.talrinia.locations.model.CommuteLocationEnum

open class AddCommuteLocationViewModel(application: Application) :
    BaseViewModel(application) {

    protected val _commuteLocations = MutableLiveData<Pair<String, List<CommuteLocationInfo>>>()
    /**
     * Observers get only the read-only LiveData, so they cannot post values into the holder.
     */
    val commuteLocations: LiveData<Pair<String, List<CommuteLocationInfo>>>
        get() = _commuteLocations

    open fun fetchCommuteLocations(input: String, errorString: String, showLoader: Boolean) {

    }

    open fun clearSavedResults() {

    }

    open fun saveCommuteLocationResult(input: String, result: List<CommuteLocationInfo>) {

    }

    /**
     * Each call returns a new, empty LiveData that this class never sets, so observers of the base
     * version receive nothing.
     */
    open fun fetchCommuteLocationReverseLookup(lat: Double, lng: Double): LiveData<CommuteLocationInfo?> {
        return MutableLiveData()
    }

    open fun logCommuteLocationOpenEvent(
        commuteLocationEnum: CommuteLocationEnum
    ){

    }

    open fun logCommuteLocationCloseEvent(){

    }

    open fun logCommuteLocationSelectedEvent(
        commuteLocationEnum:CommuteLocationEnum,
        name: String,
        type: String
    ){

    }

    open fun logCommuteMapOpenEvent(
        commuteLocationEnum:CommuteLocationEnum
    ){

    }
}
