/*
 * Gson fills hitsList from the array nested under the outer hits object.
 */
package com.talrinia.browselisting.model

import com.google.gson.annotations.SerializedName

data class Hit(@SerializedName("hits") val hitsList: List<MetadataHit>)
