/*
 * Wraps a single Double value under a distinct minimum-price type.
 */
package com.talrinia.browselisting.model

data class PriceMin(val value: Double)
