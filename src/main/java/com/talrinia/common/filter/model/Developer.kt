package com.talrinia.common.filter.model

/**
 * A developer (agency) offered in the developer filter; id is the agency's external id and slug
 * its key in the search filter, name is what the row shows.
 */
data class Developer(
    val id: Int,
    val name: String,
    val slug: String = ""
)
