/*
 * Builds a plot-finder path from a location hierarchy, stores it on the detail view model, then
 * signals that the lookup ended. It takes the item at locationLevel and reads its hierarchy. A
 * hierarchy deeper than CITY_LEVEL + 1 gives "city-id/area-id" from the CITY_LEVEL entry and the
 * last entry. Shorter ones give only the last entry as "name-id". plotFinderUrlReceived is posted
 * true in every case, so observers learn only that the callback ran, not that a path exists.
 */
package com.talrinia.browselisting.detailrevision2

import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.common.model.legion.Hierarchy
import com.talrinia.common.model.legion.PlotFinderModelItem
import com.talrinia.common.util.Configuration
import kotlin.jvm.functions.Function1

internal class PlotFinderUrlCallback(private val locationLevel:Int,private val activity:PropertyDetailActivityRevision2<*>):Function1<ArrayList<PlotFinderModelItem>?,Unit> {

    override fun invoke(items: ArrayList<PlotFinderModelItem>?) {

        // A null, empty or too-short list skips straight to the final post and leaves
        // plotFinderUrl as it was.
        if (items != null && items.isNotEmpty()) {
            if (items.size > locationLevel) {
                items?.get(locationLevel)?.hierarchy?.let { hierarchy ->
                    if (hierarchy.isNotEmpty()) {

                        // Size of the chosen hierarchy; it picks the two-part or one-part form
                        // below.
                        val hier = items?.get(locationLevel)?.hierarchy?.size ?: 0
                        var cityId: Int? = 0
                        var cityName = ""
                        // Deeper than city level: url is "city-id/area-id", otherwise just "area-id"
                        if (hier > Configuration.CITY_LEVEL.toInt() + 1) {
                            val cityObject: Hierarchy? =
                                items?.get(locationLevel)?.hierarchy?.get(Configuration.CITY_LEVEL.toInt())
                            cityObject?.let {
                                // cityName stays empty unless the city entry has a non-empty name,
                                // and an empty cityName later blocks the two-part path.
                                if (it.id.toString().isNotEmpty() && it.name.isNotEmpty()) {
                                    cityId = it.id
                                    cityName = "${it.name}-$cityId"
                                }
                            }
                            var areaId: Int? = 0
                            var areaName = ""
                            // The last hierarchy entry is the area, the most specific level.
                            val plotfinderAreaFinderIndex = (items?.get(locationLevel)?.hierarchy?.size ?: 0) - 1
                            // Holds for any index of zero or more, and the non-empty hierarchy
                            // keeps it at least zero.
                            if (plotfinderAreaFinderIndex in 0..(plotfinderAreaFinderIndex + 1)) {
                                areaId = items?.get(locationLevel)?.hierarchy?.get(plotfinderAreaFinderIndex)?.id
                                areaName = "${items?.get(locationLevel)?.hierarchy?.get(plotfinderAreaFinderIndex)?.name ?: ""}"
                                // cityId.toString() is never empty, because a null id gives
                                // "null", so only areaName decides this.
                                if (cityId.toString().isNotEmpty() && areaName.isNotEmpty()) {
                                    // Example: area "North Park/East" with id 40 gives
                                    // "North-Park-East-40". The city part gets no such
                                    // replacement.
                                    areaName = areaName.replace(' ', '-').replace('/', '-') + "-$areaId"
                                }
                            }
                            // Example: city "Rivertown" with id 12 and the area above give
                            // "Rivertown-12/North-Park-East-40". If either part is empty, the
                            // stored path is not changed.
                            if (cityName.isNotEmpty() && areaName.isNotEmpty())
                                (activity.viewModel as DetailActivityViewModelBase).plotFinderUrl = "${cityName}/${areaName}"
                        } else {

                            // In a shallow hierarchy the last entry acts as the city, so
                            // "Rivertown" with id 12 becomes "Rivertown-12".
                            val plotFinderAreaIndex = (items?.get(locationLevel)?.hierarchy?.size ?: 0) - 1
                            if (plotFinderAreaIndex in 0..plotFinderAreaIndex) {
                                cityId = items?.get(locationLevel)?.hierarchy?.get(plotFinderAreaIndex)?.id
                                cityName = "${items[locationLevel].hierarchy?.get(plotFinderAreaIndex)?.name ?: ""}"
                                if (cityId.toString().isNotEmpty() && cityName.isNotEmpty()) {
                                    cityName = "$cityName-$cityId"
                                }
                            }
                            (activity.viewModel as DetailActivityViewModelBase).plotFinderUrl = cityName
                        }
                    }
                }
            }
        }
        (activity.viewModel as DetailActivityViewModelBase).plotFinderUrlReceived.postValue(true)
    }
}
