package com.talrinia.browselisting.model

import json.JsonName

/**
 * Wraps one search hit; only its "_source" object is mapped, other hit fields are ignored.
 */
data class MetadataHit(
    @field:JsonName("_source")
    val source: MetadataSource
)
