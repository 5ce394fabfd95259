/*
 * Builds a location.slug filter from a LocationInfo's locationSlug, which is inserted without
 * quotes.
 */
package com.talrinia.common.manager

import com.talrinia.common.model.LocationInfo

internal object LocationSlugQuery : (LocationInfo) -> CharSequence {
    override fun invoke(it: LocationInfo) = "location.slug:${it.locationSlug}"
}
