/*
 * Describes a detail chip typed by PropertyDetailChipEnum, with image and title ids; it starts
 * hidden and not new.
 */
package com.talrinia.browselisting.detail.model

import com.talrinia.browselisting.detail.enums.PropertyDetailChipEnum

data class PropertyDetailChip(
    val imageResId: Int,
    var titleResId: Int,
    var isNew: Boolean = false,
    val type: PropertyDetailChipEnum,
    var isVisible: Boolean = false,
    var imageUrl: String = ""
)
