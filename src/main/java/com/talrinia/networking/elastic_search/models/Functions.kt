package com.talrinia.networking.elastic_search.models

import vl.c_2

/**
 * scriptScore defaults to an empty ScriptScore, so a missing key does not yield null.
 */
data class Functions(
    @c_2("script_score")
    var scriptScore: ScriptScore? = ScriptScore()
)
