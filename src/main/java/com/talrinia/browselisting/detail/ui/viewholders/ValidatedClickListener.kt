package com.talrinia.browselisting.detail.ui.viewholders

import com.talrinia.browselisting.detail.enums.PropertyDetailViewEnum

/**
 * Click on the validated (checked) icon of a detail section; the section that holds the icon is
 * passed when the screen needs to tell the sections apart.
 */
interface ValidatedClickListener {
    fun onValidatedCheckedIconClick(propertyDetailViewEnum: PropertyDetailViewEnum? = null)
}
