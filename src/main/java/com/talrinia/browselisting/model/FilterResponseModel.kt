package com.talrinia.browselisting.model

import vl.c_2

/**
 * Pairs the aggregation results used for filter options with the returned hits.
 */
data class FilterResponseModel(@c_2("aggregations") val aggregations: Aggregations, @c_2("hits") val responseHit: Hit)
