/*
 * Wraps a single Double value under a distinct maximum-price type.
 */
package com.talrinia.browselisting.model

data class PriceMax(val value: Double)
