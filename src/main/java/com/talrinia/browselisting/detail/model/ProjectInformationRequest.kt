/*
 * Builds a search request body that asks for one hit by default and names the returned fields in
 * source.
 */
package com.talrinia.browselisting.detail.model

import com.talrinia.browselisting.model.QueryModel
import com.talrinia.browselisting.model.QueryStringModel
import com.google.gson.annotations.SerializedName

data class ProjectInformationRequest(@Transient val queryString: String,
                                     val size:Int=1,
                                     val query: QueryStringModel =
                                         QueryStringModel(
                                             QueryModel(queryString)
                                         ),
    @SerializedName("_source")
    val source: List<String>
)
