package com.talrinia.networking.elastic_search.models

import vl.c_2

/**
 * Defaults let a response missing either key still deserialize, with processedConfiguration never
 * left null by default.
 */
data class EsSortScriptResponse(
    @c_2("externalID")
    var externalID: Int? = null,

    @c_2("processedConfiguration")
    var processedConfiguration: ProcessedConfiguration? = ProcessedConfiguration()
)
