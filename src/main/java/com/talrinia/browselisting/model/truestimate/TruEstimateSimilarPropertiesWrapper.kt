/*
 * Wraps the hits JSON array as a list of SimilarPropertyAdvertisedWrapper entries for Gson.
 */
package com.talrinia.browselisting.model.truestimate

import com.google.gson.annotations.SerializedName

data class TruEstimateSimilarPropertiesWrapper(@SerializedName("hits") val hits: List<SimilarPropertyAdvertisedWrapper>)
