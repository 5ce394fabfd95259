/*
 * Supplies an Algolia-backed location search to the inherited AddLocationViewModel. It gives the
 * base class the injected repository, builds query filters through the injected search manager and
 * forwards analytics to the injected logger. It also records whether the current selection came
 * from the map, and that flag must be set before it is read.
 */
package app.locations.di

import android.app.Application
import android.content.Context
import com.ixrotor.main.managers.AlgoliaSearchManager
import com.ixrotor.main.repositries.AlgoliaLocationsRepository
import com.ixrotor.main.repositries.AnalyticsEventLogger
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.api6.AreaUnitInfo
import com.talrinia.common.model.api6.CurrencyInfo
import com.talrinia.locations.viewmodel.AddLocationViewModel
import com.talrinia.pm.R
import javax.inject.Inject

class LocationSearchViewModel(application: Application) : AddLocationViewModel(application) {
    /**
     * Returns the lateinit repository, so calling this before injection throws
     * UninitializedPropertyAccessException.
     */
    override fun getLocationsRepository(): AlgoliaLocationsRepository {
        return locationsRepositoryApp
    }

    @Inject
    lateinit var algoliaManager: AlgoliaSearchManager

    @Inject
    lateinit var locationsRepositoryApp: AlgoliaLocationsRepository

    @Inject
    lateinit var firebaseEventsRepository: AnalyticsEventLogger

    val algoliaManagerInstance : AlgoliaSearchManager
        get() = algoliaManager

    override fun makeSearchQueryFilters(
            context: Context?,
            filterInfo: PropertySearchQueryModel?,
            areaForSearch: AreaUnitInfo?,
            currencyInfo: CurrencyInfo?
    ): String {
        // restrictSearch and needOffPlan are always false here, whatever the filters contain.
        return algoliaManagerInstance.makeAlgoliaSearchQuery(
                context,
                filterInfo,
                areaForSearch,
                currencyInfo,
                restrictSearch = false,
                needOffPlan = false
        )
    }

    /**
     * Returns null when context is null.
     */
    override fun getMapPinReplaceMessage(context: Context?): String? {
        return context?.resources?.getString(R.string.map_listing_map_pin_replace_alert_msg)
    }

    /**
     * The area from filterInfo wins; if filterInfo or its area info is null, the inherited area
     * repository's default unit is used instead.
     */
    fun getAreaUnitForSearch(filterInfo: PropertySearchQueryModel?) : AreaUnitInfo?{
        return if(filterInfo != null && filterInfo.getAreaInfo() != null){
            filterInfo.getAreaInfo()
        }else{
            areaRepository.defaultSelectedAreaUnit
        }
    }

    override fun setMapLocationSelection(value: Boolean) {
        isMapLocation = value
    }

    override fun hasMapLocationSelection(): Boolean {
        // Throws NullPointerException if setMapLocationSelection has not been called yet.
        return isMapLocation!!
    }

    /**
     * Stays null until setMapLocationSelection is first called.
     */
    private var isMapLocation: Boolean? = null

    override fun logLocationSearchClose() {
        firebaseEventsRepository.logLocationSuggestionSearchClose()
    }

    override fun logLocationSuggestionSearch(filterInfo: PropertySearchQueryModel?) {

    }

    override fun logMapCTAPressedEvent(filterInfo: PropertySearchQueryModel?, ctaLabel: String) {
        firebaseEventsRepository.logMapCTAPressedEvent(filterInfo, ctaLabel)
    }
}
