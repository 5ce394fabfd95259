/*
 * Provides a predicate over InlineLocationObjectModel that matches one location by its key.
 */
package com.talrinia.browselisting.repository

import com.talrinia.common.model.api7.InlineLocationObjectModel

internal class RemoveLocationBySlug(private val locationSlug: String) :
    (InlineLocationObjectModel) -> Boolean {
    /**
     * The comparison ignores case, so the key "North-Park" matches the slug "north-park" and gives
     * true.
     */
    override fun invoke(location: InlineLocationObjectModel): Boolean {
        return if (location.locationInfo.locationKey.equals(locationSlug, true)) {
            true
        } else {
            false
        }
    }

}
