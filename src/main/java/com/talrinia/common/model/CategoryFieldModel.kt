package com.talrinia.common.model

import vl.c_2

/**
 * Each field is mapped by c_2 to a key of the same spelling, except categoryName, which reads
 * "name".
 */
data class CategoryFieldModel(
    @c_2("id") val id: Int,
    @c_2("attribute") val attribute: String,
    @c_2("groupIndex") val groupIndex: Int,
    @c_2("name") val categoryName: String,
    @c_2("state") val state: String
)
