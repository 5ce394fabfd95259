/*
 * Carries an optional limit, which Gson leaves out of the JSON while it is null.
 */
package com.talrinia.networking.elastic_search.models

import com.google.gson.annotations.SerializedName

data class AllListings(
    @SerializedName("limit")
    var limit: Int? = null
)
