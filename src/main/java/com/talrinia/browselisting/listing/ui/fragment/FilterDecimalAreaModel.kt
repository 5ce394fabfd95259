package com.talrinia.browselisting.listing.ui.fragment

/**
 * A range picked on a price or area unit selector, with decimal bounds in the selector's unit.
 * A null bound means that end of the range is open.
 */
sealed class FilterDecimalAreaModel {
    data class Area(val min: Double?, val max: Double?) : FilterDecimalAreaModel()
}
