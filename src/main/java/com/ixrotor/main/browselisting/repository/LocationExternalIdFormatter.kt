/*
 * Maps a LocationInfo to a location.externalID:<id> filter term, in the shape joinToString accepts
 * as a transform.
 */
package com.ixrotor.main.browselisting.repository

import com.talrinia.common.model.LocationInfo

internal object LocationExternalIdFormatter : Function1<LocationInfo, CharSequence> {
    override fun invoke(info: LocationInfo): CharSequence {
        return "location.externalID:${info.externalId}"
    }
}
