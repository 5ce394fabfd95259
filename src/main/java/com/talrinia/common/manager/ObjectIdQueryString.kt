/*
 * Builds an objectID filter from a Double truncated by toInt, so 12.0 gives objectID:12.
 */
package com.talrinia.common.manager

internal object ObjectIdQueryString : (Double) -> CharSequence {
    override fun invoke(id: Double) = "objectID:${id.toInt()}"
}
