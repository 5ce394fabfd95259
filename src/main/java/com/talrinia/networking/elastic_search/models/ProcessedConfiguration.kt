/*
 * Gson-mapped scoring configuration: functions, a score mode and listing data, defaulting to an
 * empty list and empty object.
 */
package com.talrinia.networking.elastic_search.models

import com.google.gson.annotations.SerializedName

data class ProcessedConfiguration(
    @SerializedName("functions")
    var functions: ArrayList<Functions> = arrayListOf(),

    @SerializedName("scoreMode")
    var scoreMode: String? = null,

    @SerializedName("allListings")
    var allListings: AllListings? = AllListings()
)
