/*
 * Turns a Location into breadcrumb text by calling toString on its externalID.
 */
package com.talrinia.browselisting.detail.viewmodel

import com.talrinia.common.model.Location

object ExternalIdBreadCrumb : (Location) -> CharSequence {
    override fun invoke(location: Location): CharSequence {
        return location.externalID.toString()
    }
}
