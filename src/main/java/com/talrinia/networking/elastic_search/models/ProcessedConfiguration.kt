package com.talrinia.networking.elastic_search.models

import vl.c_2

/**
 * Defaults give an empty function list and an empty AllListings when those keys are missing.
 */
data class ProcessedConfiguration(
    @c_2("functions")
    var functions: ArrayList<Functions> = arrayListOf(),

    @c_2("scoreMode")
    var scoreMode: String? = null,

    @c_2("allListings")
    var allListings: AllListings? = AllListings()
)
