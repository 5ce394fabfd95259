/*
 * Builds an unquoted externalID filter from a Double truncated by toInt, so 7.0 gives
 * externalID:7.
 */
package com.talrinia.common.manager

internal object SimilarAdsExternalIdQuery : (Double) -> CharSequence {
    override fun invoke(externalID: Double) = "externalID:${externalID.toInt()}"
}
