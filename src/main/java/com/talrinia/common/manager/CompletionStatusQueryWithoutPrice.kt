/*
 * Builds the same lowercased completionStatus filter as CompletionStatusQuery, with an identical
 * template.
 */
package com.talrinia.common.manager

internal object CompletionStatusQueryWithoutPrice: (String) -> CharSequence {
    override fun invoke(status: String) = "completionStatus:" + status.lowercase()
}
