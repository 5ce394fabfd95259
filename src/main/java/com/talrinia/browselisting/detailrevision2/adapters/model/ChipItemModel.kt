/*
 * Holds a chip's enum, its new flag, and a selection flag that can be changed; the title resource
 * comes from the enum.
 */
package com.talrinia.browselisting.detailrevision2.adapters.model

import com.talrinia.browselisting.detailrevision2.enums.PropertyDetailsChipsBarEnum

data class ChipItemModel(private val chipItemEnum: PropertyDetailsChipsBarEnum,
                          private val isNew: Boolean = false, private var isSelected: Boolean = false
) {
    val titleResource: Int get() = chipItemEnum.title

    fun getEnum(): PropertyDetailsChipsBarEnum = chipItemEnum

    fun isNew(): Boolean = isNew

    fun isSelected(): Boolean = isSelected

    /**
     * The data class counts isSelected in equals and hashCode, so changing it changes how the
     * model compares.
     */
    fun setSelection(isSelected: Boolean) {
        this.isSelected = isSelected
    }
}
