/*
 * Maps a location to its title in the language fixed at construction, so every call on one
 * instance uses that language.
 */
package com.talrinia.browselisting.listing.ui.fragment

import com.talrinia.common.model.LocationInfo
import kotlin.jvm.internal.Lambda

internal class SelectedLocationTitle(
    private val selectedLanguage: String,
) : Lambda<CharSequence>(1), Function1<LocationInfo, CharSequence> {
    override fun invoke(info: LocationInfo): CharSequence {
        return info.getTitle(selectedLanguage)
    }
}
