/*
 * Fills in the generic city-picker bottom sheet from the base activity package with
 * AddSelectCityViewModel, this module's popular-city drawables and its analytics calls. All
 * constructor arguments go straight to the base class, and each override here only supplies a type
 * or forwards to the view model.
 */
package com.talrinia.locations.ui.activity.extended

import android.content.Context
import android.os.Bundle

import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.api6.CrossCityModel
import com.talrinia.common.util.PopularCitiesDrawableUtilsBase
import com.talrinia.locations.interfaces.OnSelectCityBottomSheetCallback
import com.talrinia.locations.viewmodel.AddSelectCityViewModel

class SelectCityBottomSheet(isCrossCity: Int, extraLocation:LocationInfo?, onSelectCityBottomSheetCallback: OnSelectCityBottomSheetCallback, isEditProperty: Boolean,selectedTabPosition:Int, crossCities: CrossCityModel?) : com.talrinia.locations.ui.activity.SelectCityBottomSheet<AddSelectCityViewModel>(isCrossCity,extraLocation,onSelectCityBottomSheetCallback,isEditProperty,selectedTabPosition, crossCities){


    /**
     * The base sheet receives a PopularCitiesDrawableUtils built from the given context.
     */
    override fun getPopularCitiesDrawableUtils(context: Context): PopularCitiesDrawableUtilsBase {
        return PopularCitiesDrawableUtils(context)
    }

    override fun logSearchCityEvent() {
        viewModel.logSearchCityEvent()
    }

    override fun logSelectCityEvent(locationInfo: LocationInfo) {
        viewModel.logSelectCityEvent(locationInfo)
    }


    override fun getViewModel(): Class<AddSelectCityViewModel> {
        return AddSelectCityViewModel::class.java
    }

    /**
     * The onboarding event is published after the base onCreate has run.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.publishOnBoardingEvent()
    }

}
