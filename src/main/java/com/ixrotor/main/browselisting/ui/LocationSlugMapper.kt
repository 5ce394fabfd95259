package com.ixrotor.main.browselisting.ui

import com.talrinia.common.model.LocationInfo

/**
 * Maps a [LocationInfo] to its location slug.
 */
internal object LocationSlugMapper : kotlin.jvm.functions.Function1<LocationInfo, CharSequence> {
    /**
     * Usable wherever a CharSequence transform is expected, such as joinToString.
     */
    override fun invoke(info: LocationInfo): CharSequence = info.getLocationSlug()
}
