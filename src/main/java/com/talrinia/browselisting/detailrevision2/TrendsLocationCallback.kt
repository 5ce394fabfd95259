/*
 * Enriches cached trends with location details once a location list arrives. For every trend in
 * each list of the shared map, a location whose id matches the trend's locality id, ignoring case,
 * is stored on the trend, and the trend's title is set in the current language.
 */
package com.talrinia.browselisting.detailrevision2

import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.api7.Trend
import com.talrinia.common.util.Configuration
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

/**
 * The map is read through the ref when the callback runs, so it sees whatever map the ref holds at
 * that moment.
 */
internal class TrendsLocationCallback(private val trendsHashmap:Ref.ObjectRef<*>,private val activity:PropertyDetailActivityRevision2<*>):Function1<List<LocationInfo>?,Unit>{

    override fun invoke(locationInfoList: List<LocationInfo>?) {
        // A null or empty list leaves every trend unchanged.
        if (locationInfoList != null && locationInfoList.isNotEmpty()) {
            (trendsHashmap.element as Map<*, java.util.ArrayList<Trend>>).entries.forEach { it.value.forEach {
                trend ->
                locationInfoList.forEach { locationInfos ->
                    if (trend.localityID.equals(locationInfos.locationId, true)) {
                        trend.locationInfo = locationInfos
                        trend.setTitle(Configuration.getLanguageEnum((activity.viewModel as DetailActivityViewModelBase).preferenceHandler), locationInfos.getTitle(Configuration.getLanguageEnum((activity.viewModel as DetailActivityViewModelBase).preferenceHandler).value))
                    }
                }
            }}
        }
    }
}
