/*
 * Holds optional lower and upper bounds; either may be null.
 */
package com.talrinia.browselisting.repository

data class Range(val min: Int?, val max: Int?)
