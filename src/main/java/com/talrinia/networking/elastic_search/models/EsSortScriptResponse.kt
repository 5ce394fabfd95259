/*
 * Gson-mapped response carrying an external ID and a processed configuration, which defaults to an
 * empty one.
 */
package com.talrinia.networking.elastic_search.models

import com.google.gson.annotations.SerializedName

data class EsSortScriptResponse(
    @SerializedName("externalID")
    var externalID: Int? = null,

    @SerializedName("processedConfiguration")
    var processedConfiguration: ProcessedConfiguration? = ProcessedConfiguration()
)
