/*
 * Base view model for the map pin screen. Its pin confirm, set and skip analytics hooks are open
 * no-ops, and the pin-confirm content type is an empty string until a subclass overrides it.
 */
package com.talrinia.locations.viewmodel

import android.app.Application
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.model.LocationInfo

open class MapLocationViewModel(application: Application) :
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

}
