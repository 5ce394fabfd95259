/*
 * Carries an optional script string that Gson serializes under script.
 */
package com.talrinia.networking.elastic_search.models

import com.google.gson.annotations.SerializedName

data class ScriptScore(
    @SerializedName("script")
    var script: String? = null)
