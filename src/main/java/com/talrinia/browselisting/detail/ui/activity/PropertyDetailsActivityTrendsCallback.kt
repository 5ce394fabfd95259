/*
 * Fills trends with location details after locations load. Each trend is matched by locality ID,
 * ignoring case. A match gets the location and a title in the current language. After the pass,
 * the activity expands the trends index view.
 */
package com.talrinia.browselisting.detail.ui.activity

import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.api7.Trend
import com.talrinia.common.util.Configuration

internal class PropertyDetailsActivityTrendsCallback(
    private val trendsHashmap: HashMap<String, ArrayList<Trend>>,
    private val activity: PropertyDetailsActivity<*>) : (List<LocationInfo>?) -> Unit {

    override fun invoke(locations: List<LocationInfo>?) {

        // A null or empty list leaves the trends unchanged and does not expand the view.
        if (locations != null && locations.size > 0) {

            // All trend types with their trends
            for (trendsType in trendsHashmap.entries) {

                // each trend of that particular type
                for (trend in trendsType.value) {

                    // Updating trend with locationInfo object having detail for title etc
                    for (locationInfo in locations) {
                        // The loop does not stop at the first match, so if two locations share an
                        // ID the later one wins. For example, with "L1" and "l1" in that order,
                        // the trend keeps "l1".
                        if (trend.getLocalityID().equals(locationInfo.locationId, ignoreCase = true)) {

                            trend.locationInfo = locationInfo

                            // The language comes from the view model's preference handler. It is
                            // used both as the title's key and to pick the location's localized
                            // title.
                            trend.setTitle(
                                Configuration.getLanguageEnum(activity.viewModel.preferenceHandler),
                                locationInfo.getTitle(Configuration.getLanguageEnum(activity.viewModel.preferenceHandler).getValue())
                            )
                        }
                    }
                }
            }
            activity.expandTrendsIndexView()
        }
    }

}
