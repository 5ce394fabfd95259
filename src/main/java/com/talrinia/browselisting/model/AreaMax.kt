/*
 * Holds the upper area bound as one Double, parsed under max_area.
 */
package com.talrinia.browselisting.model

data class AreaMax(
        val value: Double
)
