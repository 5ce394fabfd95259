package com.talrinia.browselisting.listing.model

/**
 * Pairs an integer icon value with a message for a listing error.
 */
data class ListingsErrorModel(val errorIcon: Int, val errorMsg: String)
