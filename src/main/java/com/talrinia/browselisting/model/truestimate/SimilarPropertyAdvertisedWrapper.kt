/*
 * Holds the model that Gson reads from each item's _source JSON object.
 */
package com.talrinia.browselisting.model.truestimate

import com.google.gson.annotations.SerializedName

class SimilarPropertyAdvertisedWrapper(
    @SerializedName("_source")
    val fields: SimilarPropertyAdvertisedModel,
)
