/*
 * Holds the lower area bound as one Double, parsed under min_area.
 */
package com.talrinia.browselisting.model

data class AreaMin(
        val value: Double
)
