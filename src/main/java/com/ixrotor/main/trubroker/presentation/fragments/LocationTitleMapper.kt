/*
 * Maps a location to its titleLang1 text through a single shared function object.
 */
package com.ixrotor.main.trubroker.presentation.fragments

import com.talrinia.common.model.LocationInfo

internal object LocationTitleMapper : (LocationInfo) -> CharSequence {
    override fun invoke(location: LocationInfo): CharSequence = location.titleLang1
}
