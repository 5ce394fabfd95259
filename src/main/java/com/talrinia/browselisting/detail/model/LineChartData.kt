/*
 * Holds one chart point: an average price as a Double and a month label string.
 */
package com.talrinia.browselisting.detail.model

data class LineChartData(
    var avgPrice: Double,
    var month: String
)
