package com.talrinia.browselisting.listing.model

/**
 * Inline row of bed options as strings; keeps the base type unchanged.
 */
data class InlineBedsFiltersModelRevision1(val beds:List<String>):InlineFilterModel()
