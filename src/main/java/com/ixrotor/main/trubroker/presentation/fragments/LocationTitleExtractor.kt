/*
 * Maps a LocationInfo to its titleLang1 text, usable wherever a (LocationInfo) -> CharSequence is
 * expected.
 */
package com.ixrotor.main.trubroker.presentation.fragments

import com.talrinia.common.model.LocationInfo

object LocationTitleExtractor : (LocationInfo) -> CharSequence {
    override fun invoke(it: LocationInfo): CharSequence = it.titleLang1
}
