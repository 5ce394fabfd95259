/*
 * Builds an externalID filter and wraps the id in double quotes, e.g. externalID:"42".
 */
package com.talrinia.common.manager

internal object ExternalIdQuery : (String) -> CharSequence {
    override fun invoke(id: String) = "externalID:\"$id\""
}
