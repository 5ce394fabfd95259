/*
 * Selects a location's titleLang1 text as a CharSequence, for joinToString-style transforms.
 */
package com.talrinia.browselisting.listing.viewmodel

import com.talrinia.common.model.LocationInfo

internal object LocationNameSelector : Function1<LocationInfo, CharSequence> {
    override fun invoke(location: LocationInfo): CharSequence = location.titleLang1
}
