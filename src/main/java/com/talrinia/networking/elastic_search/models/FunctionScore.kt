package com.talrinia.networking.elastic_search.models

import vl.c_2

/**
 * Wraps the function list under the single key "function_score" expected in the query body.
 */
data class FunctionScore(
    @c_2("function_score")
    val functionScore: EsFunctionList
)
