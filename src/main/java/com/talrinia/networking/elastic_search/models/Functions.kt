/*
 * One scoring function entry, defaulting to an empty script score.
 */
package com.talrinia.networking.elastic_search.models

import com.google.gson.annotations.SerializedName

data class Functions(
    @SerializedName("script_score")
    var scriptScore: ScriptScore? = ScriptScore()
)
