/*
 * Gson maps the response's aggregations object and its outer hits object here.
 */
package com.talrinia.browselisting.model

import com.google.gson.annotations.SerializedName

data class FilterResponseModel(@SerializedName("aggregations") val aggregations: Aggregations, @SerializedName("hits") val responseHit: Hit)
