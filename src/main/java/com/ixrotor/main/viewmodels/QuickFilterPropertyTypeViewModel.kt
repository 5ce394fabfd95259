/*
 * Specialises the property-type bottom sheet for quick filters: it supplies this app's drawable
 * resolver and turns quick-filter mode on unconditionally.
 */
package com.ixrotor.main.viewmodels

import android.app.Application
import com.ixrotor.main.enums.PropertyTypeDrawableResolver
import com.talrinia.browselisting.listing.viewmodel.PropertyTypeBottomSheetViewModel
import com.talrinia.common.util.PropertyTypeDrawableUtilsBase

class QuickFilterPropertyTypeViewModel(application: Application) :
    PropertyTypeBottomSheetViewModel(application) {

    /**
     * Returns a new resolver on every call.
     */
    override fun getPropertyTypeDrawableUtils(): PropertyTypeDrawableUtilsBase {
        return PropertyTypeDrawableResolver()
    }

    override fun isQuickFiltersEnabled(): Boolean {
        return true
    }
}
