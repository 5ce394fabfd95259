/*
 * Extends the location search view model in three ways: the injected Algolia manager builds the
 * search-filter string, a lateinit field supplies the locations repository, and map selection
 * opens MapLocationActivity. The map-selection flag starts as null and reads as false until
 * setMapLocationSelection stores a value. The search-close, suggestion and map-CTA logging
 * overrides are empty here. Callers must assign locationsRepositoryApp before anything calls
 * getLocationsRepository.
 */
package com.talrinia.locations.viewmodel.extended

import android.app.Activity
import android.app.Application
import android.content.Context
import com.talrinia.common.manager.AlgoliaManagerBase
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.api6.AreaUnitInfo
import com.talrinia.common.model.api6.CurrencyInfo
import com.talrinia.locations.LocationsRepository
import com.talrinia.locations.R
import com.talrinia.locations.ui.activity.extended.MapLocationActivity
import com.talrinia.locations.viewmodel.AddLocationViewModel

open class AddLocationViewModelRevision2(application: Application, open val algoliaManager: AlgoliaManagerBase) :
    AddLocationViewModel(application) {

    /**
     * makeSearchQueryFilters goes through this accessor rather than the field, so a subclass can
     * change which manager builds the query.
     */
    open fun getAlgoliaManagerInstance() : AlgoliaManagerBase = algoliaManager

    /**
     * Null means the flag was never set; hasMapLocationSelection treats null the same as false.
     */
    private var isMapLocation : Boolean? = null

    lateinit var locationsRepositoryApp: LocationsRepository

    /**
     * Throws UninitializedPropertyAccessException if locationsRepositoryApp was not assigned
     * first.
     */
    override fun getLocationsRepository(): LocationsRepository {
        return locationsRepositoryApp
    }

    override fun makeSearchQueryFilters(
        context: Context?,
        searchQueryModel: PropertySearchQueryModel?,
        selectedAreaUnitInfo: AreaUnitInfo?,
        selectedCurrencyInfo: CurrencyInfo?
    ): String {
        return getAlgoliaManagerInstance().makeAlgoliaSearchQuery(
            context,
            searchQueryModel,
            selectedAreaUnitInfo,
            selectedCurrencyInfo,
            false,
            false
        )
    }

    override fun logLocationSearchClose() {

    }

    override fun logLocationSuggestionSearch(propertyItem: PropertySearchQueryModel?) {

    }

    override fun logMapCTAPressedEvent(searchQueryModel: PropertySearchQueryModel?, screenName: String?) {

    }

    /**
     * Returns null when context is null, because the safe calls short-circuit before any string
     * lookup.
     */
    override fun getMapPinReplaceMessage(context: Context?): String? {
        return context?.resources?.getString(R.string.map_listing_map_pin_replace_alert_msg)
    }

    open fun getAreaUnitForSearch(defaultSearchQueryModel: PropertySearchQueryModel?) : AreaUnitInfo?{
        // Uses the query model's areaInfo when present. If the model or its areaInfo is null, it
        // falls back to the repository's default unit.
        return defaultSearchQueryModel?.areaInfo ?: areaRepository.defaultSelectedAreaUnit
    }

    override fun setMapLocationSelection(isSelect: Boolean) {
        this.isMapLocation = isSelect
    }

    override fun hasMapLocationSelection(): Boolean {
        return this.isMapLocation == true
    }

    /**
     * startMapLocationActivity passes this class to MapLocationActivity.open, so overriding it
     * changes which activity is launched.
     */
    override fun getMapLocationClass(): Class<*> {
        return MapLocationActivity::class.java
    }

    override fun startMapLocationActivity(
        activity: Activity,
        selectedLocationInfo: LocationInfo,
        locationIds: String?,
        isSearchCleared: Boolean?,
        isEditing: Boolean?
    ) {
        // isEditing must be non-null here, because a null value throws NullPointerException before
        // the activity opens.
        MapLocationActivity.open(activity,
            selectedLocationInfo,
            locationIds,
            isSearchCleared,
            isEditing!!,
            getMapLocationClass()
        )
    }

}
