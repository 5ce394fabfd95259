/*
 * Map pin view model whose analytics hooks are all open no-ops and whose pin-confirm content type
 * is empty. It repeats MapLocationViewModel's members and adds parameterless overloads of
 * logMapPinSetEvent and logMapPinConfirmEvent, plus hooks for opening the map and changing
 * location.
 */
package com.talrinia.locations.viewmodel.extended

import android.app.Application
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.model.LocationInfo

open class MapLocationViewModelRevision2(application: Application) :
    BaseViewModel(application) {

    open fun logMapPinConfirmEvent(
        locationInfo: LocationInfo,
        contentType : String,
        isFromCommute: Boolean
    ) {}

    open fun logMapPinSetEvent(
        locationID : String,
        locName : String,
        isFromCommute: Boolean
    ) {}

    open fun getContentTypeForPinConfirm(isFromCommute: Boolean) : String {
        return ""
    }

    open fun logMapPinSkipEvent() {}

    open fun logOpenMap() {}

    open fun logMapLocationChanged() {}

    open fun logMapPinSetEvent() {}

    open fun logMapPinConfirmEvent() {}

}
