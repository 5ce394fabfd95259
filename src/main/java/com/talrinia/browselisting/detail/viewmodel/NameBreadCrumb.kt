/*
 * Turns a Location into breadcrumb text by calling toString on its nameLang1.
 */
package com.talrinia.browselisting.detail.viewmodel

import com.talrinia.common.model.Location

object NameBreadCrumb : (Location) -> CharSequence {
    override fun invoke(location: Location): CharSequence {
        return location.nameLang1.toString()
    }
}
