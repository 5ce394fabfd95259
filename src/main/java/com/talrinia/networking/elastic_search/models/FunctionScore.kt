/*
 * Wraps the function list under the "function_score" key when serialized.
 */
package com.talrinia.networking.elastic_search.models

import com.google.gson.annotations.SerializedName

data class FunctionScore(
    @SerializedName("function_score")
    val functionScore: EsFunctionList
)
