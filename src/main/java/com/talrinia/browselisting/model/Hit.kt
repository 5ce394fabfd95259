package com.talrinia.browselisting.model

import vl.c_2

/**
 * Wraps the inner hits array nested under the outer hits object.
 */
data class Hit(@c_2("hits") val hitsList: List<MetadataHit>)
